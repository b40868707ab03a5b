/*
 * Static helpers with no state of their own. Pictures arrive from files, Base64 text, videos or a
 * picked image; they are scaled, cropped, turned or cut round; and they leave as JPEG bytes, a
 * gallery entry or pixel hex for the watch. The BMP route pairs the bottom-up pixel order with the
 * byte-swapped splitter and puts getBmpHead's bytes in front.
 */
package lenovo.sport.common.utils;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Pictures for the watch: scaling, cropping, round faces, and the pixel data the watch takes.
 * <p>
 * Pixel data is RGB565, 2 bytes a pixel, written as hex text: {@link #getHexPixels} gives 4 hex
 * digits a pixel (high byte first) row by row from the top, {@link #hexString_16_to_8} cuts that
 * text into one 2-digit string a byte, {@link #split} cuts the bytes into blocks. The BMP form
 * ({@link #getBmpHead}, {@link #getHexPixelsReverse}, {@link #hexString_16_to_8_reverse}) has the
 * rows from the bottom and the low byte of each pixel first, after a 16-bit BMP header.
 */
public final class BitmapUtils {

    private BitmapUtils() {
    }

    /**
     * Aspect ratio is not kept: a 200x100 picture scaled to 240x240 is stretched; filter true
     * smooths the result.
     */
    public static Bitmap scale(Bitmap bitmap, int width, int height) {
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    public static Bitmap getBitmap(String path) {
        return BitmapFactory.decodeFile(path);
    }

    /** The picture file decoded with 8 bits a colour (no alpha loss, no 565). */
    public static Bitmap getBitmapRgb(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        return BitmapFactory.decodeFile(path, options);
    }

    /** A picture sent as Base64 text, with or without a "data:image/...;base64," prefix. */
    public static Bitmap base64ToBitmap(String base64) {
        if (TextUtils.isEmpty(base64)) return null;
        int comma = base64.indexOf(',');
        // Only a comma after a "data:" start is cut. Plain Base64 has no comma, so it passes
        // whole, while "data:image/png;base64,AAAA" keeps only "AAAA".
        if (base64.startsWith("data:") && comma > 0) base64 = base64.substring(comma + 1);
        // Malformed Base64 throws IllegalArgumentException here; bytes that are no picture give
        // null from decodeByteArray.
        byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    /** The centre {@code width} x {@code height} of the picture (at most the whole picture). */
    public static Bitmap cropBitmap(Bitmap bitmap, int width, int height) {
        int w = Math.min(width, bitmap.getWidth());
        int h = Math.min(height, bitmap.getHeight());
        // The offsets centre the cut: a 300x200 picture asked for 240x240 gives w 240, h 200 and
        // origin (30, 0).
        return Bitmap.createBitmap(bitmap, (bitmap.getWidth() - w) / 2, (bitmap.getHeight() - h) / 2, w, h);
    }

    /** As {@link #cropBitmap}, for the map picture of the navigation. */
    public static Bitmap cropNaviBitmap(Bitmap bitmap, int width, int height) {
        return cropBitmap(bitmap, width, height);
    }

    /** The centre square of the picture cut to a circle, transparent outside. */
    public static Bitmap getCircleBitmap(Bitmap bitmap) {
        return circle(bitmap, Color.TRANSPARENT);
    }

    /** As {@link #getCircleBitmap}, black outside the circle (for screens without transparency). */
    public static Bitmap getCircleBitmap2(Bitmap bitmap) {
        return circle(bitmap, Color.BLACK);
    }

    private static Bitmap circle(Bitmap bitmap, int outside) {
        int size = Math.min(bitmap.getWidth(), bitmap.getHeight());
        Bitmap square = cropBitmap(bitmap, size, size);
        Bitmap out = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // An opaque circle is drawn first; SRC_IN then keeps the picture only where that circle
        // has alpha, so the corners stay transparent and the edge is antialiased.
        canvas.drawCircle(size / 2f, size / 2f, size / 2f, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(square, 0, 0, paint);
        // DST_OVER paints the colour behind what is already drawn, so it fills only the corners
        // and the partly transparent edge.
        if (outside != Color.TRANSPARENT) canvas.drawColor(outside, PorterDuff.Mode.DST_OVER);
        return out;
    }

    public static Bitmap mirrorBitmap(Bitmap bitmap) {
        Matrix m = new Matrix();
        // Scale -1 on x flips left to right; createBitmap moves the flipped bounds back to the
        // origin, so no translate is needed.
        m.setScale(-1, 1);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
    }

    /** The picture turned clockwise by {@code degrees}. */
    public static Bitmap rotatingImage(Bitmap bitmap, int degrees) {
        Matrix m = new Matrix();
        // For angles that are not a multiple of 90, the result grows to the turned picture's
        // bounding box, with transparent corners.
        m.postRotate(degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
    }

    /** The first frame of a video file, or null. */
    public static Bitmap getLocalVideoBitmap(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            return retriever.getFrameAtTime();
        } catch (Exception e) {
            return null;
        } finally {
            // release runs on every path, the null return included; an error from it is swallowed,
            // so it cannot replace the result.
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    /** The picture file as JPEG, its quality lowered by {@code step} until it fits {@code maxBytes}. */
    public static byte[] compressImageToSize(String path, int maxBytes, int step) {
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        // The loop stops before quality would reach 0, so the result can stay above maxBytes: with
        // step 10 it tries 100, 90 and so on down to 10, each try measured alone after reset.
        while (out.size() > maxBytes && quality - step > 0) {
            quality -= step;
            out.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        return out.toByteArray();
    }

    /** Saves the picture to the gallery as JPEG named {@code name} (a time stamp if empty). */
    public static boolean saveBitmap(Context context, Bitmap bitmap, String name) {
        if (bitmap == null) return false;
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME,
                TextUtils.isEmpty(name) ? System.currentTimeMillis() + ".jpg" : name);
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        // insert gives null when the provider refuses the row, and false comes back before
        // anything is written.
        if (uri == null) return false;
        try (OutputStream os = context.getContentResolver().openOutputStream(uri)) {
            return os != null && bitmap.compress(Bitmap.CompressFormat.JPEG, 100, os);
        } catch (Exception e) {
            return false;
        }
    }

    /** The text of the QR code in the picture at {@code uri}, or null if none is found. */
    public static String analysisQr(Uri uri, Context context) {
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            if (bitmap == null) return null;
            int w = bitmap.getWidth();
            int h = bitmap.getHeight();
            int[] pixels = new int[w * h];
            bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
            // getPixels gives ARGB ints, RGBLuminanceSource turns them into grey levels, and
            // HybridBinarizer sets its black threshold per local block, which copes with uneven
            // light.
            BinaryBitmap binary = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels)));
            // MultiFormatReader tries every format it knows, so a barcode's text can come back
            // too; when nothing is found, it throws, and the catch turns that into null.
            return new MultiFormatReader().decode(binary).getText();
        } catch (Exception e) {
            return null;
        }
    }

    private static int rgb565(int argb) {
        // Keeps the top 5, 6 and 5 bits of red, green and blue and drops alpha; the masks also
        // clear what the signed shift brings in. Example: 0xFF336699 gives 0x3000 | 0x0320 |
        // 0x0013 = 0x3333.
        return ((argb >> 8) & 0xF800) | ((argb >> 5) & 0x07E0) | ((argb >> 3) & 0x001F);
    }

    /** The pixels (w x h, row by row from the top) as RGB565, 4 hex digits each. */
    public static String getHexPixels(int[] pixels, int w, int h) {
        StringBuilder sb = new StringBuilder(w * h * 4);
        // %04x gives lower-case digits with leading zeros, so each pixel is exactly 4 characters;
        // a 240x240 picture makes 230,400.
        for (int i = 0; i < w * h; i++) sb.append(String.format("%04x", rgb565(pixels[i])));
        return sb.toString();
    }

    /** As {@link #getHexPixels}, the rows from the bottom (BMP order). */
    public static String getHexPixelsReverse(int[] pixels, int w, int h) {
        StringBuilder sb = new StringBuilder(w * h * 4);
        for (int y = h - 1; y >= 0; y--) {
            // For a 2x2 picture with pixels a, b in the top row and c, d below, the order is c, d,
            // a, b.
            for (int x = 0; x < w; x++) sb.append(String.format("%04x", rgb565(pixels[y * w + x])));
        }
        return sb.toString();
    }

    /** Hex text cut into one 2-digit string a byte. */
    public static List<String> hexString_16_to_8(String hex) {
        List<String> list = new ArrayList<>(hex.length() / 2);
        // An odd length drops the last digit: "abc" gives ["ab"].
        for (int i = 0; i + 1 < hex.length(); i += 2) list.add(hex.substring(i, i + 2));
        return list;
    }

    /** As {@link #hexString_16_to_8}, the two bytes of each 4-digit pixel swapped (low byte first). */
    public static List<String> hexString_16_to_8_reverse(String hex) {
        List<String> list = new ArrayList<>(hex.length() / 2);
        for (int i = 0; i + 3 < hex.length(); i += 4) {
            list.add(hex.substring(i + 2, i + 4));
            // The second byte of each pixel goes first: "0a1b" gives ["1b", "0a"], the
            // little-endian order BMP stores. Digits after the last full group of 4 are dropped.
            list.add(hex.substring(i, i + 2));
        }
        return list;
    }

    /** The 66-byte header of a 16-bit (RGB565, bit fields) BMP of w x h, one hex string a byte. */
    public static List<String> getBmpHead(int w, int h) {
        int dataSize = w * h * 2;
        // Pairs of a value and its width in bytes; the widths add up to 14 for the file header, 40
        // for the info header and 12 for the masks. A positive height means rows run from the
        // bottom, matching getHexPixelsReverse.
        int[] fields = {
                // file header: "BM", file size, reserved, offset of the pixels
                0x42, 1, 0x4D, 1, 66 + dataSize, 4, 0, 4, 66, 4,
                // info header: size, width, height, planes, bits, BI_BITFIELDS, image size,
                // resolution x/y, colours used/important
                40, 4, w, 4, h, 4, 1, 2, 16, 2, 3, 4, dataSize, 4, 0, 4, 0, 4, 0, 4, 0, 4,
                // red, green and blue masks
                0xF800, 4, 0x07E0, 4, 0x001F, 4};
        List<String> list = new ArrayList<>(66);
        for (int i = 0; i < fields.length; i += 2) {
            // Each value goes out low byte first: for 240x240, the file size 115266 is 0x1C242,
            // written as "42", "c2", "01", "00".
            for (int b = 0; b < fields[i + 1]; b++) list.add(String.format("%02x", (fields[i] >> (8 * b)) & 0xFF));
        }
        return list;
    }

    /** The list cut into blocks of {@code size} (the last one shorter). */
    public static List<List<String>> split(List<String> list, int size) {
        List<List<String>> blocks = new ArrayList<>();
        for (int i = 0; i < list.size(); i += size) {
            // Each block is copied out of subList, so it stays valid if the source list changes
            // later; 10 items at size 4 give blocks of 4, 4 and 2, and an empty list gives none.
            blocks.add(new ArrayList<>(list.subList(i, Math.min(list.size(), i + size))));
        }
        return blocks;
    }
}
