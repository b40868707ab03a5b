// Replacement for MPAndroidChart (com.github.mikephil.charting), written from the app's calls: only the members the app uses.
package com.github.mikephil.charting.renderer;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Draws each data set as a line: straight segments on the view's canvas, curves (cubic and horizontal bezier)
 * on a bitmap of the chart's size (mBitmapCanvas) that is then drawn onto the view; optional fill and circles.
 */
public class LineChartRenderer extends DataRenderer {
    protected LineDataProvider mChart;
    protected Paint mCirclePaintInner;
    protected Bitmap mDrawBitmap;
    protected Canvas mBitmapCanvas;
    protected Path cubicPath = new Path();
    protected Path cubicFillPath = new Path();

    public LineChartRenderer(LineDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        mChart = chart;
        mCirclePaintInner = new Paint(Paint.ANTI_ALIAS_FLAG);
        mCirclePaintInner.setStyle(Paint.Style.FILL);
        mCirclePaintInner.setColor(Color.WHITE);
    }

    @Override
    public void initBuffers() {
    }

    @Override
    public void drawData(Canvas c) {
        int width = (int) mViewPortHandler.getChartWidth();
        int height = (int) mViewPortHandler.getChartHeight();
        if (width <= 0 || height <= 0) return;
        if (mDrawBitmap == null || mDrawBitmap.getWidth() != width || mDrawBitmap.getHeight() != height) {
            mDrawBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            mBitmapCanvas = new Canvas(mDrawBitmap);
        }
        mDrawBitmap.eraseColor(Color.TRANSPARENT);
        LineData lineData = mChart.getLineData();
        for (ILineDataSet set : lineData.getDataSets()) {
            if (set.isVisible()) {
                drawDataSet(c, set);
            }
        }
        c.drawBitmap(mDrawBitmap, 0, 0, null);
    }

    protected void drawDataSet(Canvas c, ILineDataSet dataSet) {
        if (dataSet.getEntryCount() < 1) return;
        mRenderPaint.setStrokeWidth(Utils.convertDpToPixel(dataSet.getLineWidth()));
        // The path effect is always cleared here, so lines are never dashed; MPAndroidChart sets
        // the data set's dash path effect at this point.
        mRenderPaint.setPathEffect(null);
        switch (dataSet.getMode()) {
            case CUBIC_BEZIER:
                drawCubicBezier(dataSet);
                break;
            case HORIZONTAL_BEZIER:
                drawHorizontalBezier(dataSet);
                break;
            // STEPPED falls into this branch in this stub and is drawn as straight point-to-point
            // segments, while MPAndroidChart draws horizontal and vertical steps.
            default:
                // Linear lines never get a fill in this stub, even with filling on; MPAndroidChart
                // fills under linear lines too.
                drawLinear(c, dataSet);
                break;
        }
        mRenderPaint.setPathEffect(null);
    }

    private int visibleCount(ILineDataSet dataSet) {
        return Math.max(0, Math.min(dataSet.getEntryCount(), (int) Math.ceil(dataSet.getEntryCount() * mAnimator.getPhaseX())));
    }

    /** Curve through the points with control points taken from the neighbours, scaled by the cubic intensity. */
    protected void drawCubicBezier(ILineDataSet dataSet) {
        Transformer trans = mChart.getTransformer(dataSet.getAxisDependency());
        float phaseY = mAnimator.getPhaseY();
        float intensity = dataSet.getCubicIntensity();
        int count = visibleCount(dataSet);
        cubicPath.reset();
        if (count >= 2) {
            Entry first = dataSet.getEntryForIndex(0);
            cubicPath.moveTo(first.getX(), first.getY() * phaseY);
            for (int j = 1; j < count; j++) {
                Entry prevPrev = dataSet.getEntryForIndex(Math.max(j - 2, 0));
                Entry prev = dataSet.getEntryForIndex(j - 1);
                Entry cur = dataSet.getEntryForIndex(j);
                Entry next = j + 1 < count ? dataSet.getEntryForIndex(j + 1) : cur;
                float prevDx = (cur.getX() - prevPrev.getX()) * intensity;
                float prevDy = (cur.getY() - prevPrev.getY()) * intensity;
                float curDx = (next.getX() - prev.getX()) * intensity;
                float curDy = (next.getY() - prev.getY()) * intensity;
                cubicPath.cubicTo(prev.getX() + prevDx, (prev.getY() + prevDy) * phaseY,
                        cur.getX() - curDx, (cur.getY() - curDy) * phaseY,
                        cur.getX(), cur.getY() * phaseY);
            }
        }
        drawCurve(dataSet, trans, count);
    }

