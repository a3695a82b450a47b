/*
 * Owns one Paho MqttClient and drives its connect, reconnect, subscribe and teardown on a
 * dedicated HandlerThread. Connection attempts go through one shared Runnable posted to that
 * thread. After each attempt, both the client wait time and the error retry delay grow by a factor
 * of 1.2, capped at 10 s, and connect() resets them. After a connect, every topic held by
 * TopicManager is resubscribed with QoS 2, and batched subscribe/unsubscribe requests are posted
 * to the same thread. Paho callbacks are relayed to a list of registered listeners, and onDestroy
 * sets isFinishing, which the connect and subscribe paths check before doing work.
 */
package com.jalnelix.mqtt;

import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import com.jalnelix.log.DLog;
import com.jalnelix.sdk.SipInfoManager;
import com.jalnelix.sdk.TopicManager;
import com.jalnelix.sdk.core.JalnelixSDKManager;
import com.jalnelix.utils.NetWorkUtils;
import com.jalnelix.utils.Utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttClientPersistence;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

/**
 * MqttPushControl controls everything to do with Mqtt: Including starting, stopping and providing an API
 * for the MqttControl
 */
public class MqttPushControlCenter implements MqttCallback, MqttPushControlInterface {

    private static final String TAG = "MqttControl";

    /**
     * Name of the background thread that runs connection attempts and posted subscription work.
     */
    private static final String MQTT_THREAD_NAME = "push.mobile.android.mqtt";
    // server
    private static final String FORMAL_SERVICE_MQTT_URL = "mqtt.push.example";
    private static final String MQTT_URL_FORMAT = "tcp://%s:%d";
    /**
     * Static, so the broker and port one instance's constructor reads from login info are shared
     * by every instance.
     */
    private static String MQTT_BROKER = FORMAL_SERVICE_MQTT_URL;
    /**
     * Default port, passed as the second argument to Utils.asInt in the constructor.
     */
    private static int MQTT_PORT = 1883;

    private String MQTT_COMPLETE_URL;

    private MqttClient mqttClient;
    private MqttClientPersistence mDataStore;
    private MqttConnectOptions mOpts;

    private String clientId = "";

    /**
     * Listeners that receive the relayed Paho callbacks; adding ignores entries already present by
     * equals.
     */
    private List<MqttConnectionCallBack> mqttConnectionCallBackList = new ArrayList<>();
    /**
     * Handler on the MQTT thread, so connect attempts and posted subscription work run one at a
     * time in posting order.
     */
    Handler mHandlerHandler;

    /**
     * Set once by onDestroy. It is volatile because Paho callback threads, the handler thread and
     * callers of connect all read it.
     */
    volatile boolean isFinishing;

    private static final long DEFAULT_POST_DELAYED =  2000;

    private static final int MAX_ERROR_COUNT = 3;
    /**
     * Bounds for timeToWait, which calculateTimeToWait keeps between these two values.
     */
    private static final long MIN_CONNECT_WAIT = 3000; // 3s
    private static final long MAX_CONNECT_WAIT = 10000; // 10s;
    // 连接等待时间
    long timeToWait = MIN_CONNECT_WAIT; // 3s
    // 异常连接也应延时一定的时间,默认是2s
    long timeErrorPostDelayed = DEFAULT_POST_DELAYED;

    /**
     * Growth factor applied to both delays after every connect attempt.
     */
    float timeFactor = 1.2F;

