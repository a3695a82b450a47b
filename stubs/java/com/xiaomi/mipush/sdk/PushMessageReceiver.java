package com.xiaomi.mipush.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import vendorpush.PushCloud;

/**
 * Stand-in for the Xiaomi push SDK's receiver base class: it turns the SDK's broadcast into the
 * callbacks an app overrides. {@link #deliver} plays the push service bringing a message.
 */
public abstract class PushMessageReceiver extends BroadcastReceiver {
    static final String ACTION = "com.xiaomi.mipush.RECEIVE_MESSAGE";
    static final String KIND = "kind";

    /**
     * Brings a message to the app, if the service has it registered. kind: "pass-through",
     * "arrived" (a notification shown) or "clicked" (a notification opened).
     */
    public static boolean deliver(Context context, String kind, String content, String alias) {
        if (!PushCloud.reaches(context, MiPushClient.MAKER)) {
            return false;
        }
        context.sendBroadcast(new Intent(ACTION).setPackage(context.getPackageName())
                .putExtra(KIND, kind).putExtra("content", content).putExtra("alias", alias));
        return true;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String kind = intent.getStringExtra(KIND);
        if ("command".equals(kind)) {
            MiPushCommandMessage message = new MiPushCommandMessage(intent.getStringExtra("command"),
                    intent.getLongExtra("resultCode", ErrorCode.SUCCESS), intent.getStringArrayListExtra("arguments"));
            if (MiPushClient.COMMAND_REGISTER.equals(message.getCommand())) {
                onReceiveRegisterResult(context, message);
            }
            onCommandResult(context, message);
        } else if ("pass-through".equals(kind)) {
            onReceivePassThroughMessage(context, new MiPushMessage(intent.getExtras()));
        } else if ("arrived".equals(kind)) {
            onNotificationMessageArrived(context, new MiPushMessage(intent.getExtras()));
        } else if ("clicked".equals(kind)) {
            onNotificationMessageClicked(context, new MiPushMessage(intent.getExtras()));
        }
    }

    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
    }

    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
    }

    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
    }

    public void onCommandResult(Context context, MiPushCommandMessage message) {
    }

    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
    }
}
