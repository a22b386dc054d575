/*
 * Holds the Application and debug flag in static fields. They read null and false until init is
 * called, and any later init overwrites both; ExampleApp calls it before building any loader.
 */
package com.xm.ark.adcore.core;

import android.app.Application;

/**
 * 广告核心的运行环境，由宿主应用在启动时初始化
 */
public final class AdCoreRuntime {

    private static Application application;

    private static boolean debug;

    private AdCoreRuntime() {
    }

    public static void init(Application application, boolean debug) {
        AdCoreRuntime.application = application;
        AdCoreRuntime.debug = debug;
    }

    public static Application getApplication() {
        return application;
    }

    public static boolean isDebug() {
        return debug;
    }
}
