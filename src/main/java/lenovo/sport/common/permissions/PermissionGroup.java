/*
 * Chooses each permission array once, when the class first loads, by comparing
 * Build.VERSION.SDK_INT with the level the permission needs; every caller then gets those same
 * array instances. getFilePermissions instead builds a new array on each call. MultipleBuild
 * gathers any of these arrays into an insertion-ordered set and turns it into one array for a
 * single request.
 */
package lenovo.sport.common.permissions;

import android.Manifest;
import android.os.Build;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;

/**
 * The runtime permissions each feature asks for, grouped by feature, for the Android version the
 * app runs on. {@link MultipleBuild} joins several groups into one request.
 */
public final class PermissionGroup {

    private PermissionGroup() {
    }

    public static final String[] CAMERA_PERMISSIONS = {Manifest.permission.CAMERA};

    /**
     * Below Android 12 this same instance is also BLE_PERMISSIONS, and below Android 10 it is also
     * BACK_LOCATION_PERMISSIONS, so a request that joins them on an old version holds each
     * location permission once.
     */
    public static final String[] LOCATION_PERMISSIONS = {
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

    /** Scanning and connecting the watch: the Bluetooth permissions from Android 12, location before. */
    public static final String[] BLE_PERMISSIONS = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
            ? new String[]{Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT}
            : LOCATION_PERMISSIONS;

    /** Location while in the background (from Android 10), asked after the foreground one. */
    public static final String[] BACK_LOCATION_PERMISSIONS = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
            ? new String[]{Manifest.permission.ACCESS_BACKGROUND_LOCATION}
            : LOCATION_PERMISSIONS;

    /** Incoming-call reminders on the watch, and hanging up from it. */
    public static final String[] CALL_PERMISSIONS = {
            Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_CALL_LOG, Manifest.permission.CALL_PHONE};

    public static final String[] CONTACTS_PERMISSIONS = {Manifest.permission.READ_CONTACTS};

    /** SMS reminders on the watch. */
    public static final String[] SMS_PERMISSIONS = {Manifest.permission.RECEIVE_SMS, Manifest.permission.READ_SMS};

    /** Reading and saving pictures, videos and audio: media permissions from Android 13, storage before. */
    public static String[] getFilePermissions() {
        // Checked on each call; Android 13 is API 33.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO,
                    Manifest.permission.READ_MEDIA_AUDIO};
        }
        return new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    }

    /** Joins groups into one array, each permission once, in the order first appended. */
    public static class MultipleBuild {
        /**
         * A LinkedHashSet drops a permission that is already present and keeps first-insertion
         * order. On Android 11, appending CAMERA_PERMISSIONS, LOCATION_PERMISSIONS and
         * BLE_PERMISSIONS gives CAMERA, ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION.
         */
        private final LinkedHashSet<String> permissions = new LinkedHashSet<>();

        public MultipleBuild append(String[] group) {
            // A null group throws NullPointerException here, because Arrays.asList needs an array.
            permissions.addAll(Arrays.asList(group));
            // Returning this lets appends chain before build().
            return this;
        }

        public String[] build() {
            // Makes a new array each time, so build can be called again after more appends; an
            // empty builder gives a zero-length array.
            return new ArrayList<>(permissions).toArray(new String[0]);
        }
    }
}
