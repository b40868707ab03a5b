/*
 * Draws a circular dial of 70 radial ticks around the view's centre, on top of a filled disc and a
 * thin ring. Ticks whose angle is below the progress take one color and the rest take another.
 * setProgress stores a percentage and asks for a redraw, onMeasure keeps the last nonzero size,
 * and onDraw rebuilds every tick from that size on each pass.
 */
package lenovo.sport.commonui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import lenovo.sport.commonui.R;

public class ScaleProgressBarView extends View {

    /**
     * Percentage from 0 to 100, which onDraw turns into degrees measured clockwise from the top.
     */
    private float progress;
    /**
     * Radial length in pixels of each tick, also used to pad the ring and disc sizes; onDraw sets
     * it to 35 before drawRingView reads it.
     */
    private int lineHeight;
    private Paint progressPaint;
    private int colorShow;
    private int colorHide;
    private int viewWidth;
    private int viewHeight;

    public float getProgress() {
        return progress;
    }

    public void setProgress(float progress) {
        this.progress = progress;
        invalidate();
    }

    public ScaleProgressBarView(Context context) {
        super(context);
    }

    public ScaleProgressBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScaleProgressBarView(Context context, AttributeSet attrs,
                                int defStyle) {
        super(context, attrs, defStyle);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // A zero size leaves the previous dimensions in place, so until a nonzero measure arrives
        // both stay 0 and everything is drawn at the origin.
        if (width == 0 || height == 0) {
            return;
        }
        this.viewWidth = width;
        this.viewHeight = height;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        lineHeight = 35;
        Paint paint = new Paint();
        paint.setAntiAlias(true); // 抗锯齿
        paint.setDither(true); // 防抖动
        paint.setStrokeWidth(5);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);

        colorShow = getResources().getColor(R.color.white);
        colorHide = getResources().getColor(R.color.color_f6b25f);
        //圆心
        float[] centerPoint = new float[]{viewWidth / 2f, viewHeight / 2f};
        // At progress 50 the progress angle is 180 and each tick spans about 5.14 degrees, so
        // ticks 0 to 34 take colorShow and tick 35, at exactly 180, takes colorHide.
        int lineNum = 70;
        //onceValue 代表一格对应的角度
        float onceValue = 360f / lineNum;
        // The radius comes only from half the width, less the 5 px stroke, so the dial fits only a
        // view at least as tall as it is wide.
        float radiusY = centerPoint[0] - 5;
        //刻度值
        for (int i = 0; i < lineNum; i++) {
            //当前刻度所在角度 0 - 360
            float value = onceValue * i;
            //将当前进度换算成角度
            float valuePercent = progress * 360f /100f;

            //线条起始点  终点
            int startX = (int) (centerPoint[0] + (radiusY - lineHeight) * Math.cos(Math.toRadians(value - 90)));
            // Both angles subtract 90 degrees from the value before converting it,
            // so the starting tick is at the top; every point uses the same shift, which keeps
            // the ticks evenly spaced.
            int startY = (int) (centerPoint[1] + (radiusY - lineHeight) * Math.sin(Math.toRadians(value - 90)));

            // The outer end lies on radiusY and the inner end lies lineHeight closer to the
            // centre, so each tick is 35 px long.
            int endX = (int) (centerPoint[0] + radiusY * Math.cos(Math.toRadians(value - 90)));
            int endY = (int) (centerPoint[1] + radiusY * Math.sin(Math.toRadians(value - 90)));

            drawRingView(canvas);

            //进度角度大于当前刻度角度时显示 colorShow，反之显示 colorHide
            paint.setColor(valuePercent > value ? colorShow : colorHide);

            canvas.drawLine(startX, startY, endX, endY, paint);
        }
    }

    private void drawRingView(Canvas canvas) {
        Paint paint = new Paint();
        paint.setStrokeWidth(3);
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);
        paint.setColor(getResources().getColor(R.color.color_fdca95));

        Paint paint1 = new Paint();
        paint1.setAntiAlias(true);
        paint1.setColor(getResources().getColor(R.color.color_fa9632));


        //绘制圆弧
        RectF r2 =
                new RectF(viewWidth - viewWidth / 2f - viewWidth / 2f / 2f - lineHeight ,
                        viewHeight - viewHeight / 2f - viewWidth / 2f / 2f - lineHeight, viewWidth - viewWidth / 2f / 2f + lineHeight, viewHeight - viewHeight / 2f / 2f + lineHeight);


        float R1 = viewWidth - viewWidth / 2f / 2f + lineHeight;
        // For a 400 by 400 view, R1 is 400 - 100 + 35 = 335 and the disc radius is 152.5, just
        // inside the ticks' inner ends at 195 - 35 = 160.
        canvas.drawCircle(viewWidth / 2f, viewHeight / 2f, R1 / 2f - 15, paint1);

        // The disc is drawn before this outline so the outline stays visible; for a 400 by 400
        // view the rectangle spans 65 to 335 on both axes, giving a ring of radius 135 inside the
        // disc.
        canvas.drawArc(r2, 0, 360, false, paint);
    }
}
