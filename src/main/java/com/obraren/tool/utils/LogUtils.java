/*
 * Keeps its own static debug flag, separate from LogConfig's, so setting one never changes the
 * other; both start false.
 */
package com.obraren.tool.utils;

/**
 * 日志工具的开关
 */
public final class LogUtils {

    private static boolean debug;

    private LogUtils() {
    }

    public static void setDebug(boolean debug) {
        LogUtils.debug = debug;
    }

    public static boolean isDebug() {
        return debug;
    }
}
