/*
 * Receives callbacks from the push SDK receiver it extends and feeds new tokens into XPush and
 * XPushPre. A new token is posted through XPush and then saved through XPushPre. Pass-through
 * payloads are decoded as UTF-8 and logged. Notification-open and button-click events cancel the
 * shown notification and parse the attached message for cmd, transactionID and optional title,
 * content and data. Every parse or decode failure is caught and printed, so a malformed payload
 * never stops a callback.
 */
package com.nordaro.doordusdk.xpush;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.huawei.hms.support.api.push.PushReceiver;
import com.nordaro.doordusdk.xpush.config.XPush;
import com.nordaro.doordusdk.xpush.config.XPushPre;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 华为推送
 */
public class HuaWeiReceiver extends PushReceiver {

    private static final String TAG = "HuaWeiReceiver";
    private static String mToken = null;


    /**
     * 透传消息
     */
    @Override
    public boolean onPushMsg(Context context, byte[] msg, Bundle bundle) {
        // Decodes the raw bytes as UTF-8; a decoding failure is printed, and the method still
        // returns false to the SDK either way.
        try {
            String content = new String(msg, "UTF-8");
            String message = "onPushMsg 收到一条Push消息： " + content;
            Log.e(TAG, message);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.e(TAG, "onPushMsg: ");
        return false;
    }

    @Override
    public void onToken(Context context, String token, Bundle extras) {
        // extras is dereferenced directly, so this callback expects a non-null bundle; belongId is
        // used only in the log line.
        String belongId = extras.getString("belongId");
        String content = "获取token和belongId成功，token = " + token + ",belongId = " + belongId;
        XPush.instance().postPushToken(context, token);
        XPushPre.instance(context).saveHuaWeiToken(token);

        Log.e(TAG, content);
    }


    @Override
    public void onPushMsg(Context context, byte[] msg, String token) {
        // The superclass handler runs before the payload is decoded and logged.
        super.onPushMsg(context, msg, token);
        try {
            String content = new String(msg, "UTF-8");
            String message = "收到一条Push消息： " + content;
            Log.e(TAG, "onPushMsg token" + token + " " + message);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.e(TAG, "onPushMsg token: ");
    }

    @Override
    public void onEvent(Context context, Event event, Bundle extras) {
        if (Event.NOTIFICATION_OPENED.equals(event) || Event.NOTIFICATION_CLICK_BTN.equals(event)) {
            // A missing pushNotifyId defaults to 0, which is treated as no notification to cancel.
            int notifyId = extras.getInt("pushNotifyId", 0);
            if (0 != notifyId) {
                NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                manager.cancel(notifyId);
            }
            String extMsg = extras.getString("pushMsg");

            try {
                // The payload must be a JSON array whose first element is an object, e.g.
                // [{"cmd":"a","transactionID":"7"}] gives cmd a and transactionID 7 with title,
                // content and data null; a plain object, an empty array or a missing required key
                // throws or skips into the catch.
                JSONArray array = new JSONArray(extMsg);
                int len = array.length();
                Log.e(TAG, "onEvent: len = " + len);
                if (len > 0) {
                    Object obj = array.get(0);
                    Log.e(TAG, "onEvent: obj = " + obj);
                    if (obj instanceof JSONObject) {
                        JSONObject jobj = (JSONObject) obj;
                        String cmd = jobj.getString("cmd");
                        String transactionID = jobj.getString("transactionID");
                        String msgTitle = jobj.has("title") ? jobj.getString("title") : null;
                        String msgContent = jobj.has("content") ? jobj.getString("content") : null;
                        Object msgData = jobj.has("data") ? jobj.get("data") : null;
                        Log.e(TAG, String.format("onEvent cmd[%s] transactionID[%s] title[%s] content[%s] data[%s]", cmd, transactionID, msgTitle, msgContent, msgData));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            Log.e("HuaWeiReceiver content", "receive extented notification message: " + extMsg);
            // The raw pushMsg string is toasted even when the parsing above failed.
            Toast.makeText(context, extMsg, Toast.LENGTH_SHORT).show();
        }

        Log.e(TAG, "onEvent: ");
        // The superclass handler runs for every event, after the custom handling for opened and
        // clicked events.
        super.onEvent(context, event, extras);
    }

}
