package com.coloros.mcssdk.mode;

/** Stand-in for the OPPO push SDK's a notification message of the app. */
public class AppMessage extends BaseMode {
    public AppMessage(String content) {
        super(content);
    }
}
