package com.meizu.cloud.pushsdk.platform.message;

/** Stand-in for the Meizu push SDK's answer to switching push on or off. */
public class PushSwitchStatus extends BasicPushStatus {
    public PushSwitchStatus(String code) {
        super(code);
    }
}
