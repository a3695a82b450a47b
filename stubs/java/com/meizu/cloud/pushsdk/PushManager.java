package com.meizu.cloud.pushsdk;

import android.content.Context;
import android.content.Intent;

import vendorpush.PushCloud;

/**
 * Stand-in for the Meizu push SDK's entry (served by no registry; the real one talks to Meizu's
 * push service, here {@link PushCloud}). Answers reach the app's {@link MzPushMessageReceiver}
 * through the broadcasts the SDK sends to the receiver the app declares.
 */
public class PushManager {
    static final String MAKER = "meizu";
    /** Lifetime of a push id, in seconds. */
    private static final int PUSH_ID_LIFETIME = 7 * 24 * 3600;
    private static String pushId;

    public static void register(Context context, String appId, String appKey) {
        // appId and appKey are ignored here, while the Meizu SDK registers the app under them.
        pushId = PushCloud.register(context, MAKER);
        context.sendBroadcast(new Intent(MzPushMessageReceiver.ACTION_REGISTER).setPackage(context.getPackageName())
                .putExtra("code", "200").putExtra("pushId", pushId).putExtra("expireTime", PUSH_ID_LIFETIME));
    }

    public static void unRegister(Context context, String appId, String appKey) {
        PushCloud.unregister(pushId);
        pushId = null;
        context.sendBroadcast(new Intent(MzPushMessageReceiver.ACTION_UNREGISTER).setPackage(context.getPackageName())
                .putExtra("code", "200"));
    }
}
