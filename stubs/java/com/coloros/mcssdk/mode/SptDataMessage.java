package com.coloros.mcssdk.mode;

/** Stand-in for the OPPO push SDK's a pass-through (data) message. */
public class SptDataMessage extends BaseMode {
    public SptDataMessage(String content) {
        super(content);
    }
}
