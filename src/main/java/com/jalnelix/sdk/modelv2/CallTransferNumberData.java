package com.jalnelix.sdk.modelv2;

import java.util.List;

/**
 * 可转移号码
 */

public class CallTransferNumberData {
    //可转移号码总数
    public int total;
    //{可转移号码[]}
    public List<String> records;
}