    /**
     * create MqttPushControlCenter
     *
     * @param callBack connection callback
     */
    protected MqttPushControlCenter(MqttConnectionCallBack callBack) {
        // The thread lives until onDestroy quits its looper.
        HandlerThread handlerThread = new HandlerThread(MQTT_THREAD_NAME);
        handlerThread.start();
        addMqttConnectionCallBack(callBack);
        mHandlerHandler = new Handler(handlerThread.getLooper());
        mDataStore = new MemoryPersistence();
        mOpts = new MqttConnectOptions();
        mOpts.setConnectionTimeout(15);
        // A non-clean session lets the broker keep subscriptions and pending QoS 1/2 messages for
        // this client id across reconnects.
        mOpts.setCleanSession(false);
        // The client id is the SIP user name; if it is empty here, realConnect re-reads it and
        // retries.
        clientId = SipInfoManager.getInstance().getSipUserName();
        // broker and port come from the login info
        MQTT_PORT = Utils.asInt(SipInfoManager.getInstance().getLoginInfo().getSdkInfo().getMqttPort(),MQTT_PORT);
        MQTT_BROKER = SipInfoManager.getInstance().getLoginInfo().getSdkInfo().getMqttHost();
        // Locale.US keeps the port digits ASCII whatever the device locale.
        MQTT_COMPLETE_URL = String.format(Locale.US, MQTT_URL_FORMAT, MQTT_BROKER, MQTT_PORT);
        DLog.d("clientId:" + clientId);
        DLog.d("MQTT_PORT:" + MQTT_PORT);
        DLog.d("MQTT_BROKER:" + MQTT_BROKER);
        DLog.d("MQTT_COMPLETE_URL:" + MQTT_COMPLETE_URL);
    }


    public static MqttPushControlCenter createMqttPushCenter(MqttConnectionCallBack callBack) {
        return new MqttPushControlCenter(callBack);
    }

    /**
     * mqtt 连接
     */
    public void connect() {
        connect(DEFAULT_POST_DELAYED);
    }

    @Override
    public void connect(long timeDelayed) {
        if (isFinishing) {
            return;
        }
        // A fresh request restarts backoff at a 3000 ms client wait and a 2000 ms error delay.
        resetTimeToWait();
        // Posting the shared runnable again is harmless, because realConnect first removes any
        // other pending copy.
        mHandlerHandler.postDelayed(mqttConnectRunnable, timeDelayed);
    }

    @Override
    public boolean isConnect() {
        return mqttClient != null && mqttClient.isConnected();
    }

    /**
     * A single instance, so removeCallbacks can cancel every pending attempt.
     */
    private Runnable mqttConnectRunnable = new Runnable() {
        @Override
        public void run() {
            realConnect();
        }
    };

