// Replacement for MPAndroidChart (com.github.mikephil.charting), written from the app's calls: only the members the app uses.
package com.github.mikephil.charting.utils;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

/** Maps values (x, y) onto pixels of the view port's content rectangle, and back. */
public class Transformer {
    protected final Matrix mMatrixValueToPx = new Matrix();
    protected final Matrix mMatrixPxToValue = new Matrix();
    protected ViewPortHandler mViewPortHandler;

    public Transformer(ViewPortHandler viewPortHandler) {
        mViewPortHandler = viewPortHandler;
    }

    /** Value xMin maps to the content's left edge, yMin to its bottom (its top when inverted). */
    public void prepareMatrix(float xMin, float deltaX, float yMin, float deltaY, boolean inverted) {
        RectF r = mViewPortHandler.getContentRect();
        float sx = deltaX == 0 ? 0 : r.width() / deltaX;
        float sy = deltaY == 0 ? 0 : r.height() / deltaY;
        mMatrixValueToPx.reset();
        mMatrixValueToPx.postTranslate(-xMin, -yMin);
        if (inverted) {
            mMatrixValueToPx.postScale(sx, sy);
            mMatrixValueToPx.postTranslate(r.left, r.top);
        } else {
            mMatrixValueToPx.postScale(sx, -sy);
            mMatrixValueToPx.postTranslate(r.left, r.bottom);
        }
        mMatrixValueToPx.invert(mMatrixPxToValue);
    }

    /** Turns [x0, y0, x1, y1, ...] from values into pixels in place. */
    public void pointValuesToPixel(float[] pts) {
        // This stub applies only the value matrix, so zooming and panning never move a pixel;
        // MPAndroidChart also applies the view port's touch matrix and an offset matrix.
        mMatrixValueToPx.mapPoints(pts);
    }

    public void pathValueToPixel(Path path) {
        path.transform(mMatrixValueToPx);
    }

    public void pixelsToValue(float[] pixels) {
        mMatrixPxToValue.mapPoints(pixels);
    }

    public MPPointD getPixelForValues(float x, float y) {
        float[] pts = {x, y};
        pointValuesToPixel(pts);
        return MPPointD.getInstance(pts[0], pts[1]);
    }

    public MPPointD getValuesByTouchPoint(float x, float y) {
        float[] pts = {x, y};
        pixelsToValue(pts);
        return MPPointD.getInstance(pts[0], pts[1]);
    }

    public Matrix getValueMatrix() {
        return mMatrixValueToPx;
    }
}
