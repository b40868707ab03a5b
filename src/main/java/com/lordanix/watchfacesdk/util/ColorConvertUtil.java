/*
 * Helpers for a video preview path: copy a camera YUV_420_888 Image into a packed I420 array,
 * convert I420 to an ARGB Bitmap with integer maths, scale and centre-crop a bitmap to a target
 * size, and compress a bitmap to JPEG. The out array for getI420FromImage must hold
 * width*height*3/2 bytes, the same layout yuv420pToBitmap reads.
 */
package com.lordanix.watchfacesdk.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.media.Image;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;

/** Colour and size conversions of the preview video: camera frame to I420, to bitmap, to JPEG. */
public class ColorConvertUtil {

    /** Copies a YUV_420_888 image into out as I420: the Y plane, then U, then V, without row padding. */
    public static void getI420FromImage(Image image, byte[] out) {
        int width = image.getWidth();
        int height = image.getHeight();
        Image.Plane[] planes = image.getPlanes();
        int offset = 0;
        for (int p = 0; p < 3; p++) {
            // Plane 0 is full-size Y; planes 1 and 2 are U and V at half width and half height,
            // e.g. a 640x480 frame has 320x240 chroma planes.
            int shift = p == 0 ? 0 : 1;
            int planeWidth = width >> shift;
            int planeHeight = height >> shift;
            ByteBuffer buffer = planes[p].getBuffer();
            int rowStride = planes[p].getRowStride();
            int pixelStride = planes[p].getPixelStride();
            for (int row = 0; row < planeHeight; row++) {
                // Row stride may exceed the width because of padding, and pixel stride may be 2
                // when U and V are interleaved, so each byte is fetched by index rather than
                // copied in bulk.
                int rowStart = row * rowStride;
                for (int col = 0; col < planeWidth; col++) {
                    // Absolute get leaves the buffer position unchanged.
                    out[offset++] = buffer.get(rowStart + col * pixelStride);
                }
            }
        }
    }

    /** An ARGB bitmap of an I420 frame (BT.601 limited range). */
    public static Bitmap yuv420pToBitmap(byte[] i420, int width, int height) {
        int[] argb = new int[width * height];
        int uStart = width * height;
        // For 640x480, U starts at 307200 and V at 307200 + 76800 = 384000.
        int vStart = uStart + (width / 2) * (height / 2);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Each 2x2 block of pixels shares one U and one V sample.
                int chroma = (y / 2) * (width / 2) + x / 2;
                // The luma offset of 16 is removed and clamped at 0, so values below black do not
                // go negative.
                int yy = Math.max((i420[y * width + x] & 0xFF) - 16, 0);
                int u = (i420[uStart + chroma] & 0xFF) - 128;
                int v = (i420[vStart + chroma] & 0xFF) - 128;
                // Coefficients are the BT.601 factors times 1024 (1.164, 1.596, 0.813, 0.391,
                // 2.018) and the shift by 10 divides back; e.g. Y=235 with U=V=128 gives yy=219
                // and 1192*219 >> 10 = 254 for each channel.
                int r = clamp((1192 * yy + 1634 * v) >> 10);
                int g = clamp((1192 * yy - 833 * v - 400 * u) >> 10);
                int b = clamp((1192 * yy + 2066 * u) >> 10);
                argb[y * width + x] = Color.rgb(r, g, b);
            }
        }
        return Bitmap.createBitmap(argb, width, height, Bitmap.Config.ARGB_8888);
    }

    private static int clamp(int value) {
        return value < 0 ? 0 : (value > 255 ? 255 : value);
    }

    /** The bitmap scaled to cover width x height, keeping its aspect, and cropped to that size around its centre. */
    public static Bitmap aspectToSize(Bitmap source, int width, int height) {
        // The larger ratio makes the image cover the target in both directions; e.g. 400x300 into
        // 200x200 scales by 0.667 to about 267x200, cropping about 33 pixels off each side.
        float scale = Math.max((float) width / source.getWidth(), (float) height / source.getHeight());
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        // A negative offset on the overflowing side moves the image so its centre lands on the
        // target's centre.
        matrix.postTranslate((width - source.getWidth() * scale) / 2f, (height - source.getHeight() * scale) / 2f);
        Bitmap target = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        new Canvas(target).drawBitmap(source, matrix, null);
        return target;
    }

    /** JPEG bytes (YCbCr colour) of the bitmap at quality 0..100. */
    public static byte[] makeYCbCrJpg(Bitmap bitmap, int quality) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The JPEG stream is built in memory; ByteArrayOutputStream needs no closing.
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        return out.toByteArray();
    }
}
