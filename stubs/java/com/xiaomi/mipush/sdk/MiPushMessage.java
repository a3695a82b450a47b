package com.xiaomi.mipush.sdk;

import android.os.Bundle;

/** Stand-in for a message of the Xiaomi push service, as the SDK hands it to the app. */
public class MiPushMessage {
    private final Bundle fields;

    MiPushMessage(Bundle fields) {
        this.fields = fields;
    }

    public String getContent() {
        return fields.getString("content");
    }

    public String getTopic() {
        return fields.getString("topic");
    }

    public String getAlias() {
        return fields.getString("alias");
    }

    public String getUserAccount() {
        return fields.getString("userAccount");
    }

    @Override
    public String toString() {
        return "MiPushMessage{content=" + getContent() + ", alias=" + getAlias() + "}";
    }
}
