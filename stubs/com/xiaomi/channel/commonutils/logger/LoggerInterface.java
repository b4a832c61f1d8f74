package com.xiaomi.channel.commonutils.logger;

/** Stand-in for MiPush's logger interface (vendor jar, not served). */
public interface LoggerInterface {
    void log(String content);

    void log(String content, Throwable t);

    void setTag(String tag);
}
