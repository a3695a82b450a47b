package com.vivo.push.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.vivo.push.model.UPSNotificationMessage;

import java.util.HashMap;
import java.util.Map;

import vendorpush.PushCloud;

/**
 * Stand-in for the vivo push SDK's receiver base class: it turns the SDK's broadcasts (reg id,
 * notification opened) into the callbacks an app overrides. {@link #deliver} plays vivo's push
 * service.
 */
public abstract class OpenClientPushMessageReceiver extends BroadcastReceiver {
    public static final String ACTION = "com.vivo.pushclient.action.RECEIVE";
    public static final String MAKER = "vivo";

    /** The user opening a notification that carries params, if the service has the app registered. */
    public static boolean deliver(Context context, Map<String, String> params) {
        if (!PushCloud.reaches(context, MAKER)) {
            return false;
        }
        context.sendBroadcast(new Intent(ACTION).setPackage(context.getPackageName())
                .putExtra("params", new HashMap<>(params)));
        return true;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onReceive(Context context, Intent intent) {
        if (intent.hasExtra("regId")) {
            onReceiveRegId(context, intent.getStringExtra("regId"));
        } else if (intent.hasExtra("params")) {
            onNotificationMessageClicked(context,
                    new UPSNotificationMessage((Map<String, String>) intent.getSerializableExtra("params")));
        }
    }

    public abstract void onNotificationMessageClicked(Context context, UPSNotificationMessage msg);

    public abstract void onReceiveRegId(Context context, String regId);
}
