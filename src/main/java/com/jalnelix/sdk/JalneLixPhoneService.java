/*
 * Runs as an Android started service that holds a foreground notification, an MQTT push connection
 * and a SIP runtime, and turns push messages into SIP call state. onCreate sets up the MQTT
 * center, foreground status, a connectivity receiver and a keep-alive alarm, then obtains the SIP
 * runtime through createSip. onDestroy takes the same pieces down. MQTT callbacks are re-posted to
 * the main looper. There, makeCall and hangUpCall commands update JalneLixPhoneCallInfo and notify
 * the SIP media layer, and any other command is parsed as business data and rebroadcast to the
 * host app. A static instance pointer, live between onCreate and onDestroy, gives callers the
 * running service and its deprecated delegates to the SIP service.
 */
package com.jalnelix.sdk;

import android.app.Activity;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.opengl.GLSurfaceView;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.SurfaceView;

import androidx.core.app.NotificationCompat;

import com.valsaza.voip.mediaengine.CallStatistics;
import com.valsaza.voip.mediaengine.VideoFrameInfo;
import com.valsaza.voip.sipenginev2.Call;
import com.valsaza.voip.sipenginev2.CallState;
import com.jalnelix.log.DLog;
import com.jalnelix.mqtt.MqttPushControlCenter;
import com.jalnelix.mqtt.MqttPushControlInterface;
import com.jalnelix.sdk.contract.JalneLixPhoneContract;
import com.jalnelix.sdk.contract.ISipRuntime;
import com.jalnelix.sdk.contract.SipMediaInterface;
import com.jalnelix.sdk.core.AlarmKeepAliveUtils;
import com.jalnelix.sdk.core.JalnelixAPICallBack;
import com.jalnelix.sdk.core.JalnelixSDKManager;
import com.jalnelix.sdk.core.exception.CustomerThrowable;
import com.jalnelix.sdk.model.DoorCallInfo;
import com.jalnelix.sdk.model.ForegroundNotificationStyle;
import com.jalnelix.sdk.model.PushInfoData;
import com.jalnelix.sdk.sip.SipCreator;
import com.jalnelix.sdk.vo.VideoSize;
import com.jalnelix.utils.NetWorkUtils;
import com.jalnelix.utils.Utils;
import com.google.gson.Gson;

import java.util.List;

