/*
 * Reads the id from preferences and, when it is missing or empty, makes and stores a new one.
 */
package lenovo.sport.common.utils;

import android.content.Context;
import android.text.TextUtils;

import java.util.UUID;

import lenovo.sport.common.PreferencesUtils;

/**
 * An id of this installation for the analytics reports: a random UUID made on first use and
 * kept, so it stays the same until the app's data is cleared.
 */
public final class DeviceIdUtils {

    private static final String KEY = "device_uuid";

    private DeviceIdUtils() {
    }

    /**
     * synchronized makes the read and the write one step within the process, so two first calls
     * cannot store two different ids.
     */
    public static synchronized String getUUID(Context context) {
        String id = PreferencesUtils.getString(context, KEY);
        if (TextUtils.isEmpty(id)) {
            id = UUID.randomUUID().toString();
            PreferencesUtils.putString(context, KEY, id);
        }
        return id;
    }
}