    /** Curve whose control points lie halfway between two points, so each segment leaves and arrives level. */
    protected void drawHorizontalBezier(ILineDataSet dataSet) {
        Transformer trans = mChart.getTransformer(dataSet.getAxisDependency());
        float phaseY = mAnimator.getPhaseY();
        int count = visibleCount(dataSet);
        cubicPath.reset();
        if (count >= 2) {
            Entry prev = dataSet.getEntryForIndex(0);
            cubicPath.moveTo(prev.getX(), prev.getY() * phaseY);
            for (int j = 1; j < count; j++) {
                Entry cur = dataSet.getEntryForIndex(j);
                float midX = prev.getX() + (cur.getX() - prev.getX()) / 2f;
                cubicPath.cubicTo(midX, prev.getY() * phaseY, midX, cur.getY() * phaseY, cur.getX(), cur.getY() * phaseY);
                prev = cur;
            }
        }
        drawCurve(dataSet, trans, count);
    }

    private void drawCurve(ILineDataSet dataSet, Transformer trans, int count) {
        if (count < 2) return;
        if (dataSet.isDrawFilledEnabled()) {
            cubicFillPath.reset();
            cubicFillPath.addPath(cubicPath);
            Entry first = dataSet.getEntryForIndex(0);
            Entry last = dataSet.getEntryForIndex(count - 1);
            // The fill always reaches down to the content bottom here, while MPAndroidChart's
            // default fill formatter fills to zero when the data set has values on both sides of
            // zero.
            float fillMin = fillBaseline(dataSet);
            cubicFillPath.lineTo(last.getX(), fillMin);
            cubicFillPath.lineTo(first.getX(), fillMin);
            cubicFillPath.close();
            trans.pathValueToPixel(cubicFillPath);
            drawFill(mBitmapCanvas, cubicFillPath, dataSet);
        }
        trans.pathValueToPixel(cubicPath);
        mRenderPaint.setColor(dataSet.getColor());
        mRenderPaint.setStyle(Paint.Style.STROKE);
        mBitmapCanvas.drawPath(cubicPath, mRenderPaint);
    }

    /** The value the fill reaches down to: the y axis minimum taken from the y pixel of the content bottom. */
    private float fillBaseline(ILineDataSet dataSet) {
        Transformer trans = mChart.getTransformer(dataSet.getAxisDependency());
        return (float) trans.getValuesByTouchPoint(0, mViewPortHandler.contentBottom()).y;
    }

    private void drawFill(Canvas c, Path path, ILineDataSet dataSet) {
        Drawable drawable = dataSet.getFillDrawable();
        int save = c.save();
        c.clipPath(path);
        if (drawable != null) {
            drawable.setBounds((int) mViewPortHandler.contentLeft(), (int) mViewPortHandler.contentTop(),
                    (int) mViewPortHandler.contentRight(), (int) mViewPortHandler.contentBottom());
            drawable.draw(c);
        } else {
            int color = dataSet.getFillColor();
            c.drawColor(Color.argb(dataSet.getFillAlpha(), Color.red(color), Color.green(color), Color.blue(color)));
        }
        c.restoreToCount(save);
    }

    /** Straight segments from point to point on the given canvas. */
    protected void drawLinear(Canvas c, ILineDataSet dataSet) {
        Transformer trans = mChart.getTransformer(dataSet.getAxisDependency());
        float phaseY = mAnimator.getPhaseY();
        int count = visibleCount(dataSet);
        if (count >= 2) {
            float[] pts = new float[(count - 1) * 4];
            for (int j = 0; j < count - 1; j++) {
                Entry e1 = dataSet.getEntryForIndex(j);
                Entry e2 = dataSet.getEntryForIndex(j + 1);
                pts[j * 4] = e1.getX();
                pts[j * 4 + 1] = e1.getY() * phaseY;
                pts[j * 4 + 2] = e2.getX();
                pts[j * 4 + 3] = e2.getY() * phaseY;
            }
            trans.pointValuesToPixel(pts);
            mRenderPaint.setColor(dataSet.getColor());
            mRenderPaint.setStyle(Paint.Style.STROKE);
            c.drawLines(pts, mRenderPaint);
        }
    }

    /** Circles on the points of the data sets that draw them. */
    @Override
    public void drawExtras(Canvas c) {
        float phaseY = mAnimator.getPhaseY();
        mRenderPaint.setStyle(Paint.Style.FILL);
        for (ILineDataSet set : mChart.getLineData().getDataSets()) {
            if (!set.isVisible() || !set.isDrawCirclesEnabled()) continue;
            Transformer trans = mChart.getTransformer(set.getAxisDependency());
            float radius = Utils.convertDpToPixel(set.getCircleRadius());
            int count = visibleCount(set);
            float[] pt = new float[2];
            for (int j = 0; j < count; j++) {
                Entry e = set.getEntryForIndex(j);
                pt[0] = e.getX();
                pt[1] = e.getY() * phaseY;
                trans.pointValuesToPixel(pt);
                if (!mViewPortHandler.isInBounds(pt[0], pt[1])) continue;
                mRenderPaint.setColor(set.getCircleColor(j));
                c.drawCircle(pt[0], pt[1], radius, mRenderPaint);
                if (set.isDrawCircleHoleEnabled()) {
                    // The hole is always white and half the circle's radius here; MPAndroidChart
                    // takes both from the data set's hole colour and hole radius, which default to
                    // white and 4 dp.
                    c.drawCircle(pt[0], pt[1], radius / 2f, mCirclePaintInner);
                }
            }
        }
    }
}
