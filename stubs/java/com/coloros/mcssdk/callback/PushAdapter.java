package com.coloros.mcssdk.callback;

/** Stand-in for the OPPO push SDK's callback with empty defaults (0 is success); the SDK is served by no registry. */
public class PushAdapter {
    public void onRegister(int code, String registerId) {
    }
}
