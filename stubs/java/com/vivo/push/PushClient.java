package com.vivo.push;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.vivo.push.sdk.OpenClientPushMessageReceiver;

import vendorpush.PushCloud;

/**
 * Stand-in for the vivo push SDK's client (served by no registry; the real one talks to vivo's
 * push service, here {@link PushCloud}, through the phone's push app). Turning push on registers,
 * hands the reg id to the app's {@link OpenClientPushMessageReceiver} by broadcast, then answers
 * the listener on the main thread.
 */
public class PushClient {
    public static final int SUCCESS = 0;
    public static final int NOT_INITIALIZED = 101;
    static final String SERVICE_PACKAGE = "com.vivo.pushservice";
    private static PushClient instance;
    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private boolean initialized;
    private String regId;

    private PushClient(Context context) {
        this.context = context;
    }

    public static synchronized PushClient getInstance(Context context) {
        if (instance == null) {
            instance = new PushClient(context.getApplicationContext());
        }
        return instance;
    }

    /** Push works only where vivo's push app is installed. */
    public boolean isSupport() {
        try {
            context.getPackageManager().getPackageInfo(SERVICE_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public void initialize() {
        initialized = true;
    }

    public void turnOnPush(final IPushActionListener listener) {
        if (!initialized) {
            main.post(() -> listener.onStateChanged(NOT_INITIALIZED));
            return;
        }
        regId = PushCloud.register(context, OpenClientPushMessageReceiver.MAKER);
        context.sendBroadcast(new Intent(OpenClientPushMessageReceiver.ACTION).setPackage(context.getPackageName())
                .putExtra("regId", regId));
        main.post(() -> listener.onStateChanged(SUCCESS));
    }

    public void turnOffPush(final IPushActionListener listener) {
        PushCloud.unregister(regId);
        regId = null;
        main.post(() -> listener.onStateChanged(SUCCESS));
    }

    public String getRegId() {
        return regId;
    }
}
