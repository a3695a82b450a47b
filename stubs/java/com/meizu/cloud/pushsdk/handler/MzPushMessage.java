/*
 * Holds a notification's title, content and self-defined string; only the self-defined string has
 * a getter, and toString shows all three.
 */
package com.meizu.cloud.pushsdk.handler;

/** Stand-in for a Meizu notification as the SDK hands it to the app. */
public class MzPushMessage {
    private final String title;
    private final String content;
    private final String selfDefineContentString;

    public MzPushMessage(String title, String content, String selfDefineContentString) {
        this.title = title;
        this.content = content;
        this.selfDefineContentString = selfDefineContentString;
    }

    public String getSelfDefineContentString() {
        return selfDefineContentString;
    }

    @Override
    public String toString() {
        return "MzPushMessage{title=" + title + ", content=" + content + ", selfDefine=" + selfDefineContentString + "}";
    }
}
