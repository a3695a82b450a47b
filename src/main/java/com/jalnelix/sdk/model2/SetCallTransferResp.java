/*
 * Gson-mapped body returned after setting call transfer, carrying one list of caller number
 * strings.
 */
package com.jalnelix.sdk.model2;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SetCallTransferResp {

    /** 当次设置允许呼叫转移的来电号码 */
    @SerializedName("callerList")
    public List<String> callerList;
}
