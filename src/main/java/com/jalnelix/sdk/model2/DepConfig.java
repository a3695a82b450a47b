/*
 * Configuration entry for one department, pairing its id and name with its storage and SIP
 * settings.
 */
package com.jalnelix.sdk.model2;

public class DepConfig {

    public DepConfigInfo configInfo;

    public String depId;

    public String depName;

}
