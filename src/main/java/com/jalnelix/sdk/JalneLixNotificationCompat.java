/*
 * Supplies the notification channel id, registering the channel with the system on Android O and
 * later.
 */
package com.jalnelix.sdk;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

public class JalneLixNotificationCompat {
    private static String sChannelId;
    public static String getChannelId(Context context) {
        // After the first call the id is cached in a static field and returned without touching
        // the system service.
        if (sChannelId == null) {
            // Oreo创建channel
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationManager notificationManager =
                        (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                if (notificationManager != null) {
                    notificationManager.createNotificationChannel(
                            new NotificationChannel("DoorVideoChannel", "前台服务",
                                    NotificationManager.IMPORTANCE_LOW));
                }
            }
            // The id is set even below O or when the manager is null, so callers still get the
            // same string.
            sChannelId = "DoorVideoChannel";
        }
        return sChannelId;

    }
}
