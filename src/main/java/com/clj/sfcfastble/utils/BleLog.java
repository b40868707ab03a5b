/*
 * Sends messages to Android's Log under one fixed tag, at debug, info, warning or error level.
 * Each method drops null messages and logs nothing while the shared static isPrint flag is false.
 */
package com.clj.sfcfastble.utils;

import android.util.Log;

public final class BleLog {

    private static final String defaultTag = "FastBle";

    public static boolean isPrint = true;

    public static void d(String message) {
        if (isPrint && message != null) {
            Log.d(defaultTag, message);
        }
    }

    public static void i(String message) {
        if (isPrint && message != null) {
            Log.i(defaultTag, message);
        }
    }

    public static void w(String message) {
        if (isPrint && message != null) {
            Log.w(defaultTag, message);
        }
    }

    public static void e(String message) {
        if (isPrint && message != null) {
            Log.e(defaultTag, message);
        }
    }
}
