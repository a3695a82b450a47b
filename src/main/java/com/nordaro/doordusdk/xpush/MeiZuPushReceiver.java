/*
 * Handles callbacks of the push SDK receiver it extends and feeds the push id into XPushPre and
 * XPush. A registration status whose code is "200" saves the push id through XPushPre and then
 * posts it through XPush. A clicked notification's self-defined content is parsed as a JSON object
 * for cmd, transactionID and optional title, content and data, which are logged. The notification
 * builder is given a custom vibration pattern. The other status callbacks log what they receive or
 * do nothing.
 */
package com.nordaro.doordusdk.xpush;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.meizu.cloud.pushsdk.MzPushMessageReceiver;
import com.meizu.cloud.pushsdk.handler.MzPushMessage;
import com.meizu.cloud.pushsdk.notification.PushNotificationBuilder;
import com.meizu.cloud.pushsdk.platform.message.PushSwitchStatus;
import com.meizu.cloud.pushsdk.platform.message.RegisterStatus;
import com.meizu.cloud.pushsdk.platform.message.SubAliasStatus;
import com.meizu.cloud.pushsdk.platform.message.SubTagsStatus;
import com.meizu.cloud.pushsdk.platform.message.UnRegisterStatus;
import com.nordaro.doordusdk.xpush.config.XPush;
import com.nordaro.doordusdk.xpush.config.XPushPre;

import org.json.JSONObject;

public class MeiZuPushReceiver extends MzPushMessageReceiver {

    /**
     * Assigned in onRegister to the context passed there; other callbacks use their own context
     * parameter instead.
     */
    Context context;

    @Override
    public void onUnRegister(Context context, boolean b) {
        Log.e("MeiZuPushReceiver", "onUnRegister 成功");

    }


    @Override
    public void onUpdateNotificationBuilder(PushNotificationBuilder pushNotificationBuilder) {
        // Replaces the builder's vibration pattern with six values, 100 and 1000 alternating three
        // times.
        pushNotificationBuilder.setmVibratePattern(new long[]{100, 1000, 100, 1000, 100, 1000});
    }

    @Override
    public void onRegister(Context context, String pushId) {
        this.context = context;
        Log.e("MeiZuPushReceiver", "pushid=" + pushId);

    }

    @Override
    public void onMessage(Context context, String message) {

        Log.e("MeiZuPushReceiver", "message=" + message);
    }


    @Override
    public void onNotificationClicked(Context context, MzPushMessage mzPushMessage) {
        // The superclass click handler runs before the payload is parsed.
        super.onNotificationClicked(context, mzPushMessage);
        Log.e("MzPushMessageReceiver", "onNotificationClicked: " + mzPushMessage);
        try {
            // cmd and transactionID are required, so getString throws when either is missing and
            // the catch prints it, skipping the field log; title, content and data fall back to
            // null when absent.
            JSONObject object = new JSONObject(mzPushMessage.getSelfDefineContentString());
            String cmd = object.getString("cmd");
            String transactionID = object.getString("transactionID");
            String title = object.has("title") ? object.getString("title") : null;
            String content = object.has("content") ? object.getString("content") : null;
            Object data = object.has("data") ? object.get("data") : null;
            Log.e("MzPushMessageReceiver", String.format("onNotificationClicked cmd[%s] transactionID[%s] title[%s] content[%s] data[%s]", cmd, transactionID, title, content, data));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPushStatus(Context context, PushSwitchStatus pushSwitchStatus) {

    }

    @Override
    public void onRegisterStatus(Context context, RegisterStatus registerStatus) {
        Log.i("MeiZuPushReceiver", "onRegisterStatus " + registerStatus);
        String pushID = registerStatus.getPushId();
        // A null or empty code returns early, which keeps trim below from ever seeing null.
        if (TextUtils.isEmpty(registerStatus.getCode())) {
            return;
        }
        // Success requires the trimmed code to equal "200", e.g. " 200 " passes while "201"
        // returns without saving; the id is saved locally first and then posted.
        if ("200".equals(registerStatus.getCode().trim())) {
            registerStatus.getExpireTime();
            long time = System.currentTimeMillis();
            XPushPre.instance(context).saveMeiZuToken(pushID);
            XPush.instance().postPushToken(context, pushID);
            Log.e("MeiZuPushReceiver","获得token成功 pushId:" + pushID);
        }

    }

    @Override
    public void onUnRegisterStatus(Context context, UnRegisterStatus unRegisterStatus) {
        Log.e("MeiZuPushReceiver", "onUnRegisterStatus" + unRegisterStatus.toString());
    }

    @Override
    public void onSubTagsStatus(Context context, SubTagsStatus subTagsStatus) {
        Log.i("MeiZuPushReceiver", "onSubTagsStatus " + subTagsStatus);
    }

    @Override
    public void onSubAliasStatus(Context context, SubAliasStatus subAliasStatus) {
        Log.i("MeiZuPushReceiver", "onSubAliasStatus " + subAliasStatus);
    }


}
