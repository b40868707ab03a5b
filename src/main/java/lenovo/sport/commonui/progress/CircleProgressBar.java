/*
 * Draws an open ring whose gap of openAngle degrees is centred at the bottom, with a background
 * arc and two progress arcs, A and B, each scaled 0..100. It can also draw a small white dot on
 * the ring. Styles come from XML attributes or setters, and each setter calls invalidate() to
 * redraw. setProgressA and setProgressB either assign the value at once or run a 500 ms linear
 * ValueAnimator from the current value to the target. The animator's listener writes mProgressA or
 * mProgressB, which onDraw then reads.
 */
package lenovo.sport.commonui.progress;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.LinearInterpolator;

import lenovo.sport.commonui.R;

/**
 * @Description 圆形进度条
 */

public class CircleProgressBar extends View {

    private int circleWidth;

    private int bgColor;
    private int progressAColor;
    private int progressBColor;
    /**
     * Full scale for both progress values, so a progress of 100 sweeps the whole 360 - openAngle
     * degrees.
     */
    private final int maxValue = 100;
    private int openAngle = 120;

    private boolean showSmallPoint;
    private final Paint circlePaint;
    private final Paint mPointPaint;
    public int mProgressA = 0;
    public int mProgressB = 0;

    public ValueAnimator animatorA;
    public ValueAnimator animatorB;
    /**
     * Half the square side from onMeasure; only drawPoint uses it as the centre of the dot's
     * circle.
     */
    private int centerX;

    public CircleProgressBar(Context context) {
        this(context, null);
    }

