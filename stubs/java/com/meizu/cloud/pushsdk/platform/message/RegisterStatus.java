package com.meizu.cloud.pushsdk.platform.message;

/** Stand-in for the Meizu push SDK's answer to registering: the push id and its lifetime in seconds. */
public class RegisterStatus extends BasicPushStatus {
    private final String pushId;
    private final int expireTime;

    public RegisterStatus(String code, String pushId, int expireTime) {
        super(code);
        this.pushId = pushId;
        this.expireTime = expireTime;
    }

    public String getPushId() {
        return pushId;
    }

    public int getExpireTime() {
        return expireTime;
    }
}
