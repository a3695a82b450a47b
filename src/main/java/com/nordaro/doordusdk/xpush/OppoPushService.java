/*
 * Extends the push SDK's service, overriding its three message callbacks and onStartCommand, each
 * of which calls the superclass first and then logs. Only SptDataMessage content is forwarded, to
 * OppoMesssageDispatcher.dispatch, which decides how the string is handled and catches its own
 * failures.
 */
package com.nordaro.doordusdk.xpush;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.coloros.mcssdk.PushService;
import com.coloros.mcssdk.mode.AppMessage;
import com.coloros.mcssdk.mode.CommandMessage;
import com.coloros.mcssdk.mode.SptDataMessage;

public class OppoPushService extends PushService {

    final static String TAG = "OppoPush";

    @Override
    public void processMessage(Context context, AppMessage appMessage) {
        super.processMessage(context, appMessage);
        Log.e(TAG, "processMessage: 1 " + appMessage);
    }

    @Override
    public void processMessage(Context context, SptDataMessage sptDataMessage) {
        super.processMessage(context, sptDataMessage);
        Log.e(TAG, "processMessage: 2 " + sptDataMessage);
        // The content string is passed unchanged; an unparseable string is handled inside dispatch
        // rather than here.
        OppoMesssageDispatcher.dispatch(context, sptDataMessage.getContent());
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.e(TAG, "onStartCommand: ");
        // Returns the superclass's start mode unchanged, so restart behaviour is whatever the SDK
        // service defines.
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void processMessage(Context context, CommandMessage commandMessage) {
        super.processMessage(context, commandMessage);
        Log.e(TAG, "processMessage: 1 " + commandMessage);
    }


}
