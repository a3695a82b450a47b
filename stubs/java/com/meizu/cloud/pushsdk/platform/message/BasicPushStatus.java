package com.meizu.cloud.pushsdk.platform.message;

/** Stand-in for the Meizu push SDK's answer to a request ("200" is success); the SDK is served by no registry. */
public class BasicPushStatus {
    private final String code;

    public BasicPushStatus(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{code=" + code + "}";
    }
}
