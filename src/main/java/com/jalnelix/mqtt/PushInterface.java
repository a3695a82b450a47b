/*
 * Publishes a message to a topic and reports whether it was sent.
 */
package com.jalnelix.mqtt;

import org.eclipse.paho.client.mqttv3.MqttMessage;

public interface PushInterface {
    boolean publish(String topic, MqttMessage message);
}
