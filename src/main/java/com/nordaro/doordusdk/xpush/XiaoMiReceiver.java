/*
 * Handles the push SDK receiver callbacks, keeping the latest registration id, topic, alias, user
 * account and accept-time window in instance fields that each callback updates and then logs.
 * Pass-through, arrived and clicked messages store the content and at most one of topic, alias or
 * account. Arrived and clicked messages also parse their content as a JSON object for cmd,
 * transactionID and optional title, content and data. Command results drive the token flow: a
 * successful register sets the registration id as the alias, and a successful set-alias result
 * posts that alias through XPush as the push token. The fields belong to this instance, so their
 * values last only as long as this receiver object.
 */
package com.nordaro.doordusdk.xpush;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.xiaomi.mipush.sdk.ErrorCode;
import com.xiaomi.mipush.sdk.MiPushClient;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;
import com.nordaro.doordusdk.xpush.config.XPush;

import java.util.List;

import org.json.JSONObject;

public class XiaoMiReceiver extends PushMessageReceiver {
    private static final String TAG = "XiaoMiReceiver";

    /**
     * Registration id from the last successful register result, set by both onCommandResult and
     * onReceiveRegisterResult.
     */
    private String mRegId;
    private long mResultCode = -1L;
    private String mReason;
    /**
     * Holds the last message content stored by the three message callbacks.
     */
    private String mCommand;
    private String mMessage;
    /**
     * mTopic, mAlias and mUserAccount are updated one at a time, by the first non-empty of topic,
     * alias and account, or by command results; the other two keep earlier values.
     */
    private String mTopic;
    private String mAlias;
    private String mUserAccount;
    /**
     * Start and end of the accept-time window, taken from the first and second arguments of a
     * successful set-accept-time result.
     */
    private String mStartTime;
    private String mEndTime;

