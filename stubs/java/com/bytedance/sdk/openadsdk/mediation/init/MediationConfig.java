package com.bytedance.sdk.openadsdk.mediation.init;

/** Stand-in for the ad SDK's mediation config: it carries the user segment. */
public class MediationConfig {
    private final MediationConfigUserInfoForSegment segment;

    private MediationConfig(MediationConfigUserInfoForSegment segment) {
        this.segment = segment;
    }

    public MediationConfigUserInfoForSegment getMediationConfigUserInfoForSegment() {
        return segment;
    }

    public static class Builder {
        private MediationConfigUserInfoForSegment segment;

        public Builder setMediationConfigUserInfoForSegment(MediationConfigUserInfoForSegment segment) {
            this.segment = segment;
            return this;
        }

        public MediationConfig build() {
            return new MediationConfig(segment);
        }
    }
}
