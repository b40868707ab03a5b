/*
 * Draws a ring split into coloured arcs for four sleep stages, each sweep proportional to its
 * percentage. setSleepPercentageData converts the percentages to degrees and invalidates, and
 * onMeasure stores the size that bounds the ring. onDraw creates the paints and draws the arcs end
 * to end, clockwise from 0 degrees (3 o'clock), in the order deep, shallow, wake, REM. A plain
 * background ring appears instead when the deep, shallow and REM sweeps are all zero or less.
 */
package lenovo.sport.commonui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import lenovo.sport.common.log.LogUtils;
import lenovo.sport.commonui.R;
import lenovo.sport.commonui.utils.UIHelper;

/**
 * 睡眠各阶段占比圆环
 */

public class SleepCircleView extends View {
    private float deepSleepAngle;//深睡角度

    private float shallowSleepAngle;//浅睡角度

    private float soberSleepAngle;//清醒角度

    private float remSleepAngle;//快速眼动角度

    /**
     * Recorded in onMeasure and used as the ring's outer bounds.
     */
    private int viewWidth;//view的宽
    private int viewHeight;//view的高

    public SleepCircleView(Context context) {
        super(context);
    }

    public SleepCircleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SleepCircleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // A zero size is ignored, so the last non-zero size stays in use.
        if (height == 0 || width == 0) return;
        viewHeight = height;
        viewWidth = width;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawRingView(canvas);
    }

    /**
     * Percentages are not checked: 25, 50, 15 and 10 give sweeps of 90, 180, 54 and 36 degrees,
     * filling the circle, while a total above 100 makes later arcs run past the first.
     */
    public void setSleepPercentageData(int deepSleepPercent, int shallowSleepPercent, int wakeSleepPercent, int remPercent) {
        LogUtils.i("SleepNormal", "deepSleepPercent:" + deepSleepPercent);
        LogUtils.i("SleepNormal", "shallowSleepPercent:" + shallowSleepPercent);
        LogUtils.i("SleepNormal", "wakeSleepPercent:" + wakeSleepPercent);
        LogUtils.i("SleepNormal", "remPercent:" + remPercent);
        // Each percent maps to percent × 3.6 degrees, computed in double and narrowed to float; 33
        // gives 118.8.
        deepSleepAngle = (float) (deepSleepPercent * 0.01 * 360);
        shallowSleepAngle = (float) (shallowSleepPercent * 0.01 * 360);
        soberSleepAngle = (float) (wakeSleepPercent * 0.01 * 360);
        remSleepAngle = (float) (remPercent * 0.01 * 360);
        invalidate();
    }

    /**
     * 绘制圆环
     */
    private void drawRingView(Canvas canvas) {
        RectF ringRectF;
        Paint bgPaint;
        Paint deepSleepPaint;//深睡眠
        Paint shallowSleepPaint;//浅睡眠
        Paint soberSleepPaint;//清醒
        Paint remSleepPaint;//快速眼动
        //设置默认背景
        bgPaint = new Paint();
        // The 12 dp stroke width converted to pixels, shared by every paint.
        int ringWidth = UIHelper.dp2px(12f);
        bgPaint.setStrokeWidth(ringWidth);
        bgPaint.setStyle(Paint.Style.STROKE);
        bgPaint.setAntiAlias(true);
        bgPaint.setColor(getResources().getColor(R.color.bg));

        deepSleepPaint = new Paint();
        deepSleepPaint.setStrokeWidth(ringWidth);
        deepSleepPaint.setStyle(Paint.Style.STROKE);
        deepSleepPaint.setAntiAlias(true);
        deepSleepPaint.setColor(getResources().getColor(R.color.color_sleep_deep));

        shallowSleepPaint = new Paint();
        shallowSleepPaint.setStrokeWidth(ringWidth);
        shallowSleepPaint.setStyle(Paint.Style.STROKE);
        shallowSleepPaint.setAntiAlias(true);
        shallowSleepPaint.setColor(getResources().getColor(R.color.color_sleep_shallow));

        soberSleepPaint = new Paint();
        soberSleepPaint.setStrokeWidth(ringWidth);
        soberSleepPaint.setStyle(Paint.Style.STROKE);
        soberSleepPaint.setAntiAlias(true);
        soberSleepPaint.setColor(getResources().getColor(R.color.color_sleep_wake));

        remSleepPaint = new Paint();
        remSleepPaint.setStrokeWidth(ringWidth);
        remSleepPaint.setStyle(Paint.Style.STROKE);
        remSleepPaint.setAntiAlias(true);
        remSleepPaint.setColor(getResources().getColor(R.color.color_sleep_rem));


        // Inset by half the stroke so the stroke stays inside the view; a 36 px stroke in a 200 by
        // 200 view gives the rectangle 18, 18, 182, 182.
        ringRectF = new RectF(
                ringWidth/2,
                ringWidth/2,
                viewWidth-ringWidth/2,
                viewHeight-ringWidth/2);
        // The wake sweep is not part of this test, so a wake-only value still shows just the
        // background.
        if (deepSleepAngle <= 0 && shallowSleepAngle <= 0 && remSleepAngle <= 0) {
            canvas.drawArc(ringRectF, 0, 360, false, bgPaint);
        } else {
            // Each arc starts where the earlier ones end, so start angles are running sums of the
            // sweeps.
            canvas.drawArc(ringRectF, 0, deepSleepAngle, false, deepSleepPaint);
            canvas.drawArc(ringRectF, deepSleepAngle, shallowSleepAngle, false, shallowSleepPaint);
            canvas.drawArc(ringRectF, deepSleepAngle + shallowSleepAngle, soberSleepAngle, false, soberSleepPaint);
            canvas.drawArc(ringRectF, deepSleepAngle + shallowSleepAngle + soberSleepAngle, remSleepAngle, false, remSleepPaint);
        }
    }

}
