/*
 * Static logging helpers that pass non-null messages to android.util.Log under one fixed tag, all
 * gated by the public isPrint switch, so clearing it silences every level at once.
 */
package lenovo.sport.module.device.lib.utils;

import android.util.Log;

public final class BleLog {
    public static boolean isPrint = true;//是否打印
    private static String defaultTag = "FastBle";

    public static void d(String info) {
        if (isPrint && info!=null) {
            Log.d(defaultTag, info);
        }
    }

    public static void i(String info) {
        if (isPrint && info!=null) {
            Log.i(defaultTag, info);
        }
    }

    public static void w(String info) {
        if (isPrint && info!=null) {
            Log.w(defaultTag, info);
        }
    }

    public static void e(String info) {
        if (isPrint && info!=null) {
            Log.e(defaultTag, info);
        }

    }

}
