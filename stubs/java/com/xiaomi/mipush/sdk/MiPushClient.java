package com.xiaomi.mipush.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Arrays;

import vendorpush.PushCloud;

/**
 * Stand-in for the Xiaomi push SDK's client (served by no registry; the real one talks to Xiaomi's
 * push service, here {@link PushCloud}). Each command's answer reaches the app's
 * {@link PushMessageReceiver} through the broadcast the SDK sends to the receiver the app declares.
 */
public class MiPushClient {
    public static final String COMMAND_REGISTER = "register";
    public static final String COMMAND_SET_ALIAS = "set-alias";
    public static final String COMMAND_UNSET_ALIAS = "unset-alias";
    public static final String COMMAND_SUBSCRIBE_TOPIC = "subscribe-topic";
    public static final String COMMAND_UNSUBSCRIBE_TOPIC = "unsubscribe-topic";
    public static final String COMMAND_SET_ACCEPT_TIME = "accept-time";
    static final String MAKER = "xiaomi";
    private static final String REG_ID = "regId";

    public static void registerPush(Context context, String appId, String appKey) {
        // appId and appKey are ignored here, while the Xiaomi SDK registers the app under them.
        String regId = PushCloud.register(context, MAKER);
        prefs(context).edit().putString(REG_ID, regId).apply();
        answer(context, COMMAND_REGISTER, ErrorCode.SUCCESS, regId);
    }

    public static String getRegId(Context context) {
        return prefs(context).getString(REG_ID, null);
    }

    public static void unregisterPush(Context context) {
        PushCloud.unregister(getRegId(context));
        prefs(context).edit().remove(REG_ID).apply();
    }

    /** The service takes an alias only from a registered app. */
    public static void setAlias(Context context, String alias, String category) {
        int code = PushCloud.reaches(context, MAKER) ? ErrorCode.SUCCESS : ErrorCode.ERROR_SERVICE_UNAVAILABLE;
        answer(context, COMMAND_SET_ALIAS, code, alias);
    }

    private static void answer(Context context, String command, int code, String... arguments) {
        Logger.log(command + " -> " + code);
        Intent intent = new Intent(PushMessageReceiver.ACTION).setPackage(context.getPackageName())
                .putExtra(PushMessageReceiver.KIND, "command")
                .putExtra("command", command)
                .putExtra("resultCode", (long) code)
                .putStringArrayListExtra("arguments", new ArrayList<>(Arrays.asList(arguments)));
        context.sendBroadcast(intent);
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("mipush", Context.MODE_PRIVATE);
    }
}
