package com.bytedance.sdk.openadsdk.mediation.manager;

/** Stand-in for the ad SDK's mediation handle of a full-screen ad: it releases the ad. */
public interface MediationFullScreenManager {
    void destroy();
}
