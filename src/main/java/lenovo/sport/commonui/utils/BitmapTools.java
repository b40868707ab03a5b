/*
 * Static helpers that decode, resize, recompress and capture Android bitmaps. Several methods
 * recycle the bitmap they are given and return a new one, so callers must switch to the returned
 * instance. getImage ends by handing its result to compressImage, and the byte-array scaleImage
 * passes fitting images on to the Bitmap overload.
 */
package lenovo.sport.commonui.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.util.Log;
import android.view.View;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class BitmapTools {
    private static final String TAG = "BitmapUtil";

    /**
     * Decodes imageData so its longer side is near maxEdge. A bounds-only pass reads the size
     * first, and scalePro is the longer side divided by maxEdge. Square images take the height
     * branch and come out maxEdge by maxEdge. Returns null when decoding fails.
     */
    public static Bitmap scaleImage(byte[] imageData, float maxEdge) {
        int imgWidth, imgHeight;
        float scalePro;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        options.inPurgeable = true;
        options.inInputShareable = true;
        BitmapFactory.decodeByteArray(imageData, 0, imageData.length, options);
        if (options.outWidth >= options.outHeight) {
            scalePro = options.outWidth / maxEdge;
        } else {
            scalePro = options.outHeight / maxEdge;
        }
        // An image no larger than maxEdge is decoded in full and then stretched up until its
        // longer side equals maxEdge.
        if (scalePro <= 1) {
            if (options.outWidth > options.outHeight) {
                imgWidth = (int)maxEdge;
                // Integer arithmetic, e.g. 600x400 at maxEdge 1000 gives 1000x666.
                imgHeight = options.outHeight * imgWidth / options.outWidth;
            } else {
                imgHeight = (int)maxEdge;
                imgWidth = options.outWidth * imgHeight / options.outHeight;
            }
            Bitmap bm = BitmapFactory.decodeByteArray(imageData, 0, imageData.length);
            bm = scaleImage(bm, imgWidth, imgHeight);
            if (bm == null) {
                Log.e(TAG, "convertToThumb, decode fail:" + bm);
                return null;
            } else {
                return bm;
            }
        } else {
            // Larger images are subsampled while decoding. For example, 2500x1000 at maxEdge 1000
            // gives scalePro 2.5, inSampleSize 2 and about 1250x500, so the result can stay above
            // maxEdge.
            options.inJustDecodeBounds = false;
            options.inSampleSize = (int)scalePro;
            Bitmap bm = BitmapFactory.decodeByteArray(imageData, 0, imageData.length, options);
            if (bm == null) {
                Log.e(TAG, "convertToThumb, decode fail:" + bm);
                return null;
            } else {
                return bm;
            }
        }
    }

    /**
     * Returns a bitmap stretched to width x height and recycles the input unless it is returned
     * itself (same size), so callers must not use inBitmap afterwards.
     */
    public static Bitmap scaleImage(Bitmap inBitmap, int width, int height) {
        if (inBitmap == null) {
            return null;
        }
        int w = inBitmap.getWidth();
        int h = inBitmap.getHeight();
        Matrix matrix = new Matrix();
        // Width and height scale independently, so the aspect ratio is not kept: 200x100 to
        // 100x100 uses factors 0.5 and 1.0.
        float scaleWidth = ((float)width / w);
        float scaleHeight = ((float)height / h);
        matrix.postScale(scaleWidth, scaleHeight);
        Bitmap newbmp = Bitmap.createBitmap(inBitmap, 0, 0, w, h, matrix, true);
        if (null != inBitmap & !inBitmap.isRecycled() && newbmp != inBitmap) {
            inBitmap.recycle();
        }
        return newbmp;
    }

    /**
     * Lowers JPEG quality until the encoded size is at most 100 KB or quality would drop below 0,
     * then decodes those bytes into a new bitmap and recycles the input. The first loop pass
     * encodes again at quality 100 before stepping to 90, 80 and down to 0.
     */
    public static Bitmap compressImage(Bitmap image) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        int options = 100;
        while (baos.toByteArray().length / 1024 > 100 && options >= 0) {
            baos.reset();
            image.compress(Bitmap.CompressFormat.JPEG, options, baos);
            options -= 10;
        }
        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());
        Bitmap bitmap = BitmapFactory.decodeStream(isBm, null, null);
        try {
            baos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            isBm.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (image != null && !image.isRecycled()) {
            image.recycle();
        }
        return bitmap;
    }

    /**
     * Shrinks bm to fit roughly 480x800, recycles it, then passes the result through
     * compressImage. The source is first encoded as JPEG at quality 100, or at 50 when that
     * exceeds 1 MB, and all later decoding reads those bytes.
     */
    public static Bitmap getImage(Bitmap bm) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bm.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        if (baos.toByteArray().length / 1024 > 1024) {
            baos.reset();
            bm.compress(Bitmap.CompressFormat.JPEG, 50, baos);
        }
        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());
        BitmapFactory.Options newOpts = new BitmapFactory.Options();
        newOpts.inJustDecodeBounds = true;
        // This is a bounds-only decode: bitmap stays null here and only outWidth and outHeight are
        // filled.
        Bitmap bitmap = BitmapFactory.decodeStream(isBm, null, newOpts);
        newOpts.inJustDecodeBounds = false;
        int w = newOpts.outWidth;
        int h = newOpts.outHeight;
        float hh = 800f;
        float ww = 480f;
        int be = 1;
        // Landscape images wider than 480 use width/480 and portrait ones taller than 800 use
        // height/800; square ones keep 1. For example, 1920x1080 gives 4, about 480x270.
        if (w > h && w > ww) {
            be = (int)(newOpts.outWidth / ww);
        } else if (w < h && h > hh) {
            be = (int)(newOpts.outHeight / hh);
        }
        if (be <= 0) {
            be = 1;
        }
        newOpts.inSampleSize = be;
        isBm = new ByteArrayInputStream(baos.toByteArray());
        bitmap = BitmapFactory.decodeStream(isBm, null, newOpts);
        try {
            isBm.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (bm != null && !bm.isRecycled()) {
            bm.recycle();
        }
        return compressImage(bitmap);
    }

    /**
     * Measures the view with no size limits, lays it out at its natural size and returns its
     * drawing cache, which belongs to the view. Any exception gives null.
     */
    public static Bitmap convertViewToBitmap(View view) {
        try {
            int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            view.measure(widthMeasureSpec, heightMeasureSpec);
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
            view.buildDrawingCache();
            return view.getDrawingCache();

        } catch (Exception e) {
            Log.e("liu1113", "convertViewToBitmap    Exception:" + e.getMessage());
            return null;
        }
    }
}
