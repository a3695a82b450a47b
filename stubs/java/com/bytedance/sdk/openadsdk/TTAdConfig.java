package com.bytedance.sdk.openadsdk;

import com.bytedance.sdk.openadsdk.mediation.init.MediationConfig;

/**
 * Stand-in for the ad SDK's init config; it keeps only the mediation config (the placeholder ads
 * show no app name and the stand-in writes no debug log).
 */
public class TTAdConfig {
    private final MediationConfig mediationConfig;

    private TTAdConfig(MediationConfig mediationConfig) {
        this.mediationConfig = mediationConfig;
    }

    public MediationConfig getMediationConfig() {
        return mediationConfig;
    }

    public static class Builder {
        private MediationConfig mediationConfig;

        /**
         * The app id is dropped here, while the SDK needs it to start.
         */
        public Builder appId(String appId) {
            return this;
        }

        public Builder appName(String appName) {
            return this;
        }

        public Builder debug(boolean debug) {
            return this;
        }

        public Builder useMediation(boolean useMediation) {
            return this;
        }

        public Builder setMediationConfig(MediationConfig config) {
            mediationConfig = config;
            return this;
        }

        public TTAdConfig build() {
            return new TTAdConfig(mediationConfig);
        }
    }
}
