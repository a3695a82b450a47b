/*
 * Declares a runtime that hands out the SIP service, SIP SDK and media interfaces, and reports its
 * start state.
 */
package com.jalnelix.sdk.contract;

import com.jalnelix.sdk.ServiceInternal;

public interface ISipRuntime {

    ServiceInternal getSipService();

    SipSDKInterface getSipSDK();

    SipMediaInterface getSipMedia();

    boolean startRuntimeIfNeed();

    boolean isStarted();

    void onDestroy();

    void printServiceInfo(Object msg);
}
