package com.xiaomi.channel.commonutils.logger;

/** Stand-in for the Xiaomi push SDK's logging hook (the SDK is served by no registry). */
public interface LoggerInterface {
    void setTag(String tag);

    void log(String content, Throwable t);

    void log(String content);
}
