package com.meizu.cloud.pushsdk.platform.message;

/** Stand-in for the Meizu push SDK's answer to subscribing tags. */
public class SubTagsStatus extends BasicPushStatus {
    public SubTagsStatus(String code) {
        super(code);
    }
}
