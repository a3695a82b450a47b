/*
 * Routes a content string to one handler, tried in a fixed order. The order is: an intent URI that
 * resolves to an installed activity, then a JSON object, then text starting with "command". The
 * first match logs and returns; anything else is logged as unknown. JSON content is parsed for its
 * action and display fields and logged, while the other matches are only logged. Exceptions from
 * any step are caught and printed, so dispatch never throws to its caller.
 */
package com.nordaro.doordusdk.xpush;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.util.Log;

import java.net.URISyntaxException;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class OppoMesssageDispatcher {

    final static String TAG = "OppoPush";

    public static void dispatch(Context context, String cmd) {
        Intent intent = null;
        try {
            // A string that is not a valid intent URI leaves intent null, which isSupportByIntent
            // treats as unsupported, so the JSON and prefix checks still run.
            intent = Intent.parseUri(cmd, Intent.URI_INTENT_SCHEME);
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
        try {

            // A resolvable intent is logged and returned on here, not started.
            if (isSupportByIntent(context, intent)) {
                Log.e(TAG, "SupportByIntent: " + cmd);
                return;
            }

            // isJson parses the whole string as a test, so valid JSON is parsed twice, once here
            // and again in handleSptMsg.
            if (isJson(cmd)) {
                Log.e(TAG, "json command:" + cmd);
                handleSptMsg(context, cmd);
                return;
            }

            // The prefix test is case-sensitive, so "Command..." falls through to the unknown
            // branch.
            if (cmd.startsWith("command")) {
                Log.e(TAG, "run command:" + cmd);
                handleCustomerMsg(context, cmd);
                return;
            }

            Log.e(TAG, "unknow command:" + cmd);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void handleCustomerMsg(Context context, String msg) {
        Log.e(TAG, String.format("handleCustomerMsg ctx[%s] , msg[%s]", context, msg));
    }

    private static void handleSptMsg(Context context, String msg) throws JSONException {
        JSONObject obj = new JSONObject(msg);
        // optString yields an empty string for a missing key, and optJSONObject yields null when
        // actionParams is absent or not an object, so only malformed JSON can throw here.
        Log.e(TAG, String.format("" +
                        "actionUrl=%s\n" +
                        "actionActivity=%s\n" +
                        "logoUrl=%s\n" +
                        "title=%s\n" +
                        "content=%s\n" +
                        "actionParams=%s\n",
                obj.optString("actionUrl"),
                obj.optString("actionActivity"),
                obj.optString("logoUrl"),
                obj.optString("title"),
                obj.optString("content"),
                obj.optJSONObject("actionParams")
        ));
    }

    private static boolean isSupportByIntent(Context context, Intent intent) {
        if (intent == null) {
            return false;
        }
        // MATCH_DEFAULT_ONLY restricts matches to activities declaring the default category.
        List<ResolveInfo> list = context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        // True when at least one activity matches; a null or empty list means unsupported.
        return !(list == null || list.size() <= 0);
    }

    private static boolean isJson(String msg) {
        try {
            // Only a JSON object counts; a JSON array or plain text throws, is printed, and
            // returns false.
            JSONObject object = new JSONObject(msg);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
