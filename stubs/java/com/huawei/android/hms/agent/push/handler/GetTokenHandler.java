package com.huawei.android.hms.agent.push.handler;

import com.huawei.hms.support.api.push.TokenResult;

/** Stand-in for the HMS agent's answer to a token request (the HMS SDK is served by no registry). */
public interface GetTokenHandler {
    void onResult(int rst, TokenResult result);
}
