package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the ad SDK's entry point; the ad service is not served here. init keeps the config,
 * start hands out the ad manager on the main thread. {@link #serviceUnreachable} is the stand-in's
 * own switch, set only by tests and the example: while it is on, every ad load answers with its
 * listener's error, as when the ad service can't be reached.
 */
public class TTAdSdk {
    public interface Callback {
        void success();

        void fail(int code, String msg);
    }

    public static volatile boolean serviceUnreachable;
    private static TTAdConfig config;
    private static TTAdManager manager;

    public static void init(Context context, TTAdConfig adConfig) {
        config = adConfig;
        manager = new TTAdManager();
    }

    public static void start(final Callback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (manager == null) {
                callback.fail(4000, "init not called");
            } else {
                callback.success();
            }
        });
    }

    public static TTAdManager getAdManager() {
        return manager;
    }

    /** The config of the last init (the stand-in's own, for the host's printout). */
    public static TTAdConfig getConfig() {
        return config;
    }
}
