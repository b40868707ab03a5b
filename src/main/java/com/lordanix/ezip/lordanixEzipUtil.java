/*
 * Converts PNG bytes to the watch's ezip image bytes for a colour type and board type; the method
 * only logs a warning with the input size and colour type and returns an empty array.
 */
package com.lordanix.ezip;

import android.util.Log;

/**
 * STAND-IN for the watch vendor's ezip image encoder, which is native code (a JNI library) that is
 * not in this project; its compressed format is not shown by any caller, so it is not rebuilt.
 * pngToEzip logs that and returns an empty image, so the callers' flows run to their end and the
 * watch refuses the empty file.
 */
public class lordanixEzipUtil {

    private static final String TAG = "lordanixEzipUtil";

    /**
     * @param png        PNG file bytes
     * @param colorType  target colour format, such as "rgb888" or "rgb565"
     * @param boardType  the watch's board type
     * @return the ezip bytes; empty with this stand-in
     */
    public static byte[] pngToEzip(byte[] png, String colorType, int eColor, int binType, int boardType) {
        // A null png is logged as 0 bytes rather than throwing.
        Log.w(TAG, "ezip encoder is not available in this build (stand-in); "
                + (png == null ? 0 : png.length) + " PNG bytes as " + colorType + " give an empty image");
        // A zero-length array, never null, so callers can read its length without a null check.
        return new byte[0];
    }
}
