package com.jalnelix.mqtt;

/**
 * 同时订阅或取消topic
 */
public interface IMqttSubscribeAndUnsubscribeTopic {

    /**
     * 同时订阅或取消topic
     * @param subscribe 订阅
     * @param unsubscribe 取消
     */
    void subscribeAndUnsubscribeTopic(String[] subscribe, String[] unsubscribe);
}
