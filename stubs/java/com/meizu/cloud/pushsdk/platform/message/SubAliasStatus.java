package com.meizu.cloud.pushsdk.platform.message;

/** Stand-in for the Meizu push SDK's answer to subscribing an alias. */
public class SubAliasStatus extends BasicPushStatus {
    public SubAliasStatus(String code) {
        super(code);
    }
}
