package com.coloros.mcssdk.mode;

/** Stand-in for the OPPO push SDK's the answer to a command. */
public class CommandMessage extends BaseMode {
    public CommandMessage(String content) {
        super(content);
    }
}
