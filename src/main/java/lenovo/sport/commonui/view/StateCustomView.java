/*
 * Draws concentric rings whose colours and overlay arc depend on the state string. setState stores
 * the string and invalidates, and onMeasure keeps the last non-zero size. onDraw calls
 * setRingColor, which builds paints and four rectangles inset from the edges by fixed pixel
 * amounts. For "NORMAL" and "ABNORMAL" it draws four full rings, then a round-capped arc from 180
 * degrees (9 o'clock) over the widest ring; "NONE" draws the rings without the arc, and any other
 * string draws nothing.
 */
package lenovo.sport.commonui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import androidx.annotation.Nullable;

import lenovo.sport.commonui.R;

public class StateCustomView extends View {
    /**
     * Empty until setState is called, so nothing is drawn; a null state would throw when
     * setRingColor calls equals on it.
     */
    private String state="";
    private int viewWidth;//view的宽
    private int viewHeight;//view的高

    public StateCustomView(Context context) {
        super(context);
    }

    public StateCustomView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public StateCustomView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // A zero dimension is ignored, so the last full size is kept.
        if (width != 0 && height != 0) {
            viewWidth=width;
            viewHeight=height;
        }
        Log.e("777","TAG = onMeasure");

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        setRingColor(canvas);

    }
    public void setRingColor(Canvas canvas){
        RectF ringRectF,ringRect2F,ringRect3F,ringRect4F;
        Paint bgPaint, normalPaint,normalPaint2,normalPaint3,normalPaint4;

        bgPaint = new Paint();
        // Stroke widths here are raw pixels, not scaled by screen density.
        int ringWidth = 25;
        bgPaint.setStrokeWidth(ringWidth);
        bgPaint.setStyle(Paint.Style.STROKE);
        bgPaint.setStrokeCap(Paint.Cap.ROUND);
        bgPaint.setAntiAlias(true);

        normalPaint2 = new Paint();
        int ringWidth2 = 6;
        normalPaint2.setStrokeWidth(ringWidth2);
        normalPaint2.setStyle(Paint.Style.STROKE);
        normalPaint2.setAntiAlias(true);

        normalPaint3 = new Paint();
        int ringWidth3 = 5;
        normalPaint3.setStrokeWidth(ringWidth3);
        normalPaint3.setStyle(Paint.Style.STROKE);
        normalPaint3.setAntiAlias(true);

        normalPaint4 = new Paint();
        int ringWidth4 = 4;
        normalPaint4.setStrokeWidth(ringWidth4);
        normalPaint4.setStyle(Paint.Style.STROKE);
        normalPaint4.setAntiAlias(true);


        // Each rectangle is inset equally on all sides, by 77, 47, 27 and 7 pixels, since
        // viewWidth-12-65 equals viewWidth-77; a 300 by 300 view gives 77 to 223 here and 7 to 293
        // for the outermost.
        ringRectF = new RectF(
                77,
                77,
                viewWidth-12-65,
                viewHeight-12-65);
        ringRect2F = new RectF(
                47,
                47,
                viewWidth-12-35,
                viewHeight-12-35);
        ringRect3F = new RectF(
                27,
                27,
                viewWidth-12-15,
                viewHeight-12-15);
        ringRect4F = new RectF(
                7,
                7,
                viewWidth-12+5,
                viewHeight-12+5);


        if (state.equals("NORMAL")) {
            bgPaint.setColor(getResources().getColor(R.color.color_fcb364));

            normalPaint = new Paint();
            normalPaint.setStrokeWidth(ringWidth);
            normalPaint.setStyle(Paint.Style.STROKE);
            //路径两端为圆头
            normalPaint.setStrokeCap(Paint.Cap.ROUND);
            normalPaint.setAntiAlias(true);
            normalPaint.setColor(getResources().getColor(R.color.color_fde2c3));

            normalPaint2.setColor(getResources().getColor(R.color.color_fcc281));
            normalPaint3.setColor(getResources().getColor(R.color.color_fbae59));
            normalPaint4.setColor(getResources().getColor(R.color.color_faa241));

            // A 360 degree sweep from 180 draws a full circle, and the rings come before the arc
            // so the arc lies on top.
            canvas.drawArc(ringRectF, 180, 360, false, bgPaint);
            canvas.drawArc(ringRect2F, 180, 360, false, normalPaint2);
            canvas.drawArc(ringRect3F, 180, 360, false, normalPaint3);
            canvas.drawArc(ringRect4F, 180, 360, false, normalPaint4);

            // The 200 degree arc runs clockwise from 9 o'clock over the top and ends 20 degrees
            // below 3 o'clock.
            canvas.drawArc(ringRectF, 180, 200, false, normalPaint);
        } else if (state.equals("ABNORMAL")) {

            // This state uses a different colour resource for the widest ring and a longer arc.
            bgPaint.setColor(getResources().getColor(R.color.color_fed3b3));

            normalPaint2.setColor(getResources().getColor(R.color.color_fcc281));
            normalPaint3.setColor(getResources().getColor(R.color.color_fbae59));
            normalPaint4.setColor(getResources().getColor(R.color.color_faa241));

            normalPaint = new Paint();
            normalPaint.setStrokeWidth(ringWidth);
            normalPaint.setStyle(Paint.Style.STROKE);
            //路径两端为圆头
            normalPaint.setStrokeCap(Paint.Cap.ROUND);
            normalPaint.setAntiAlias(true);
            normalPaint.setColor(getResources().getColor(R.color.color_fde2c3));

            canvas.drawArc(ringRectF, 180, 360, false, bgPaint);
            canvas.drawArc(ringRect2F, 180, 360, false, normalPaint2);
            canvas.drawArc(ringRect3F, 180, 360, false, normalPaint3);
            canvas.drawArc(ringRect4F, 180, 360, false, normalPaint4);

            // 180 plus 315 ends at 135 degrees, leaving a 45 degree gap before the start.
            canvas.drawArc(ringRectF, 180, 315, false, normalPaint);

        } else if (state.equals("NONE")) {

            // This state gives the widest ring the colour the overlay arc uses elsewhere and draws
            // no arc.
            bgPaint.setColor(getResources().getColor(R.color.color_fde2c3));
            normalPaint2.setColor(getResources().getColor(R.color.color_fcc281));
            normalPaint3.setColor(getResources().getColor(R.color.color_fbae59));
            normalPaint4.setColor(getResources().getColor(R.color.color_faa241));

            canvas.drawArc(ringRectF, 180, 360, false, bgPaint);
            canvas.drawArc(ringRectF, 180, 360, false, bgPaint);
            canvas.drawArc(ringRect2F, 180, 360, false, normalPaint2);
            canvas.drawArc(ringRect3F, 180, 360, false, normalPaint3);
            canvas.drawArc(ringRect4F, 180, 360, false, normalPaint4);

        }
    }

}
