/*
 * Wraps one private SharedPreferences file with typed put and get helpers. Every put goes through
 * commit, so it writes to disk on the calling thread and returns whether the write succeeded,
 * while gets read the in-memory copy the platform keeps. The forms without a Context need
 * BaseApplication to have been attached first.
 */
package lenovo.sport.common;

import android.content.Context;
import android.content.SharedPreferences;

import lenovo.sport.common.base.BaseApplication;

/**
 * Small values kept in the app's SharedPreferences file. The forms without a Context use the
 * application. A missing int or long reads as -1 (or the given default), a missing String as null.
 */
public final class PreferencesUtils {

    public static final String PREFERENCE_NAME = "lenovo_sport_preferences";

    private PreferencesUtils() {
    }

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    public static boolean putString(Context context, String key, String value) {
        // commit rather than apply: the result is known when this returns, at the cost of blocking
        // on disk I/O.
        return sp(context).edit().putString(key, value).commit();
    }

    public static boolean putString(String key, String value) {
        return putString(BaseApplication.getContext(), key, value);
    }

    public static String getString(Context context, String key) {
        return getString(context, key, null);
    }

    public static String getString(Context context, String key, String defaultValue) {
        return sp(context).getString(key, defaultValue);
    }

    public static String getString(String key) {
        return getString(BaseApplication.getContext(), key);
    }

    public static boolean putInt(Context context, String key, int value) {
        return sp(context).edit().putInt(key, value).commit();
    }

    public static boolean putInt(String key, int value) {
        return putInt(BaseApplication.getContext(), key, value);
    }

    public static int getInt(Context context, String key) {
        // -1 is the default, so a stored -1 and a missing key read the same; pass another default
        // where -1 is a real value.
        return getInt(context, key, -1);
    }

    public static int getInt(Context context, String key, int defaultValue) {
        // As with any SharedPreferences read, a key stored under another type throws
        // ClassCastException.
        return sp(context).getInt(key, defaultValue);
    }

    public static int getInt(String key) {
        return getInt(BaseApplication.getContext(), key);
    }

    public static boolean putLong(Context context, String key, long value) {
        return sp(context).edit().putLong(key, value).commit();
    }

    public static long getLong(Context context, String key) {
        return getLong(context, key, -1);
    }

    public static long getLong(Context context, String key, long defaultValue) {
        return sp(context).getLong(key, defaultValue);
    }
}
