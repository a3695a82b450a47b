package com.jalnelix.sdk.modelv2;

/**
 * 第三方授权数量。The count is a number in the JSON; the old model keeps it as text.
 */
public class OtherAuthCountInfo {

    /**
     * An absent key reads as 0.
     */
    private int count;

    /**
     * 0 means either no authorisations or a missing key.
     */
    public int getCount() {
        return count;
    }
}
