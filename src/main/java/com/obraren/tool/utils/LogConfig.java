/*
 * Keeps one process-wide debug flag in a static field; it reads false until setDebug is called.
 */
package com.obraren.tool.utils;

/**
 * 日志开关
 */
public final class LogConfig {

    private static boolean debug;

    private LogConfig() {
    }

    public static void setDebug(boolean debug) {
        LogConfig.debug = debug;
    }

    public static boolean isDebug() {
        return debug;
    }
}
