/*
 * Holds string keys shared by the push code: a broadcast action for received messages, extra names
 * for message id, parcel and destination, and an expiry flag name.
 */
package com.jalnelix.mqtt;

public interface MqttServiceConstants {
    
    public static final String TAG = "MqttService";
    public static final String VERSION = "v0";

    /**
     * The name of the broadcast intent action indicating a received message.
     */
    public static final String CALLBACK_TO_RECEIVER = "com.doordusdk.mobile.push";
    public static final String CALLBACK_MESSAGE_ID = "MqttService.messageId";
    public static final String CALLBACK_MESSAGE_PARCEL = "MqttService.PARCEL";
    public static final String CALLBACK_DESTINATION_NAME = "MqttService.destinationName";

    /**
     * Interface fields without modifiers are still public static final.
     */
    static final String MESSAGE_ID = "messageId";
    static final String DESTINATION_NAME = "destinationName";
    
    static final String MQTT_FLAG_EXPIRED = "isExpired";

}