import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JalneLixPhoneService extends Service implements
        MqttPushControlInterface.MqttConnectionCallBack {
    private final String TAG = "JalneLix.PhoneService";
    /**
     * Set at the end of onCreate's setup and cleared in onDestroy. instance() throws while it is
     * null, and isReady() reports it without throwing.
     */
    private static JalneLixPhoneService the_service_instance_;
    private MqttPushControlInterface mqttPushControlCenter;
    public static final String SIP_REGISTER_BROADCAST = "com.jalnelix.sip.register";

    private NetWorkBroadCast mNetWorkBroadCast;
    private Handler mHandler;

    /**
     * Obtained lazily inside createSip's synchronized block and never set back to null, so after
     * onDestroy it still points to the destroyed runtime.
     */
    ISipRuntime mSDkRuntime;

    /**
     * Epoch milliseconds written by startService, stopService and onDestroy. They are static, so
     * they survive service restarts within the process. printlnServiceInfo reports them in whole
     * seconds.
     */
    static long startTime;
    static long stopTime;
    static long destroyTime;

    /**
     * Lets other code ask whether the SIP runtime exists and has started, and start it on demand.
     * createSip() passes true, so the runtime starts even when automatic SIP creation is turned
     * off in JalnelixSDKManager.
     */
    public SipCreator sipCreator = new SipCreator() {
        @Override
        public boolean isCreateSip() {
            return mSDkRuntime != null && mSDkRuntime.isStarted();
        }

        @Override
        public void createSip() {
            JalneLixPhoneService.this.createSip(true);
        }
    };


    /**
     * Tries a plain startService first. If that throws on API 26 or later, it retries as a
     * foreground service; a failure of the retry is swallowed. startTime is recorded whether or
     * not either call succeeded, so onCreate's timing logs measure from this point.
     */
    public static void startService(Context context) {
        Intent intent = new Intent(context, JalneLixPhoneService.class);
        try {
            context.startService(intent);
        } catch (Throwable e) {
            Log.e("JalneLix", "start exception " + e.getMessage() + ", version = " + Build.VERSION.SDK_INT);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                try {
                    context.startForegroundService(intent);
                } catch (Exception e1) {
                }
            }
        }
        startTime = System.currentTimeMillis();
    }

    /**
     * The keep-alive alarm is cancelled before the stop request, and stopTime is stamped even if
     * stopService throws.
     */
    public static void stopService(Context context) {
        AlarmKeepAliveUtils.cancelKeepAliveIntent(context);
        stopTime = System.currentTimeMillis();
        try {
            context.stopService(new Intent(context, JalneLixPhoneService.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Callers that may run before onCreate or after onDestroy should check isReady() first,
     * because this throws a RuntimeException while no instance is set.
     */
    public static JalneLixPhoneService instance() {
        JalneLixPhoneService instance = the_service_instance_;
        if (instance == null) {
            throw new RuntimeException("the_service_instance_ not instanciated yet");
        }
        return instance;
    }

    /**
     * Only the started lifecycle is supported; returning null means clients cannot bind.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * The steps run in a fixed order. The MQTT center is created, this service is registered for
     * its callbacks, the center is shared with TopicManager, and an immediate connect(0) starts.
     * After that come the main-thread handler, the static instance, foreground status, the
     * connectivity receiver, and a keep-alive alarm reset (cancel then start, so a single alarm is
     * scheduled). createSip(false) runs last and starts the runtime only when automatic SIP
     * creation is enabled.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        Log.i(TAG, "onCreate time : " + (System.currentTimeMillis() - startTime));
        mqttPushControlCenter = MqttPushControlCenter.createMqttPushCenter(this);
        mqttPushControlCenter.addMqttConnectionCallBack(this);
        TopicManager.instance().setPushControlCenter(mqttPushControlCenter);
        if (mqttPushControlCenter != null)
            mqttPushControlCenter.connect(0);
        mHandler = new Handler(Looper.getMainLooper());
        the_service_instance_ = this;
        showForegroundNotification();
        Log.i(TAG, "onCreate startForeground time : " + (System.currentTimeMillis() - startTime));
        mNetWorkBroadCast = new NetWorkBroadCast();
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(mNetWorkBroadCast, filter);
        AlarmKeepAliveUtils.cancelKeepAliveIntent(getApplicationContext());
        AlarmKeepAliveUtils.startKeepAliveForAlarm(getApplicationContext());
        DLog.d(TAG, "onCreate->start");
        createSip(false);
    }

    /**
     * Set first thing in onDestroy. From then on, createSip returns at once, so a late sipCreator
     * call cannot rebuild a runtime on a dead service.
     */
    private boolean mIsDestroy;

    /**
     * The runtime is fetched and its answer callback registered only the first time, while
     * mSDkRuntime is still null. Starting it is a separate step, done when auto-creation is
     * enabled or when left is true, as it is from sipCreator. The synchronized block stops two
     * concurrent calls from both seeing a null runtime.
     */
    private void createSip(boolean left) {
        if (this.mIsDestroy) {
            return;
        }
        synchronized (this) {
            //注册事件通道
            if (this.mSDkRuntime == null) {
                this.mSDkRuntime = JalneLixSipRuntime.get();
                SipMediaInterface media = mSDkRuntime.getSipMedia();
                if (media != null) {
                    media.setOnSipCallHandleCallback(new SipMediaInterface.OnSipCallHandleCallback() {

                        // When this device answers, it publishes a hangUpCall carrying its own SIP
                        // number as toSipNO to the call's topic, then reports the answer to the
                        // server. handlePushMessage drops a hangUpCall whose toSipNO equals the
                        // local number, so the echo of this message does not end the local call.
                        // Without a stored DoorCallInfo there is no transaction or topic, so
                        // nothing is sent.
                        @Override
                        public void onAnswerCall(String sipNo) {
                            DoorCallInfo info = JalneLixPhoneCallInfo.getInstance().getDoorCallInfo();
                            if (info == null) {
                                return;
                            }
                            String transactionID = info.getTransactionID();
                            mqttHangUp(info.getAppRoomId(), sipNo, transactionID, info.getTopic());
                            reportAnswerCallStatus(transactionID);
                        }
                    });
                }
            }
            //启动SIP服务
            if (JalnelixSDKManager.isAutoCreateSip() || left) {
                this.mSDkRuntime.startRuntimeIfNeed();
            }
        }
    }

    /**
     * An empty or null transaction ID skips reporting. Otherwise setAnswer is sent with status 1,
     * and the result is only logged, so a failed report is not retried.
     */
    private void reportAnswerCallStatus(String transactionID) {
        if (TextUtils.isEmpty(transactionID)) {
            return;
        }
        // 上报接通状态
        if (JalnelixSDKManager.getJalnelixAPIManager() != null) {
            JalnelixSDKManager.getJalnelixAPIManagerV2().setAnswer(transactionID, 1, new JalnelixAPICallBack<String>() {
                @Override
                public void onResponse(String response) {
                    DLog.d(TAG, "通话记录成功");
                }

                @Override
                public void onFailure(CustomerThrowable e) {
                    Log.e(TAG, "通话记录失败 " + e.getMessage());
                }
            });
        }
    }


    /**
     * Builds a payload of the form
     * {"cmd":"hangUpCall","transactionID":...,"data":{"toSipNO":...}}, with a null SIP number sent
     * as an empty string. It is published at QoS 0, so delivery is at most once. When the stored
     * topic is empty, the room topic is derived; for example, appRoomId "42" gives
     * "app/room_id/42".
     */
    private void mqttHangUp(String appRoomId, String toSipNo, String transactionID, String topic) {
        JSONObject jsonObject = new JSONObject();
        Utils.putJsonValue(jsonObject, "cmd", MqttKey.HANG_UP_CALL);
        Utils.putJsonValue(jsonObject, MqttKey.TRANSACTION_ID, transactionID);
        JSONObject dataObj = new JSONObject();
        Utils.putJsonValue(dataObj, MqttKey.TO_SIP_NO, toSipNo == null ? "" : toSipNo);
        try {
            jsonObject.put(MqttKey.DATA, dataObj);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (DLog.isDebug) {
            DLog.i(TAG, "mqttHangUp()-------json=" + jsonObject.toString());
        }
        // The payload is encoded with the platform default charset.
        MqttMessage message = new MqttMessage(jsonObject.toString().getBytes());
        message.setQos(0);
        if (this.mqttPushControlCenter != null) {
            if (TextUtils.isEmpty(topic)) {
                topic = "app/" + "room_id/" + appRoomId;
            }
            this.mqttPushControlCenter.publish(topic, message);
        }
    }

    /**
     * 设置前台运行显示
     */
    void showForegroundNotification() {
        Log.i(TAG, "showForegroundNotification: VERSION >= Android LOLLIPOP");
        // 使用Notification Compat
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this);
        builder.setSmallIcon(getApplicationInfo().icon);
        try {
            // A style with a non-empty channelId wins; otherwise the SDK default channel is used.
            // Any exception while applying the style is caught, so startForeground below still
            // runs with whatever the builder already holds, at minimum the app icon.
            ForegroundNotificationStyle style = JalnelixSDKManager.getNotificationStyle();
            if (style != null && !TextUtils.isEmpty(style.channelId)) {
                builder.setChannelId(style.channelId);
            } else {
                builder.setChannelId(JalneLixNotificationCompat.getChannelId(this));
            }
            if (style != null) {
                builder.setSmallIcon(style.icon);
                builder.setContentText(style.contentText);
                builder.setContentTitle(style.contentTitle);
                builder.setContentIntent(style.contentIntent);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        // Notification ID 1213 is also used by InnerService.onCreate.
        startForeground(1213, builder.build());
        // Below API 24, and only if InnerService is declared in this package, InnerService is
        // started. It calls startForeground with the same ID and then stops itself.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N && isRegisterInnerService()) {
            Intent innerIntent = new Intent(this, InnerService.class);
            innerIntent.setPackage(this.getPackageName());
            try {
                this.startService(innerIntent);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Static cache of a positive lookup only. A negative result leaves it false, so the package
     * manager is queried again on the next call.
     */
    private static boolean isRegInnerService;

    /**
     * 检查InnerService是否已在manifest中注册
     */
    private boolean isRegisterInnerService() {
        if (!isRegInnerService) {
            Intent innerIntent = new Intent(this, InnerService.class);
            String pkg = this.getPackageName();
            innerIntent.setPackage(pkg);
            List<ResolveInfo> infoList = this.getPackageManager().queryIntentServices(innerIntent, 0);
            if (infoList == null || infoList.isEmpty()) {
                return false;
            } else {
                for (ResolveInfo info : infoList) {
                    if (info == null || info.serviceInfo == null) {
                        continue;
                    }
                    if (pkg.equals(info.serviceInfo.packageName)) {
                        isRegInnerService = true;
                        return true;
                    }
                }
                isRegInnerService = false;
            }
        } else {
            return true;
        }
        return false;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        DLog.d(TAG, "onStartCommand->start");
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        DLog.d(TAG, "onDestroy start ");
        mIsDestroy = true;
        destroyTime = System.currentTimeMillis();
        stopForeground(true);
        TopicManager.instance().setPushControlCenter(null);
        if (mqttPushControlCenter != null) {
            mqttPushControlCenter.removeMqttConnectionCallBack(this);
            mqttPushControlCenter.onDestroy();
        }
        if (mSDkRuntime != null)
            mSDkRuntime.onDestroy();
        if (mNetWorkBroadCast != null) {
            unregisterReceiver(mNetWorkBroadCast);
        }
        the_service_instance_ = null;
        super.onDestroy();
        DLog.i(TAG, "-----Service----onDestroy---------end");
    }

    @Override
    public void connectionLost(Throwable cause) {
        DLog.d(TAG, "push is lost ");
    }

    /**
     * Returns false when no runtime exists yet; otherwise it asks the runtime's SIP service.
     */
    public boolean InCalling() {
        if (mSDkRuntime == null) {
            return false;
        }
        return this.mSDkRuntime.getSipService().InCalling();
    }

    @Override
    public void messageArrived(final String topic, final MqttMessage message) throws Exception {
        DLog.d(TAG, "receiver mqtt message " + (mHandler == null));
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                handlePushMessage(message, topic);
            }
        });
    }

    /**
     * Any command other than makeCall or hangUpCall is handed to processBusinessMessage first.
     * Call commands need a runtime with SIP media; otherwise they are dropped. A payload that is
     * not a JSON object throws JSONException at parse time and is only logged.
     */
    private void handlePushMessage(MqttMessage message, String topic) {
        String strMsg = new String(message.getPayload());
        DLog.i(TAG, "messageArrived：mqtt->message = " + strMsg);
        try {
            JSONObject json = new JSONObject(strMsg);
            String cmd = Utils.getJsonString(json, "cmd");
            DLog.d(TAG, String.format("mqtt message cmd [%s]", cmd));
            if (processBusinessMessage(strMsg, cmd)) {
                return;
            }
            if (MqttKey.MAKE_CALL.equals(cmd) || MqttKey.HANG_UP_CALL.equals(cmd)) {
                ISipRuntime runtime = mSDkRuntime;
                if (runtime == null) {
                    return;
                }
                SipMediaInterface media = runtime.getSipMedia();
                if (media == null) {
                    return;
                }
                // A makeCall is dropped while a call is active, or while another transaction's
                // DoorCallInfo is stored. A repeat of the same transaction passes and rewrites the
                // stored info.
                if (MqttKey.MAKE_CALL.equals(cmd)) {
                    if (InCalling()) {
                        DLog.d(TAG, "messageArrived = 当前正在通话当中");
                        return;
                    }
                    String transactionID = Utils.getJsonString(json, MqttKey.TRANSACTION_ID);
                    DoorCallInfo doorCallInfo = JalneLixPhoneCallInfo.getInstance().getDoorCallInfo();
                    // 已有其它来电时忽略
                    if (doorCallInfo != null && !TextUtils.equals(doorCallInfo.getTransactionID(), transactionID)) {
                        DLog.d(TAG, "messageArrived = 当前用户是来电状态，忽略消息 ：" + transactionID);
                        return;
                    }

                    JSONObject jsonData = Utils.getJSONObject(json, MqttKey.DATA);
                    if (jsonData == null) {
                        return;
                    }
                    // The do-not-disturb check runs before the incomingType check. A message that
                    // lists this device's SIP number in disturbSip is dropped whatever its
                    // incomingType.
                    int incomingType = Utils.getJsonInt(jsonData, MqttKey.INCOMING_TYPE);
                    // 判断呼叫是否被拦截
                    if (processOpenDisturbSipArray(Utils.getJsonArray(jsonData, MqttKey.DISTURB_SIP))) {
                        return;
                    }
                    // 只处理 incomingType 为 1 的呼叫
                    if (incomingType != 1) {
                        return;
                    }
                    int pushIncomingType = CallState.PushInconnimg.IntgerValue();

                    DoorCallInfo info = new DoorCallInfo();
                    info.setAppRoomId(Utils.getJsonString(jsonData, MqttKey.APP_ROOM_ID));
                    info.setJalnelixGuid(Utils.getJsonString(jsonData, MqttKey.DOOR_GUID));
                    info.setJalnelixName(Utils.getJsonString(jsonData, MqttKey.DOOR_NAME));
                    info.setDoorId(Utils.getJsonString(jsonData, MqttKey.DOOR_ID));
                    info.setDoorSipNo(Utils.getJsonString(jsonData, MqttKey.DOOR_SIP_NO));
                    info.setCallerImg(Utils.getJsonString(jsonData, MqttKey.CALLERIMG));
                    // transactionID, expiredAt, title and content are read from the top-level
                    // object, while the door and room fields come from the nested data object.
                    info.setTransactionID(Utils.getJsonString(json, MqttKey.TRANSACTION_ID));
                    info.setExpiredAt(Utils.getJsonString(json, MqttKey.EXPIRED_AT));
                    info.setTitle(Utils.getJsonString(json, MqttKey.TITLE));
                    info.setContent(Utils.getJsonString(json, MqttKey.CONTENT));
                    info.setTopic(topic);
                    info.setIncomingType(incomingType);
                    JalneLixPhoneCallInfo.getInstance().setDoorCallInfo(info);

                    // The stored info and call state are set before the media layer is notified,
                    // so listeners reacting to notifyPushState can read them.
                    CallState callState = CallState.fromInt(pushIncomingType);
                    JalneLixPhoneCallInfo.getInstance().setCallState(callState).setIncommingType(incomingType);
                    media.notifyPushState(callState, incomingType);
                } else {  // MqttKey.HANG_UP_CALL.equals(cmd)
                    if (InCalling()) {
                        DLog.d(TAG, "OnPushCallStateChange=当前正在通话中");
                        return;
                    }
                    // 忽略自己发出的挂断消息
                    String transactionID = Utils.getJsonString(json, MqttKey.TRANSACTION_ID);
                    DoorCallInfo doorCallInfo = JalneLixPhoneCallInfo.getInstance().getDoorCallInfo();
                    if (doorCallInfo != null && !TextUtils.isEmpty(transactionID) &&
                            TextUtils.equals(transactionID, doorCallInfo.getTransactionID())) {

                        JSONObject data = Utils.getJSONObject(json, MqttKey.DATA);
                        String toSipNo = Utils.getJsonString(data, MqttKey.TO_SIP_NO);
                        // Matches the toSipNO that onAnswerCall publishes through mqttHangUp, so
                        // this device's own answer echo is discarded.
                        if (!TextUtils.isEmpty(toSipNo)
                                && toSipNo.equals(SipInfoManager.getInstance().getLoginInfo().getSdkInfo().sipNo)) {
                            DLog.d(TAG, "receiver self mqtt message");
                            return;
                        }
                    } else {// transactionID 不一致则忽略
                        if (doorCallInfo == null || !TextUtils.equals(transactionID, doorCallInfo.getTransactionID())) {
                            return;
                        }
                    }
                    DLog.d(TAG, "push Hang Up");
                    // The incoming type is always passed as 1 here, matching the only type that
                    // makeCall accepts.
                    media.notifyPushState(CallState.PushHangUp, 1);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 处理勿扰列表
     *
     * @param openDisturbSipArray 勿扰的 SIP 号码列表
     * @return 自己的 SIP 号码在列表中时返回 true
     */
    boolean processOpenDisturbSipArray(JSONArray openDisturbSipArray) {
        // 空数组
        if (openDisturbSipArray == null || openDisturbSipArray.length() == 0) {
            DLog.d(TAG, "processOpenDisturbSipArray: intercept " + false);
            return false;
        }
        DLog.i(TAG, "processOpenDisturbSipArray: " + openDisturbSipArray.toString());
        String selfSip = SipInfoManager.getInstance().getLoginInfo().getSdkInfo().sipNo;
        DLog.i(TAG, "processOpenDisturbSipArray: selfSip=" + selfSip);
        boolean canceled = false;
        for (int i = 0; i < openDisturbSipArray.length(); i++) {
            try {
                if (TextUtils.equals(openDisturbSipArray.getString(i), selfSip)) {
                    canceled = true;
                    break;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        DLog.d(TAG, "processOpenDisturbSipArray: intercept " + canceled);
        return canceled;
    }

    /**
     * 剥离业务相关MQTT，交给用户注册和处理
     *
     * @param strMsg 消息原文
     * @param cmd    消息命令
     * @return 作为业务消息处理时返回 true
     */
    boolean processBusinessMessage(String strMsg, String cmd) {
        // An empty cmd returns false, and handlePushMessage then ignores the message because it is
        // not a call command either. A payload that Gson cannot map is consumed (true) but not
        // broadcast.
        if (TextUtils.isEmpty(cmd) || cmd.equals(MqttKey.MAKE_CALL) || cmd.equals(MqttKey.HANG_UP_CALL))
            return false;
        final Intent pushIntent = new Intent("com.doordusdk.mobile.push");
        Bundle bundle = new Bundle();
        Gson gson = Utils.getGSON();
        PushInfoData data = null;
        try {
            data = gson.fromJson(strMsg, PushInfoData.class);
        } catch (Throwable e) {
            e.printStackTrace();
        }

        if (data == null) {
            Log.e(TAG, "业务消息推送数据无法解析-->" + strMsg);
            return true;
        }
        DLog.d(TAG, "收到业务消息推送");
        bundle.putSerializable("PUSH_DATA", data);
        pushIntent.putExtras(bundle);

        // For auth_expires with type Add or Del (any case) and a non-zero room ID, the room topic
        // is added or removed in TopicManager. For example, room 57 gives "app/room_id/57", the
        // same format mqttHangUp falls back to. Other types or a zero room ID leave topics
        // unchanged, but the broadcast is still sent.
        if (cmd.equalsIgnoreCase("auth_expires") && data.getData() != null) {
            String authChange = data.getData().getType();
            int roomId = data.getData().getRoom_id();//房屋ID
            if (!TextUtils.isEmpty(authChange) && roomId != 0) {
                DLog.d(TAG, "authChange: " + authChange);

                String room_id = String.format("app/room_id/%d", roomId);
                if ("Add".equalsIgnoreCase(authChange)) {
                    TopicManager.instance().addNewTopic(room_id);
                } else if ("Del".equalsIgnoreCase(authChange)) {
                    TopicManager.instance().removeTopic(room_id);
                }
            }
        }
        // The package name is added as a category, so a receiver's filter must list that category
        // to match this intent.
        pushIntent.addCategory(this.getPackageName());
        Utils.sendBroadcast(this, pushIntent);
        return true;
    }

    @Override
    public void deliverComplete(IMqttDeliveryToken token) {
        // Only logs. Outgoing messages from mqttHangUp use QoS 0, so this is the only delivery
        // feedback they get.
        DLog.d(TAG, "推送回调函数deliveryComplete方法执行 --->>>>>IMqttDeliveryToken =" + token.toString());
    }

    public void printlnServiceInfo() {
        // Integer division turns milliseconds into whole seconds; for example, 5500 ms prints as
        // 5. A timestamp never set prints as 0.
        long start = startTime / 1000;
        long stop = stopTime / 1000;
        long destroy = destroyTime / 1000;
        mSDkRuntime.printServiceInfo("startTime:" + start + ",stopTime:" + stop + ",destroy:" + destroy);
    }

    /**
     * 委托给 SIP 服务的方法
     */

    @Deprecated
    public void initCamera(Activity activity, GLSurfaceView surfaceView, SurfaceView surfaceViewSmall) {
        // The SIP-service delegates below each return early when no runtime exists yet. Void
        // methods do nothing, and the others return false, null or RegisterState.none.
        if (mSDkRuntime == null) {
            return;
        }
        mSDkRuntime.getSipService().initCamera(activity, surfaceView, surfaceViewSmall);
    }

    @Deprecated
    public void refreshVideo(Activity activity) {
        if (mSDkRuntime == null) {
            return;
        }
        mSDkRuntime.getSipService().refreshVideo(activity);
    }

    @Deprecated
    public void startVideoChannel(Activity activity) {
        if (mSDkRuntime == null) {
            return;
        }
        mSDkRuntime.getSipService().startVideoChannel(activity);
    }

    /**
     * synchronized uses the service's monitor, the same lock that guards runtime creation in
     * createSip.
     */
    @Deprecated
    public synchronized void startTimer() {
        if (mSDkRuntime == null) {
            return;
        }
        mSDkRuntime.getSipService().startTimer();

    }

    @Deprecated
    public synchronized void stopTimer() {
        if (mSDkRuntime == null) {
            return;
        }
        mSDkRuntime.getSipService().stopTimer();
    }

    @Deprecated
    public boolean ProfileIsRegistered() {
        if (mSDkRuntime == null) {
            return false;
        }
        return mSDkRuntime.getSipService().ProfileIsRegistered();
    }

    @Deprecated
    public void RefreshRegistration() {
        if (mSDkRuntime == null) {
            return;
        }
        mSDkRuntime.getSipService().RefreshRegistration();
    }

    @Deprecated
    public RegisterState getRegisterState() {
        // Reports RegisterState.none when no runtime exists.
        if (mSDkRuntime == null) {
            return RegisterState.none;
        }
        return mSDkRuntime.getSipService().getRegisterState();
    }

    @Deprecated
    public void makeDeRegister(String sipNo) {
        if (mSDkRuntime == null) {
            return;
        }
        mSDkRuntime.getSipService().makeDeRegister(sipNo);
    }

    @Deprecated
    public boolean isRegisterSipProfile(String originSipNo) {
        if (mSDkRuntime == null) {
            return false;
        }
        return mSDkRuntime.getSipService().isRegisterSipProfile(originSipNo);
    }

    @Deprecated
    public void destroySurface() {
        if (mSDkRuntime == null) {
            return;
        }
        mSDkRuntime.getSipService().destroySurface();
    }

    @Deprecated
    public void setCallStateMainListener(JalneLixPhoneContract.CallStateListener callStateListener) {
        if (mSDkRuntime == null) {
            return;
        }
        mSDkRuntime.getSipService().setCallStateMainListener(callStateListener);
    }

    @Deprecated
    public void setRegisterMainListener(JalneLixPhoneContract.RetryRegistrationListener retryRegistrationListener) {
        if (mSDkRuntime == null) {
            return;
        }
        mSDkRuntime.getSipService().setRegisterMainListener(retryRegistrationListener);
    }

    @Deprecated
    public boolean answerCall() {
        if (mSDkRuntime == null) {
            return false;
        }
        return mSDkRuntime.getSipService().answerCall();
    }

    @Deprecated
    public boolean makeCall(Context activity, String filePath, String fromUri, String toUri, String callerImagPath) {
        if (mSDkRuntime == null) {
            return false;
        }
        return mSDkRuntime.getSipService().makeCall(activity, filePath, fromUri, toUri, callerImagPath);
    }

    @Deprecated
    public void hangUp() {
        if (mSDkRuntime == null) {
            return;
        }
        mSDkRuntime.getSipService().hangUp();
    }

    @Deprecated
    public void rejectAnswer() {
        if (mSDkRuntime == null) {
            return;
        }
        mSDkRuntime.getSipService().rejectAnswer();
    }

    @Deprecated
    public boolean setLoudspeakerStatus(boolean _b) {
        if (mSDkRuntime == null) {
            return false;
        }
        return mSDkRuntime.getSipService().setLoudspeakerStatus(_b);
    }

    @Deprecated
    public void setSpeakerStatus(boolean _isOpen) {
        if (mSDkRuntime == null) {
            return;
        }
        mSDkRuntime.getSipService().setSpeakerStatus(_isOpen);
    }

    public static boolean isReady() {
        return !(the_service_instance_ == null);
    }

    public MqttPushControlInterface getMqttPushControlCenter() {
        return mqttPushControlCenter;
    }

    @Deprecated
    public void addRegistrationListener(JalneLixPhoneContract.RegistrationListener registrationListener) {
        if (mSDkRuntime == null) {
            return;
        }
        mSDkRuntime.getSipService().addRegistrationListener(registrationListener);
    }

    @Deprecated
    public void removeRegistrationListener(JalneLixPhoneContract.RegistrationListener registrationListener) {
        if (mSDkRuntime == null) {
            return;
        }
        mSDkRuntime.getSipService().removeRegistrationListener(registrationListener);
    }

    @Deprecated
    public void noCallHangUp(boolean b) {
        if (mSDkRuntime == null) {
            return;
        }
        mSDkRuntime.getSipService().noCallHangUp();
    }

    //视频通话的一些操作方法

    /**
     * 连接或者断开视频通话的方法
     */
    @Deprecated
    public void UpdateCall(boolean messageBody) {
        if (mSDkRuntime == null) {
            return;
        }
        mSDkRuntime.getSipService().UpdateCall(messageBody);
    }

    /**
     * 获取视频通话的帧信息
     *
     * @return 视频帧信息，SIP 运行时未创建时为 null
     */
    @Deprecated
    public VideoFrameInfo getVideoFrameInfo() {
        if (mSDkRuntime == null) {
            return null;
        }
        return mSDkRuntime.getSipService().getVideoFrameInfo();
    }

    @Deprecated
    public CallStatistics getAudioCallStatistics() {
        if (mSDkRuntime == null) {
            return null;
        }
        return mSDkRuntime.getSipService().getAudioCallStatistics();
    }

    @Deprecated
    public CallStatistics getVideoCallStatistics() {
        if (mSDkRuntime == null) {
            return null;
        }
        return mSDkRuntime.getSipService().getVideoCallStatistics();
    }

    @Deprecated
    public boolean stopVideoChannel() {
        if (mSDkRuntime == null) {
            return false;
        }
        return mSDkRuntime.getSipService().stopVideoChannel();
    }

    @Deprecated
    public boolean startVideoChannel() {
        if (mSDkRuntime == null) {
            return false;
        }
        mSDkRuntime.getSipService().startVideoChannel();
        return true;
    }

    @Deprecated
    public boolean setupVideoStream(int width, int height, long ssrc, long remoteSsrc, VideoSize videoSize) {
        if (mSDkRuntime == null) {
            return false;
        }
        return mSDkRuntime.getSipService().setupVideoStream(width, height, ssrc, remoteSsrc, videoSize);
    }

    @Deprecated
    public boolean isCallFinish() {
        if (mSDkRuntime == null) {
            return false;
        }
        return mSDkRuntime.getSipService().isCallFinish();
    }

    @Deprecated
    public void ResetTransport() {
        if (mSDkRuntime == null) {
            return;
        }
        mSDkRuntime.getSipService().ResetTransport();
    }

    @Deprecated
    public boolean muteMic(boolean _b) {
        if (mSDkRuntime == null) {
            return false;
        }
        return mSDkRuntime.getSipService().muteMic(_b);
    }

    @Deprecated
    public boolean AnswerCall(boolean withVideo) {
        // Bypasses the runtime and accepts the Call stored in JalneLixPhoneCallInfo, with the
        // first argument set to true. It returns false only when no call is stored.
        Call call = JalneLixPhoneCallInfo.getInstance().getCall();
        if (call != null) {
            call.Accept(true, withVideo);
            return true;
        }
        return false;
    }

    @Deprecated
    public String getIncomeAvatarUrl() {
        if (mSDkRuntime == null) {
            return null;
        }
        return mSDkRuntime.getSipService().getIncomeAvatarUrl();
    }

    /**
     * JSON field names used by the call commands. transactionID, expiredAt, title and content sit
     * at the top level of a message; the rest sit inside the data object.
     */
    interface MqttKey {
        String MAKE_CALL = "makeCall";
        String HANG_UP_CALL = "hangUpCall";
        String TRANSACTION_ID = "transactionID";
        String DATA = "data";
        String INCOMING_TYPE = "incomingType";
        String APP_ROOM_ID = "appRoomID";
        String DOOR_ID = "doorID";
        String DOOR_NAME = "doorName";
        String DOOR_GUID = "doorGuid";
        String DOOR_SIP_NO = "doorSipNO";
        String CALLERIMG = "callerImg";
        String EXPIRED_AT = "expiredAt";
        String TITLE = "title";
        String CONTENT = "content";
        String DISTURB_SIP = "disturbSip";
        String TO_SIP_NO = "toSipNO";
    }

    /**
     * mNetworkInfo keeps the last network seen by a handled event, so a change of type (for
     * example Wi-Fi to mobile) can be detected. It is not updated when handling throws.
     */
    private class NetWorkBroadCast extends BroadcastReceiver {
        private NetworkInfo mNetworkInfo = null;

        @Override
        public void onReceive(Context context, Intent intent) {
            DLog.d(TAG, "网络状态改变");

            NetworkInfo networkInfo = NetWorkUtils.getNetworkInfo(JalneLixPhoneService.this);
            try {
                if (NetWorkUtils.isNetWorkEnable(networkInfo)) {// 网络可用
                    DLog.d(TAG, networkInfo.getTypeName() + ": 网络状态[UP]");

                    if (mSDkRuntime != null) {
                        ServiceInternal serviceInternal = mSDkRuntime.getSipService();

                        // 判断网络类型是否切换
                        if (mNetworkInfo != null && mNetworkInfo.getType() != networkInfo.getType()) {
                            DLog.w(TAG, "网络切换 [" + mNetworkInfo.getTypeName() + " => " + networkInfo.getTypeName() + "]!");
                            serviceInternal.setNetworkReachable(false);
                        }

                        DLog.e(TAG, "网络状态[DOWN]!:Connect");
                        serviceInternal.setNetworkReachable(true);
                    }

                    // Each time a usable network is reported, an MQTT connect is requested with a
                    // 2000 ms delay.
                    if (mqttPushControlCenter != null) {
                        // 延迟2秒连接MQTT-Server
                        mqttPushControlCenter.connect(2000);
                    }
                } else {
                    DLog.e(TAG, "网络状态[DOWN]!");
                    if (mSDkRuntime != null) {
                        mSDkRuntime.getSipService().setNetworkReachable(false);
                    }
                }
                mNetworkInfo = networkInfo;
            } catch (Exception e) {
                e.printStackTrace();
                DLog.e(TAG, "网络状态[DOWN]!");
                if (mSDkRuntime != null) {
                    mSDkRuntime.getSipService().setNetworkReachable(false);
                }
            }
        }
    }

    //VERSION < Build.VERSION_CODES.N: 使用内部类启动startForground， 提升onService等级
    public static class InnerService extends Service {
        /**
         * Public no-argument constructor, so the platform can create the service from its manifest
         * entry.
         */
        public InnerService() {
        }

        @Override
        public IBinder onBind(Intent intent) {
            return null;
        }

        /**
         * Starts foreground with notification ID 1213, the ID JalneLixPhoneService uses, on the
         * SDK default channel, and stops itself right away.
         */
        @Override
        public void onCreate() {
            super.onCreate();
            String channelId = JalneLixNotificationCompat.getChannelId(this);
            NotificationCompat.Builder builder = new NotificationCompat.Builder(this);
            builder.setChannelId(channelId);
            startForeground(1213, builder.build());
            stopSelf();
        }

        @Override
        public void onDestroy() {
            super.onDestroy();
            // stopForeground(true) also removes this service's notification.
            stopForeground(true);
        }
    }
}
