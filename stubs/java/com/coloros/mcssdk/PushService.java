package com.coloros.mcssdk;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.coloros.mcssdk.mode.AppMessage;
import com.coloros.mcssdk.mode.CommandMessage;
import com.coloros.mcssdk.mode.SptDataMessage;

import vendorpush.PushCloud;

/**
 * Stand-in for the OPPO push SDK's service base class: OPPO's push app starts the app's declared
 * service with a message, which it hands to the processMessage callback of its type.
 * {@link #deliver} plays OPPO's push service.
 */
public class PushService extends Service {
    public static final String ACTION = "com.coloros.mcs.action.RECEIVE_MCS_MESSAGE";

    /** Starts the app's push service with a message of type "app", "command" or "spt", if the service has the app registered. */
    public static boolean deliver(Context context, String type, String content) {
        if (!PushCloud.reaches(context, PushManager.MAKER)) {
            return false;
        }
        context.startService(new Intent(ACTION).setPackage(context.getPackageName())
                .putExtra("type", type).putExtra("content", content));
        return true;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String type = intent == null ? null : intent.getStringExtra("type");
        String content = type == null ? null : intent.getStringExtra("content");
        if ("app".equals(type)) {
            processMessage(this, new AppMessage(content));
        } else if ("command".equals(type)) {
            processMessage(this, new CommandMessage(content));
        } else if ("spt".equals(type)) {
            processMessage(this, new SptDataMessage(content));
        }
        return START_NOT_STICKY;
    }

    public void processMessage(Context context, AppMessage appMessage) {
    }

    public void processMessage(Context context, CommandMessage commandMessage) {
    }

    public void processMessage(Context context, SptDataMessage sptDataMessage) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
