/*
 * Schedules and cancels a one-shot wake-up alarm that fires a broadcast with the
 * "com.jalnelix.sip.register" action and a true boolean extra, so a receiver can pick out these
 * wake-ups with isKeepAliveIntent. Each public method rebuilds the same PendingIntent (request
 * code 0, same action and extra), so cancelKeepAliveIntent matches what either start method
 * scheduled. setWindow sets a single alarm, so a later alarm exists only if one of the scheduling
 * methods is called again.
 */
package com.jalnelix.sdk.core;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.SystemClock;

public class AlarmKeepAliveUtils {
    public static final String KEEP_ALIVE_KEY = "jalnelixKeepAlive";
    /**
     * Delay in milliseconds (60 s) that setWindowAlarm adds to the current elapsed time.
     */
    static final long INTERVAL = 60000;
    /**
     * The alarm may be delivered anywhere in this 3000 ms window after its trigger time.
     */
    static final long WINDOW_LENGTH = 3000;

    public static boolean isKeepAliveIntent(Intent intent) {
        // Intents without the extra read as false.
        return intent.getBooleanExtra(KEEP_ALIVE_KEY, false);
    }

    private static PendingIntent generateKeepAlivePendingIntent(Context context) {
        // 根据 Android 版本来设置 PendingIntent 的 flags
        int flags;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // 在 Android 12 及以上版本中，必须指定 MUTABLE 或 IMMUTABLE
            flags = PendingIntent.FLAG_IMMUTABLE; // 使用不可变版本
        } else {
            flags = PendingIntent.FLAG_CANCEL_CURRENT;
        }

        Intent intent = new Intent("com.jalnelix.sip.register");
        intent.putExtra(KEEP_ALIVE_KEY, true);
        return PendingIntent.getBroadcast(context, 0, intent, flags);
    }

    public static void cancelKeepAliveIntent(Context context) {
        PendingIntent pendingIntent = generateKeepAlivePendingIntent(context);

        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.cancel(pendingIntent);
    }

    public static void startKeepAliveForAlarm(Context context) {
        PendingIntent pendingIntent = generateKeepAlivePendingIntent(context);

        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // ELAPSED_REALTIME_WAKEUP counts time spent asleep and wakes the device, so the first
        // alarm comes about 6 s after this call.
        alarmManager.setWindow(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + 6000L, WINDOW_LENGTH, pendingIntent);
    }

    public static void setWindowAlarm(Context context) {
        PendingIntent pendingIntent = generateKeepAlivePendingIntent(context);

        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.setWindow(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + INTERVAL, WINDOW_LENGTH, pendingIntent);
    }


}
