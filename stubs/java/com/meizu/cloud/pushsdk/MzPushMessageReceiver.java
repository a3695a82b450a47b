package com.meizu.cloud.pushsdk;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.meizu.cloud.pushsdk.handler.MzPushMessage;
import com.meizu.cloud.pushsdk.notification.PushNotificationBuilder;
import com.meizu.cloud.pushsdk.platform.message.PushSwitchStatus;
import com.meizu.cloud.pushsdk.platform.message.RegisterStatus;
import com.meizu.cloud.pushsdk.platform.message.SubAliasStatus;
import com.meizu.cloud.pushsdk.platform.message.SubTagsStatus;
import com.meizu.cloud.pushsdk.platform.message.UnRegisterStatus;

import vendorpush.PushCloud;

/**
 * Stand-in for the Meizu push SDK's receiver base class: it turns the SDK's broadcasts into the
 * callbacks an app overrides, and shows a notification message with the settings the app gives in
 * onUpdateNotificationBuilder; opening it calls onNotificationClicked. {@link #deliver} plays
 * Meizu's push service.
 */
public abstract class MzPushMessageReceiver extends BroadcastReceiver {
    static final String ACTION_REGISTER = "com.meizu.flyme.push.intent.REGISTER.FEEDBACK";
    static final String ACTION_UNREGISTER = "com.meizu.flyme.push.intent.UNREGISTER.FEEDBACK";
    static final String ACTION_MESSAGE = "com.meizu.flyme.push.intent.MESSAGE";
    private static final String CHANNEL = "mzpush";

    /** A notification message (title, content, the app's own content), if the service has the app registered. */
    public static boolean deliver(Context context, String title, String content, String selfDefineContent) {
        if (!PushCloud.reaches(context, PushManager.MAKER)) {
            return false;
        }
        context.sendBroadcast(new Intent(ACTION_MESSAGE).setPackage(context.getPackageName()).putExtra("kind", "notification")
                .putExtra("title", title).putExtra("content", content).putExtra("selfDefine", selfDefineContent));
        return true;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        String code = intent.getStringExtra("code");
        if (ACTION_REGISTER.equals(action)) {
            String pushId = intent.getStringExtra("pushId");
            onRegisterStatus(context, new RegisterStatus(code, pushId, intent.getIntExtra("expireTime", 0)));
            onRegister(context, pushId);
        } else if (ACTION_UNREGISTER.equals(action)) {
            onUnRegisterStatus(context, new UnRegisterStatus(code));
            onUnRegister(context, "200".equals(code));
        } else if ("notification".equals(intent.getStringExtra("kind"))) {
            notify(context, intent);
        } else if ("clicked".equals(intent.getStringExtra("kind"))) {
            onNotificationClicked(context, new MzPushMessage(intent.getStringExtra("title"),
                    intent.getStringExtra("content"), intent.getStringExtra("selfDefine")));
        }
    }

    private void notify(Context context, Intent intent) {
        PushNotificationBuilder builder = new PushNotificationBuilder();
        onUpdateNotificationBuilder(builder);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // From Android O on, a notification vibrates as its channel says.
            NotificationChannel channel = new NotificationChannel(CHANNEL, "Push", NotificationManager.IMPORTANCE_HIGH);
            channel.setVibrationPattern(builder.getmVibratePattern());
            manager.createNotificationChannel(channel);
        }
        int id = (int) (System.currentTimeMillis() & 0xFFFFFFF);
        PendingIntent open = PendingIntent.getBroadcast(context, id, new Intent(intent).putExtra("kind", "clicked"),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        manager.notify(id, new NotificationCompat.Builder(context, CHANNEL)
                .setSmallIcon(context.getApplicationInfo().icon)
                .setContentTitle(intent.getStringExtra("title"))
                .setContentText(intent.getStringExtra("content"))
                .setVibrate(builder.getmVibratePattern())
                .setAutoCancel(true)
                .setContentIntent(open)
                .build());
    }

    public abstract void onRegister(Context context, String pushId);

    public abstract void onUnRegister(Context context, boolean success);

    /**
     * This stub's deliver brings only notification messages, so nothing here calls onMessage,
     * which the Meizu SDK calls for pass-through messages.
     */
    public abstract void onMessage(Context context, String message);

    public void onUpdateNotificationBuilder(PushNotificationBuilder pushNotificationBuilder) {
    }

    public void onNotificationClicked(Context context, MzPushMessage mzPushMessage) {
    }

    public abstract void onPushStatus(Context context, PushSwitchStatus pushSwitchStatus);

    public abstract void onRegisterStatus(Context context, RegisterStatus registerStatus);

    public abstract void onUnRegisterStatus(Context context, UnRegisterStatus unRegisterStatus);

    public abstract void onSubTagsStatus(Context context, SubTagsStatus subTagsStatus);

    public abstract void onSubAliasStatus(Context context, SubAliasStatus subAliasStatus);
}
