// Stand-in for the Bluetrum SDK (com.bluetrum), written from the app's calls: the watch vendor's OTA protocol and PAR image format are not available here.
package com.bluetrum.abpartool;

import android.graphics.Bitmap;

public class ParTool {
    /** The PAR encoder is not available: returns null, no image data. */
    public static byte[] bitmapToPar(Bitmap bitmap, boolean compress, boolean alpha, boolean rotate) {
        return null;
    }
}
