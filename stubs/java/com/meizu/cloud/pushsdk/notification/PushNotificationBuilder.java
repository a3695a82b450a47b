package com.meizu.cloud.pushsdk.notification;

/** Stand-in for the Meizu push SDK's notification settings that an app may change before a notification shows. */
public class PushNotificationBuilder {
    private long[] mVibratePattern;

    public void setmVibratePattern(long[] pattern) {
        mVibratePattern = pattern;
    }

    public long[] getmVibratePattern() {
        return mVibratePattern;
    }
}
