package com.coloros.mcssdk;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.coloros.mcssdk.callback.PushAdapter;

import vendorpush.PushCloud;

/**
 * Stand-in for the OPPO push SDK's entry (served by no registry; the real one talks to OPPO's push
 * service, here {@link PushCloud}, through the phone's push app). The register id comes back
 * through the callback passed in, on the main thread.
 */
public class PushManager {
    static final String MAKER = "oppo";
    private static final String[] SERVICE_PACKAGES = {"com.coloros.mcs", "com.heytap.mcs"};
    private static final PushManager instance = new PushManager();
    private String registerId;

    public static PushManager getInstance() {
        return instance;
    }

    /** Push works only where OPPO's push app is installed. */
    public static boolean isSupportPush(Context context) {
        for (String pkg : SERVICE_PACKAGES) {
            try {
                context.getPackageManager().getPackageInfo(pkg, 0);
                return true;
            } catch (PackageManager.NameNotFoundException e) {
                // not this one
            }
        }
        return false;
    }

    public void register(Context context, String appKey, String appSecret, final PushAdapter callback) {
        // appKey and appSecret are ignored here, while OPPO's SDK registers the app with them.
        final String id = PushCloud.register(context, MAKER);
        registerId = id;
        new Handler(Looper.getMainLooper()).post(() -> callback.onRegister(0, id));
    }

    public void unRegister() {
        PushCloud.unregister(registerId);
        registerId = null;
    }
}
