package com.bytedance.sdk.openadsdk.mediation.init;

/** Stand-in for the ad SDK's user segment: the user id and channel ads are chosen for. */
public class MediationConfigUserInfoForSegment {
    private String userId;
    private String channel;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getChannel() {
        return channel;
    }
}
