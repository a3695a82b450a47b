package com.huawei.hms.support.api.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.nio.charset.StandardCharsets;

import vendorpush.PushCloud;

/**
 * Stand-in for the HMS push receiver base class: it turns HMS's broadcasts (token, pass-through
 * message, notification event) into the callbacks an app overrides. {@link #deliver} and
 * {@link #openNotification} play Huawei's push service.
 */
public abstract class PushReceiver extends BroadcastReceiver {
    public static final String ACTION_TOKEN = "com.huawei.android.push.intent.REGISTRATION";
    public static final String ACTION_MESSAGE = "com.huawei.android.push.intent.RECEIVE";
    public static final String ACTION_EVENT = "com.huawei.android.push.intent.CLICK";
    public static final String TOKEN = "device_token";

    public enum Event {
        NOTIFICATION_OPENED, NOTIFICATION_CLICK_BTN
    }

    /** A pass-through message, if HMS has a token for the app. */
    public static boolean deliver(Context context, String content) {
        return send(context, new Intent(ACTION_MESSAGE).putExtra("msg", content.getBytes(StandardCharsets.UTF_8)));
    }

    /** The user opening a notification whose extended message is pushMsg. */
    public static boolean openNotification(Context context, int notifyId, String pushMsg) {
        return send(context, new Intent(ACTION_EVENT).putExtra("event", Event.NOTIFICATION_OPENED.name())
                .putExtra("pushNotifyId", notifyId).putExtra("pushMsg", pushMsg));
    }

    private static boolean send(Context context, Intent intent) {
        if (!PushCloud.reaches(context, "huawei")) {
            return false;
        }
        context.sendBroadcast(intent.setPackage(context.getPackageName()));
        return true;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle extras = intent.getExtras();
        if (ACTION_TOKEN.equals(intent.getAction())) {
            onToken(context, intent.getStringExtra(TOKEN), extras);
        } else if (ACTION_MESSAGE.equals(intent.getAction())) {
            byte[] msg = intent.getByteArrayExtra("msg");
            if (!onPushMsg(context, msg, extras)) {
                onPushMsg(context, msg, intent.getStringExtra(TOKEN));
            }
        } else if (ACTION_EVENT.equals(intent.getAction())) {
            onEvent(context, Event.valueOf(intent.getStringExtra("event")), extras);
        }
    }

    public void onToken(Context context, String token, Bundle extras) {
    }

    /** Returns whether the message was handled; if not, the older callback gets it. */
    public boolean onPushMsg(Context context, byte[] msg, Bundle bundle) {
        return false;
    }

    public void onPushMsg(Context context, byte[] msg, String token) {
    }

    public void onEvent(Context context, Event event, Bundle extras) {
    }
}
