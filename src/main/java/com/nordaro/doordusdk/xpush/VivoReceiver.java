/*
 * Receives the push SDK's callbacks for registration and notification clicks. A new registration
 * id is posted through XPush as the push token. A clicked notification's params map is read for
 * cmd, transactionID, title, content and data, which are logged.
 */
package com.nordaro.doordusdk.xpush;

import android.content.Context;
import android.util.Log;

import com.vivo.push.model.UPSNotificationMessage;
import com.vivo.push.sdk.OpenClientPushMessageReceiver;
import com.nordaro.doordusdk.xpush.config.XPush;

import java.util.Map;

/**
 * vivo服务Receiver
 */
public class VivoReceiver extends OpenClientPushMessageReceiver {


    /**
     * 通知被点击的回调函数
     *
     * @param context 应用上下文
     * @param msg     消息内容
     */
    @Override
    public void onNotificationMessageClicked(Context context, UPSNotificationMessage msg) {
        if (null != msg) {
            Log.d("PushMessageReceiver", "onNotificationMessageClicked: " + msg);
            // Fields come from a string map, not parsed JSON, so a missing key yields null instead
            // of an exception, and data arrives as a string.
            Map<String, String> initData = msg.getParams();
            String cmd = initData.get("cmd");
            String transactionID = initData.get("transactionID");
            String title = initData.get("title");
            String content = initData.get("content");
            String data = initData.get("data");

            Log.e("PushMessageReceiver", String.format("initData cmd[%s] transactionID[%s] title[%s] content[%s] data[%s]", cmd, transactionID, title, content, data));
        }
    }

    /**
     * 接收push注册返回的regId
     */
    @Override
    public void onReceiveRegId(Context context, String regId) {
        // The regId is posted through XPush but, unlike the HuaWei and MeiZu receivers, is not
        // saved through XPushPre.
        XPush.instance().postPushToken(context,regId);
    }
}