    void realConnect() {
        // Drops queued duplicates, so at most one follow-up attempt is scheduled from this run.
        mHandlerHandler.removeCallbacks(mqttConnectRunnable);
        if (isFinishing) {
            return;
        }
        try {
            if (mqttClient == null) {
                DLog.d(TAG, "mqttClient == null");
                if (!TextUtils.isEmpty(clientId)) {
                    DLog.i(TAG, "mqtt1 clientId =" + clientId);
                    // Shares a lock with onDestroy, which nulls mDataStore, mOpts and mqttClient;
                    // the null checks stop an attempt that races with teardown.
                    synchronized (this) {
                        if (mDataStore == null) {
                            return;
                        }
                        mqttClient = new MqttClient(MQTT_COMPLETE_URL, clientId, mDataStore);
                        // Paho's time-to-wait bounds how long blocking client actions wait, here
                        // between 3000 and 10000 ms.
                        mqttClient.setTimeToWait(timeToWait);
                        mqttClient.setCallback(this);
                        if (mOpts == null) {
                            return;
                        }
                        // Blocks this thread until connected or the 15 s connection timeout ends;
                        // a failure throws into the catches below.
                        mqttClient.connect(mOpts);
                        DLog.d(TAG, "mqttClient1 connect");
                        // Resubscription is deferred 2 s on the same thread rather than done
                        // inline.
                        postSubscribeAllTopic(DEFAULT_POST_DELAYED);
                    }
                    DLog.d(TAG, "mqttClient1 = null" +
                            " ,push connection success");
                } else {
                    DLog.d(TAG, "mqtt1 clientId = null");
                    // Without a user name no client can be built, so the name is re-read and the
                    // attempt retried in 2 s for as long as it stays empty.
                    mHandlerHandler.removeCallbacks(mqttConnectRunnable);
                    clientId = SipInfoManager.getInstance().getSipUserName();
                    mHandlerHandler.postDelayed(mqttConnectRunnable, DEFAULT_POST_DELAYED);
                    DLog.d(TAG, "1、push connection failed");
                }
            } else {
                DLog.d(TAG, "mqttClient != null");
                if (!TextUtils.isEmpty(clientId)) {
                    DLog.i(TAG, "mqtt2 clientId=" + clientId);
                    if (mqttClient == null) {
                        return;
                    }
                    // An existing client that dropped is reconnected with the same id and options,
                    // then resubscribed inline on this thread.
                    if (!mqttClient.isConnected()) {
                        synchronized (this) {
                            if (mqttClient == null) {
                                return;
                            }
                            mqttClient.setTimeToWait(timeToWait);
                            if (mOpts == null) {
                                return;
                            }
                            mqttClient.connect(mOpts);
                            DLog.d(TAG, "mqttClient2 connect");
                            mqttClient.setCallback(this);
                        }
                        subscribeAllTopic();
                        DLog.d(TAG, "mqttClient2 != null" +
                                " ,push connection success");
                    } else {
                        // Already connected: the callback is re-registered and resubscription is
                        // scheduled in 2 s.
                        mqttClient.setCallback(this);
                        postSubscribeAllTopic(DEFAULT_POST_DELAYED);
                        DLog.d(TAG, "mqttClient3 != null" +
                                " ,push connection success");
                    }
                } else {
                    DLog.d(TAG, "mqtt2 clientId = null");
                    DLog.d(TAG, "2、push connection failed");
                    mHandlerHandler.removeCallbacks(mqttConnectRunnable);
                    clientId = SipInfoManager.getInstance().getSipUserName();
                    mHandlerHandler.postDelayed(mqttConnectRunnable, DEFAULT_POST_DELAYED);
                }
            }
        } catch (MqttException mqttex) {
            mqttex.printStackTrace();
            DLog.d(TAG, "3、push connection failed:" + mqttex.getMessage());
            // A retry is scheduled only while the network is up. Because calculateTimeToWait runs
            // afterwards in finally, the first error retry after connect() waits 2000 ms and the
            // next waits 2400 ms.
            if (NetWorkUtils.isNetWorkEnable(JalnelixSDKManager.getApp()) && !isFinishing) {
                mHandlerHandler.removeCallbacks(mqttConnectRunnable);
                mHandlerHandler.postDelayed(mqttConnectRunnable, timeErrorPostDelayed);
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            DLog.d(TAG, "3、push connection failed Throwable");
            if (NetWorkUtils.isNetWorkEnable(JalnelixSDKManager.getApp()) && !isFinishing) {
                mHandlerHandler.removeCallbacks(mqttConnectRunnable);
                mHandlerHandler.postDelayed(mqttConnectRunnable, timeErrorPostDelayed);
            }
        } finally {
            // Runs on every exit, including success and early returns, so the delays also grow
            // after a successful connect until connect() resets them.
            calculateTimeToWait();
        }
    }

    void postSubscribeAllTopic(final long delay) {
        if (mHandlerHandler == null || isFinishing) {
            return;
        }
        mHandlerHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                subscribeAllTopic();
            }
        }, delay);
    }

    void subscribeAllTopic() {
        // Nothing happens when TopicManager holds no topics; subscribe itself returns false unless
        // connected.
        if (!TopicManager.instance().isTopicEmpty()) {
            String[] topics = TopicManager.instance().getTopics();
            subscribe(topics, getQos(topics));
        }
    }

    /**
     * 向Mqtt推送消息
     * @param topic
     * @param message
     * @return
     */
    @Override
    public boolean publish(String topic, MqttMessage message) {
        // Messages are not queued: false comes back when disconnected or when Paho throws
        // MqttException.
        if (mqttClient != null && mqttClient.isConnected()) {
            DLog.d(TAG, "publish message qos: " + message.getQos());
            try {
                mqttClient.publish(topic, message);
                return true;
            } catch (MqttException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * 监听指定topic
     * @param topics
     * @return 设置结果
     */
    public boolean subscribe(String[] topics) {
        final int[] qos = getQos(topics);
        return subscribe(topics, qos);
    }

    /**
     * Gives every topic QoS 2 (exactly once); an empty array gives an empty result.
     */
    public int[] getQos(String[] topics) {
        final int[] qos = new int[topics.length];
        for (int i = 0; i < topics.length; i++) {
            qos[i] = 2;
        }
        return qos;
    }

    /**
     * 监听指定topic
     * @param topics 监听的topic
     * @param qos 监听的服务质量
     * @return 监听结果
     */
    public boolean subscribe(String[] topics, int[] qos) {
        DLog.d(TAG, "subscribe: topics.size = " + (topics != null ? topics.length : 0));
        if (DLog.isDebug) {
            DLog.i(TAG, Arrays.toString(topics));
        }
        // Topics requested while disconnected are not remembered here, though subscribeAllTopic
        // re-applies TopicManager's list after a reconnect.
        if (mqttClient != null && mqttClient.isConnected() && !isFinishing) {
            try {
                mqttClient.subscribe(topics, qos);
                return true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * 取消订阅
     * @param topics 取消的topic
     * @return
     */
    public boolean unsubscribe(String[] topics) {
        DLog.d(TAG, "unsubscribe: topics.size = " + (topics != null ? topics.length : 0));
        if (DLog.isDebug) {
            DLog.i(TAG, Arrays.toString(topics));
        }
        // Unlike subscribe, there is no connected or isFinishing check, and only MqttException is
        // caught, so other exceptions reach the caller.
        if (mqttClient != null) {
            try {
                mqttClient.unsubscribe(topics);
                return true;
            } catch (MqttException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    public void execute(Runnable executeRunnable) {
        if (isFinishing) {
            return;
        }
        if (mHandlerHandler == null || mHandlerHandler.getLooper() == null) {
            return;
        }
        // The runnable runs after any work already queued on the MQTT thread, including a connect
        // attempt that is due.
        mHandlerHandler.post(executeRunnable);
    }

    /**
     * 处理订阅和取消订阅
     * @param subscribe 订阅
     * @param unsubscribe 取消订阅
     */
    public void postExecute(final String[] subscribe, final String[] unsubscribe) {
        // Skips posting when there is nothing to do, treating null and empty arrays alike.
        if (isArrayEmpty(subscribe) && isArrayEmpty(unsubscribe)) {
            return;
        }
        execute(new Runnable() {
            @Override
            public void run() {
                // Unsubscribe runs before subscribe, so a topic in both arrays ends up subscribed;
                // for example, unsubscribe {"a"} with subscribe {"a","b"} leaves a and b
                // subscribed.
                if (!isArrayEmpty(unsubscribe)) {
                    unsubscribe(unsubscribe);
                }
                if (!isArrayEmpty(subscribe)) {
                    subscribe(subscribe);
                }
            }
        });
    }

    static boolean isArrayEmpty(Object[] arrays) {
        return arrays == null || arrays.length == 0;
    }

    @Override
    public void onDestroy() {
        // Set first so that runnables already queued, or one running now, see it and stop.
        isFinishing = true;
        DLog.d(TAG, "mqtt destroy");
        if (mqttConnectRunnable != null && mHandlerHandler != null) {
            mHandlerHandler.removeCallbacks(mqttConnectRunnable);
        }
        synchronized (this) {
            if (mDataStore != null) {
                mDataStore = null;
            }
            if (mOpts != null) {
                mOpts = null;
            }
            if (mqttClient != null) {
                // The callback is cleared before disconnecting so that no further Paho events
                // reach the listeners or reschedule a connect.
                mqttClient.setCallback(null);
                if (mqttClient.isConnected()) {
                    try {
                        forceClose(mqttClient);
                    } catch (MqttException e) {
                        e.printStackTrace();
                    }
                }
                mqttClient = null;
            }
        }
        if (mHandlerHandler != null) {
            // Quitting the looper ends the thread and discards messages still queued, including
            // delayed subscribe runnables.
            mHandlerHandler.getLooper().quit();
        }
    }

    private void forceClose(MqttClient mqttClient) throws MqttException {
        if (mqttClient == null) {
            return;
        }
        try {
            // A graceful disconnect allows 3000 ms to quiesce. On any failure it falls back to a
            // forced disconnect, whose errors are swallowed.
            mqttClient.disconnect(3 * 1000);
        } catch (Exception ex) {
            ex.printStackTrace();
            try {
                mqttClient.disconnectForcibly(3 * 1000);
            } catch (Throwable throwable) {
                // ignored
            }
        }
    }

    // Reconnects when the network is available and forwards the event to the registered callbacks
    @Override
    public void connectionLost(Throwable cause) {
        DLog.d(TAG, "mqtt connect lost");
        // A reconnect is scheduled in 2 s only while the network is up, and backoff is not reset
        // here.
        if (NetWorkUtils.isNetWorkEnable(JalnelixSDKManager.getApp())) {
            mHandlerHandler.removeCallbacks(mqttConnectRunnable);
            if (!isFinishing) {
                mHandlerHandler.postDelayed(mqttConnectRunnable, DEFAULT_POST_DELAYED);
            }
        }
        // Listener exceptions are swallowed so that one failing listener does not stop the rest.
        for (MqttConnectionCallBack callBack : mqttConnectionCallBackList) {
            try {
                callBack.connectionLost(cause);
            } catch (Exception ignored) {
            }
        }
    }

    // Forwards the message to the registered callbacks
    @Override
    public void messageArrived(String topic, MqttMessage message) {
        DLog.d(TAG, "new mqtt message " + mqttConnectionCallBackList.size());
        for (MqttConnectionCallBack callBack : mqttConnectionCallBackList) {
            try {
                callBack.messageArrived(topic, message);
            } catch (Exception ignored) {
            }
        }
    }

    // Forwards the delivery token to the registered callbacks
    @Override
    public void deliveryComplete(IMqttDeliveryToken token) {
        for (MqttConnectionCallBack callBack : mqttConnectionCallBackList) {
            try {
                callBack.deliverComplete(token);
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * 添加回调
     * @param callBack
     */
    @Override
    public void addMqttConnectionCallBack(MqttConnectionCallBack callBack) {
        if (!mqttConnectionCallBackList.contains(callBack)) {
            mqttConnectionCallBackList.add(callBack);
        }
    }
    /**
     * 删除回调
     * @param callBack
     */
    @Override
    public void removeMqttConnectionCallBack(MqttConnectionCallBack callBack) {
        mqttConnectionCallBackList.remove(callBack);
    }

    /**
     * 处理topic的订阅和取消订阅。
     * @param subscribe 订阅
     * @param unsubscribe 取消
     */
    @Override
    public void subscribeAndUnsubscribeTopic(String[] subscribe, String[] unsubscribe) {
        // Work is posted to the MQTT thread, so this returns before any request reaches the
        // broker.
        postExecute(subscribe, unsubscribe);
    }

    void calculateTimeToWait() {
        // calculate the time of MQTT connect wait
        timeToWait *= timeFactor;
        if (timeToWait > MAX_CONNECT_WAIT) {
            timeToWait = MAX_CONNECT_WAIT;
        } else if (timeToWait < MIN_CONNECT_WAIT) {
            timeToWait = MIN_CONNECT_WAIT;
        }

        // The retry delay grows the same way: 2000 → 2400 → 2880 → 3456 → 4147 and so on, capped
        // at 10000.
        timeErrorPostDelayed *= timeFactor;
        if (timeErrorPostDelayed > MAX_CONNECT_WAIT) {
            timeErrorPostDelayed = MAX_CONNECT_WAIT;
        } else if (timeErrorPostDelayed < DEFAULT_POST_DELAYED) {
            timeErrorPostDelayed = DEFAULT_POST_DELAYED;
        }
    }

    void resetTimeToWait() {
        // Same value as MIN_CONNECT_WAIT.
        timeToWait = 3000;
        timeErrorPostDelayed = DEFAULT_POST_DELAYED;
    }
}
