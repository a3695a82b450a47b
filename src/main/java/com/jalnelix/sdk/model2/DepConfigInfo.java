/*
 * Department settings for OSS storage (bucket and endpoint) and the SIP protocol, each Gson-bound
 * to a JSON key spelled like the field.
 */
package com.jalnelix.sdk.model2;

import com.google.gson.annotations.SerializedName;

public class DepConfigInfo {

    @SerializedName("ossBucket")
    public String    ossBucket;

    @SerializedName("ossEndpoint")
    public String    ossEndpoint;

    @SerializedName("sipProtocol")
    public String    sipProtocol;
}
