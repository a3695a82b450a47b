package com.coloros.mcssdk.mode;

/** Stand-in for the OPPO push SDK's message base: what the service sent, as text. */
public abstract class BaseMode {
    private final String content;

    protected BaseMode(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{content=" + content + "}";
    }
}