    public CircleProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Only attributes actually set in XML are visited by the loop below, so any absent one
        // keeps its field initializer: colors 0 (transparent), circleWidth 0, openAngle 120,
        // showSmallPoint false.
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.CircleProgressBar, defStyleAttr, 0);
        int num = typedArray.getIndexCount();
        for (int i = 0; i < num; i++) {
            int mIndex = typedArray.getIndex(i);
            if (mIndex == R.styleable.CircleProgressBar_circleBgColor) {
                bgColor = typedArray.getColor(mIndex, Color.LTGRAY);
            } else if (mIndex == R.styleable.CircleProgressBar_circleProgressAColor) {
                progressAColor = typedArray.getColor(mIndex, Color.BLUE);
            } else if (mIndex == R.styleable.CircleProgressBar_circleProgressBColor) {
                progressBColor = typedArray.getColor(mIndex, Color.BLUE);
            } else if (mIndex == R.styleable.CircleProgressBar_circleWidth) {
                circleWidth = typedArray.getDimensionPixelSize(mIndex, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, getResources().getDisplayMetrics()));
            } else if (mIndex == R.styleable.CircleProgressBar_openAngle) {
                openAngle = typedArray.getInteger(mIndex, 120);
            } else if (mIndex == R.styleable.CircleProgressBar_showSmallPoint) {
                showSmallPoint = typedArray.getBoolean(mIndex, false);
            }
        }
        typedArray.recycle();

        // The paints are built after the attribute loop so that the stroke width already holds the
        // XML circleWidth.
        circlePaint = new Paint();
        circlePaint.setAntiAlias(true);
        circlePaint.setDither(true);
        circlePaint.setStrokeWidth(circleWidth);
        circlePaint.setStyle(Paint.Style.STROKE);
        circlePaint.setStrokeCap(Paint.Cap.ROUND);


        mPointPaint = new Paint();
        mPointPaint.setAntiAlias(true);
        mPointPaint.setDither(true);
        mPointPaint.setStrokeWidth(circleWidth / 2f);
        mPointPaint.setStyle(Paint.Style.FILL);
        mPointPaint.setStrokeCap(Paint.Cap.ROUND);
        mPointPaint.setColor(Color.WHITE);

        initAnimator();
    }

    /**
     * Each animator goes from 0 to 100 by default; setProgressA/B replace its range with (current
     * value, target) before each start.
     */
    public void initAnimator() {
        animatorA = ValueAnimator.ofInt(100);
        animatorA.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Skips frames whose integer value has not changed, so the view only redraws when
                // the drawn progress actually moves.
                if (mProgressA == (int) animation.getAnimatedValue())
                    return;
                mProgressA = (int) animation.getAnimatedValue();
                invalidate();
            }
        });
        animatorA.setInterpolator(new LinearInterpolator());
        animatorA.setDuration(500L);

        animatorB = ValueAnimator.ofInt(100);
        animatorB.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (mProgressB == (int) animation.getAnimatedValue())
                    return;
                mProgressB = (int) animation.getAnimatedValue();
                invalidate();
            }
        });
        animatorB.setInterpolator(new LinearInterpolator());
        animatorB.setDuration(500L);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // Forces a square so that the arcs' bounding RectF, built from getWidth() alone, fits the
        // height too.
        setMeasuredDimension(Math.min(width, height), Math.min(width, height)); // 圆形进度条，长宽测量出的值有可能不一样，取两者的较小值
        centerX = Math.min(width, height) / 2;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int centre = getWidth() / 2;// 圆心坐标
        // Pulls the radius in by half the stroke, so the stroke's outer edge touches the view edge
        // instead of being clipped.
        int radius = centre - circleWidth / 2; // 半径
        drawCircle(canvas, centre, radius); // 绘制彩色圆
        drawPoint(canvas, radius);
    }

    private void drawCircle(Canvas canvas, int centre, int radius) {
        // For example, a width of 200 and circleWidth of 12 give centre 100, radius 94 and bounds
        // (6, 6, 194, 194).
        RectF oval = new RectF(centre - radius, centre - radius, centre + radius, centre + radius); // 用于定义的圆弧的形状和大小的界限
        // Canvas angles run clockwise from 3 o'clock, so 90 is the bottom; with openAngle 120 the
        // background starts at 150 and sweeps 240 to 30, leaving the gap from 30 to 150.
        int start = 90 + openAngle / 2; // 起始角位置
        circlePaint.setColor(bgColor);
        // Arcs are drawn background first, then B, then A, so A is painted over B where they
        // overlap.
        canvas.drawArc(oval, start, 360 - openAngle, false, circlePaint); // 绘制背景圆弧
        circlePaint.setColor(progressBColor);
        canvas.drawArc(oval, start, mProgressB * (360 - openAngle) / maxValue, false, circlePaint);    // 绘制内容圆弧
        circlePaint.setColor(progressAColor); // 设置进度颜色
        // A starts at 270 (the top) rather than at the gap edge; for example progressA 50 with
        // openAngle 120 sweeps 50 * 240 / 100 = 120 degrees, ending at 30.
        canvas.drawArc(oval, 270, mProgressA * (360 - openAngle) / maxValue, false, circlePaint);    // 绘制外部圆弧
    }

    private void drawPoint(Canvas canvas, int radius) {
        if (showSmallPoint) {
            // Angle is measured clockwise from the top on a full 360 scale; zero progress becomes
            // 3 degrees so the dot sits just right of the top.
            int angle = mProgressA == 0 ? 3 : 360 * mProgressA / maxValue;
            int mPointX = 0;
            int mPointY = 0;
            // Each of the four branches works out to x = centre + r·sin(angle) and y = centre −
            // r·cos(angle); for example angle 90 (progressA 25) gives (centre + r, centre).
            if (angle > 0 && angle <= 90) {
                double radian = Math.toRadians(270 - angle);
                mPointX = centerX - (int) (radius * Math.cos(radian));
                mPointY = centerX + (int) (radius * Math.sin(radian));

            } else if (angle > 90 && angle <= 180) {
                double radian = Math.toRadians(90 + angle);
                mPointX = centerX - (int) (radius * Math.cos(radian));
                mPointY = centerX - (int) (radius * Math.sin(radian));

            } else if (angle > 180 && angle <= 270) {
                double radian = Math.toRadians(angle);
                mPointX = centerX + (int) (radius * Math.sin(radian));
                mPointY = centerX - (int) (radius * Math.cos(radian));

            } else if (angle > 270 && angle <= 360) {
                double radian = Math.toRadians(angle - 90);
                mPointX = centerX + (int) (radius * Math.cos(radian));
                mPointY = centerX + (int) (radius * Math.sin(radian));
            }
            // If angle falls outside 1..360, no branch matches and the dot is drawn at (0, 0); its
            // radius is a fixed 16 pixels.
            canvas.drawCircle(mPointX, mPointY, 16, mPointPaint);
        }
    }

    /**
     * Takes dp, not pixels; only circlePaint is updated, and the dot's paint is FILL so its stroke
     * width has no effect.
     */
    public void setCircleWidth(int width) {
        // 设置控件的宽度，通过TypedValue动态设置
        circleWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, width, getResources().getDisplayMetrics());
        circlePaint.setStrokeWidth(circleWidth);
        invalidate();
    }

    public void setBgColor(int color) {
        bgColor = color;
        invalidate();
    }

    public void setProgressAColor(int color) {
        progressAColor = color;
        invalidate();
    }

    public void setProgressBColor(int color) {
        progressBColor = color;
        invalidate();
    }

    public void setProgressColor(int unused, int color) {
        progressAColor = color;
        invalidate();
    }

    /**
     * Both values are animated.
     */
    public void setProgress(int progressA, int progressB) {
        setProgressA(progressA);
        setProgressB(progressB);
    }

    public void setProgressA(int progress) {
        this.setProgressA(progress, true);
    }

    public void setProgressA(int progress, boolean isAnim) {
        progress = progress * maxValue / maxValue;
        // Clamps to 0..maxValue so the sweep never goes negative or past the open arc's length.
        if (progress < 0) {
            progress = 0;
        } else if (progress > maxValue) {
            progress = maxValue;
        }
        if (!isAnim) {
            mProgressA = progress;
            invalidate();
        } else {
            // Starting from mProgressA means that a call made during a running animation continues
            // from the currently drawn value, and start() restarts the animator.
            animatorA.setIntValues(mProgressA, progress);
            animatorA.start();
        }
    }

    /**
     * Skips the clamp in setProgressA, so the value is drawn as given, even outside 0..100.
     */
    public void setProgressANoAnima(int progress) {
        mProgressA = progress * maxValue / maxValue;
        invalidate();
    }

    public void setProgressB(int progress) {
        this.setProgressB(progress, true);
    }

    public void setProgressB(int progress, boolean isAnim) {
        progress = progress * maxValue / maxValue;
        if (progress < 0) {
            progress = 0;
        } else if (progress > maxValue) {
            progress = maxValue;
        }
        if (!isAnim) {
            mProgressB = progress;
            invalidate();
        } else {
            animatorB.setIntValues(mProgressB, progress);
            animatorB.start();
        }
    }



    public void setShowSmallPoint(boolean show) {
        showSmallPoint = show;
        invalidate();
    }
}
