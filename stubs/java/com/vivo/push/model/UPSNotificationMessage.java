package com.vivo.push.model;

import java.util.Map;

/** Stand-in for a vivo notification as the SDK hands it to the app: the sender's key-value params. */
public class UPSNotificationMessage {
    private final Map<String, String> params;

    public UPSNotificationMessage(Map<String, String> params) {
        this.params = params;
    }

    public Map<String, String> getParams() {
        return params;
    }

    @Override
    public String toString() {
        return "UPSNotificationMessage" + params;
    }
}
