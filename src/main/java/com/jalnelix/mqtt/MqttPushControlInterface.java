package com.jalnelix.mqtt;

import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.MqttMessage;

/**
 * Mqtt Push 处理
 */
public interface MqttPushControlInterface extends PushInterface, IMqttSubscribeAndUnsubscribeTopic {
    /**
     * 消息处理回调
     */
    interface MqttConnectionCallBack {
        /**
         * 接收到消息
         *
         * @param topic
         * @param message
         * @throws Exception
         */
        void messageArrived(String topic, MqttMessage message) throws Exception;

        /**
         * 推送消息送达处理
         *
         * @param iMqttDeliveryToken
         */
        void deliverComplete(IMqttDeliveryToken iMqttDeliveryToken);

        /**
         * 连接断开
         *
         * @param cause
         */
        void connectionLost(Throwable cause);
    }

    /**
     * Mqtt 销毁
     */
    void onDestroy();

    /**
     * 连接Mqtt
     *
     * @param timeDelayed 连接前的延时
     */
    void connect(long timeDelayed);

    /**
     * 添加回调
     *
     * @param callBack
     */
    void addMqttConnectionCallBack(MqttConnectionCallBack callBack);

    /**
     * 删除回调
     *
     * @param callBack
     */
    void removeMqttConnectionCallBack(MqttConnectionCallBack callBack);

    /**
     * 是否连接
     *
     * @return
     */
    boolean isConnect();
}
