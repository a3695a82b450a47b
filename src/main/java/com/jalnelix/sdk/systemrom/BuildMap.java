package com.jalnelix.sdk.systemrom;

/**
 * Read access to the system's build properties.
 */
public interface BuildMap {
    /**
     * Lets callers test for a key first, since getValue can return null.
     */
    boolean containsKey(String key);

    /**
     * In BuildProperties this is null when the key is absent.
     */
    String getValue(String key);
}
