/*
 * Records an event only by writing it to the info log under the EventTracker tag.
 */
package com.test.rommatch.util;

import android.util.Log;

public class EventTracker {

    private static final String TAG = "EventTracker";

    /** 记录事件（写日志） */
    public static void track(String event) {
        Log.i(TAG, event);
    }
}
