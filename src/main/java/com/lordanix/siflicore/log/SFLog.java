/*
 * Static logging front end. Each level writes to Android's Log only while SFLogManager has logging
 * enabled. It always forwards a "[tag] message" string with its SFLogLevel to the registered
 * manager callback, if that callback is still reachable. The formatting overloads run
 * String.format first and then delegate to the plain-message variant.
 */
package com.lordanix.siflicore.log;

import android.util.Log;

public class SFLog {

    public static void i(String TAG, String msg) {
        if (SFLogManager.getInstance().isLogEnable()) {
            Log.i(TAG, msg);
        }
        // Forwarding happens even when console logging is disabled, so a host can still capture
        // every message through its callback.
        callbackLog(SFLogLevel.INFO, TAG, msg);
    }
    public static void i(String TAG, String fmt,Object... args) {
        // args must match fmt, otherwise String.format throws before anything is logged.
        i(TAG,String.format(fmt,args));
    }
    public static void e(String TAG, String msg) {
        if (SFLogManager.getInstance().isLogEnable()) {
            Log.e(TAG, msg);
        }
        callbackLog(SFLogLevel.ERROR, TAG, msg);
    }
    public static void e(String TAG, String fmt,Object... args) {
        e(TAG,String.format(fmt,args));
    }
    public static void d(String TAG, String msg) {
        if (SFLogManager.getInstance().isLogEnable()) {
            Log.d(TAG, msg);
        }
        callbackLog(SFLogLevel.DEBUG, TAG, msg);
    }
    public static void d(String TAG, String fmt,Object... args) {
        d(TAG,String.format(fmt,args));
    }
    public static void w(String TAG, String msg) {
        if (SFLogManager.getInstance().isLogEnable()) {
            Log.w(TAG, msg);
        }
        callbackLog(SFLogLevel.WARNING, TAG, msg);
    }
    public static void w(String TAG, String fmt,Object... args) {
        w(TAG,String.format(fmt,args));
    }

    private static void callbackLog(int level, String sourceKey, String log) {
        SFLogManager.SFLogManagerCallback callback = SFLogManager.getInstance().getCallback();
        // For tag "A" and message "b", the callback receives "[A] b".
        String fixedKeyStr = String.format("[%s] %s", sourceKey, log);
        if (callback != null) {
            callback.onLog(level, fixedKeyStr);
        }
    }
}