    /**
     * 接收服务器发来的透传消息
     */
    @Override
    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
        mMessage = message.getContent();
        // Topic wins over alias, which wins over account; e.g. a message carrying both a topic and
        // an alias updates mTopic only, and an all-empty message updates none of them.
        if (!TextUtils.isEmpty(message.getTopic())) {
            mTopic = message.getTopic();
        } else if (!TextUtils.isEmpty(message.getAlias())) {
            mAlias = message.getAlias();
        } else if (!TextUtils.isEmpty(message.getUserAccount())) {
            mUserAccount = message.getUserAccount();
        }
        String logText = "onReceivePassThroughMessage----" +
                "mTopic=" + mTopic +
                ",mAlias=" + mAlias +
                ",mUserAccount=" + mUserAccount;
        Log.e(TAG, logText);
    }

    /**
     * 接收服务器发来的通知栏消息（消息到达客户端时触发，并且可以接收应用在前台时不弹出通知的通知消息）
     */
    @Override
    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
        mMessage = message.getContent();
        if (!TextUtils.isEmpty(message.getTopic())) {
            mTopic = message.getTopic();
        } else if (!TextUtils.isEmpty(message.getAlias())) {
            mAlias = message.getAlias();
        } else if (!TextUtils.isEmpty(message.getUserAccount())) {
            mUserAccount = message.getUserAccount();
        }
        Log.e(TAG, "onNotificationMessageArrived: " + message);
        Log.e(TAG, "onNotificationMessageArrived: " + message.getContent());
        try {
            // Content must be a JSON object holding cmd and transactionID; a missing key or
            // non-object content throws into the catch and skips the field log, while title,
            // content and data fall back to null.
            JSONObject object = new JSONObject(message.getContent());
            String cmd = object.getString("cmd");
            String transactionID = object.getString("transactionID");
            String title = object.has("title") ? object.getString("title") : null;
            String content = object.has("content") ? object.getString("content") : null;
            Object data = object.has("data") ? object.get("data") : null;
            Log.e("TAG", String.format("onNotificationMessageArrived cmd[%s] transactionID[%s] title[%s] content[%s] data[%s]", cmd, transactionID, title, content, data));
        } catch (Exception e) {
            e.printStackTrace();
        }
        String logText = "onNotificationMessageArrived----" +
                "mTopic=" + mTopic +
                ",mAlias=" + mAlias +
                ",mUserAccount=" + mUserAccount;
        Log.e(TAG, logText);
    }

    /**
     * 接收服务器发来的通知栏消息（用户点击通知栏时触发）
     */
    @Override
    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
        mMessage = message.getContent();
        // Same topic-then-alias-then-account priority as the other two message callbacks.
        if (!TextUtils.isEmpty(message.getTopic())) {
            mTopic = message.getTopic();
        } else if (!TextUtils.isEmpty(message.getAlias())) {
            mAlias = message.getAlias();
        } else if (!TextUtils.isEmpty(message.getUserAccount())) {
            mUserAccount = message.getUserAccount();
        }

        Log.e(TAG, "onNotificationMessageClicked: " + message);
        Log.e(TAG, "onNotificationMessageClicked: " + message.getContent());
        try {
            // Parsed exactly as in onNotificationMessageArrived, with the same required and
            // optional keys.
            JSONObject object = new JSONObject(message.getContent());
            String cmd = object.getString("cmd");
            String transactionID = object.getString("transactionID");
            String title = object.has("title") ? object.getString("title") : null;
            String content = object.has("content") ? object.getString("content") : null;
            Object data = object.has("data") ? object.get("data") : null;
            Log.e("TAG", String.format("onNotificationMessageClicked cmd[%s] transactionID[%s] title[%s] content[%s] data[%s]", cmd, transactionID, title, content, data));
        } catch (Exception e) {
            e.printStackTrace();
        }
        String logText = "onNotificationMessageClicked----" +
                "mTopic=" + mTopic +
                ",mAlias=" + mAlias +
                ",mUserAccount=" + mUserAccount;
        Log.e(TAG, logText);
    }

    /**
     * 接收客户端向服务器发送命令消息后返回的响应
     */
    @Override
    public void onCommandResult(Context context, MiPushCommandMessage message) {
        String command = message.getCommand();
        List<String> arguments = message.getCommandArguments();
        // Arguments may be null or short, so each is read only when present, e.g. a one-element
        // list gives cmdArg1 and a null cmdArg2.
        String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
        String cmdArg2 = ((arguments != null && arguments.size() > 1) ? arguments.get(1) : null);
        // Every branch acts only when the result code equals ErrorCode.SUCCESS; a failed or
        // unlisted command leaves all fields unchanged and just logs.
        if (MiPushClient.COMMAND_REGISTER.equals(command)) {
            if (message.getResultCode() == ErrorCode.SUCCESS) {
                mRegId = cmdArg1;
                // The registration id becomes the alias, so when the set-alias result reaches this
                // method, the branch below posts that same id as the push token.
                MiPushClient.setAlias(context, cmdArg1, null);
            }
        } else if (MiPushClient.COMMAND_SET_ALIAS.equals(command)) {
            if (message.getResultCode() == ErrorCode.SUCCESS) {
                mAlias = cmdArg1;
                // The posted token is the alias from the result, which equals the registration id
                // when the alias was set by the register branch above.
                XPush.instance().postPushToken(context,mAlias);
            }
        } else if (MiPushClient.COMMAND_UNSET_ALIAS.equals(command)) {
            if (message.getResultCode() == ErrorCode.SUCCESS) {
                // An unset success also stores its argument, so mAlias holds the last alias acted
                // on, not necessarily one still set.
                mAlias = cmdArg1;
            }
        } else if (MiPushClient.COMMAND_SUBSCRIBE_TOPIC.equals(command)) {
            if (message.getResultCode() == ErrorCode.SUCCESS) {
                mTopic = cmdArg1;
            }
        } else if (MiPushClient.COMMAND_UNSUBSCRIBE_TOPIC.equals(command)) {
            if (message.getResultCode() == ErrorCode.SUCCESS) {
                // Likewise mTopic holds the last topic subscribed or unsubscribed.
                mTopic = cmdArg1;
            }
        } else if (MiPushClient.COMMAND_SET_ACCEPT_TIME.equals(command)) {
            if (message.getResultCode() == ErrorCode.SUCCESS) {
                mStartTime = cmdArg1;
                mEndTime = cmdArg2;
            }
        }
        String logText = "onCommandResult----" +
                "mRegId=" + mRegId +
                "mTopic=" + mTopic +
                ",mAlias=" + mAlias +
                ",mUserAccount=" + mUserAccount;
        Log.e(TAG, logText);
    }

    /**
     * 接收客户端向服务器发送注册命令消息后返回的响应
     */
    @Override
    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
        String command = message.getCommand();
        List<String> arguments = message.getCommandArguments();
        String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
        String cmdArg2 = ((arguments != null && arguments.size() > 1) ? arguments.get(1) : null);
        // Mirrors the register branch of onCommandResult but only stores and logs the id; setting
        // the alias and posting the token happen in onCommandResult.
        if (MiPushClient.COMMAND_REGISTER.equals(command)) {
            if (message.getResultCode() == ErrorCode.SUCCESS) {
                mRegId = cmdArg1;
                Log.e(TAG, "mRegId " + mRegId);
            }
        }
    }


}
