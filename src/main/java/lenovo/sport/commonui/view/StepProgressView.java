/*
 * Draws a circular step-progress ring: a full ring in the inner color, then an arc in the progress
 * color whose sweep follows the ratio of current to total steps, with the current step count
 * centered as text. Colors, stroke width, and whether the text and a white background disc are
 * drawn all come from the ProgressView attributes read in the two-argument constructor.
 * setCurrentCount stores the counts, picks a text size and starts an animator. Each animator
 * update writes currentAngleLength and calls invalidate, so onDraw reads that shared field on
 * every frame.
 */
package lenovo.sport.commonui.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import lenovo.sport.commonui.R;

public class StepProgressView extends View{
    private float mBarWidth = 24;//画笔粗细
    /**
     * Android measures arc angles clockwise from 3 o'clock, so -90 starts every arc at 12 o'clock.
     */
    private final float startAngle = -90;//起始角度

    private final float angleLength = 360;//长角度
    private final int animationLength = 3000;//动画时间
    private Paint paint;
    private int mInnerRingColor;//内圈背景颜色
    private int mProgressColor;//进度颜色
    private boolean isDrawContentFont;//是否渲染内容文字
    private boolean isDrawableBg;//是否渲染背景
    private float numberTextSize = 0;//数字字体大小

    private String stepNumber = "0";//步数
    private String totalStepNum = "0";//达成数

    /**
     * Sweep of the progress arc in degrees, from 0 to 360. Only the animator listener in
     * setAnimation writes it.
     */
    private float currentAngleLength = 0;

    public StepProgressView(Context context) {
        super(context);
    }

    public StepProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta = context
                .obtainStyledAttributes(attrs, R.styleable.ProgressView);
        mInnerRingColor = ta.getColor(R.styleable.ProgressView_innerRingColor, Color.parseColor("#ffffff"));
        mProgressColor = ta.getColor(R.styleable.ProgressView_progressColor, Color.parseColor("#ffc6a0"));
        // The default of 24 is in pixels. The same value also serves as the ring's inset in
        // onDraw.
        mBarWidth = ta.getDimension(R.styleable.ProgressView_barWidth,24);
        isDrawContentFont = ta.getBoolean(R.styleable.ProgressView_isDrawContentFont,true);
        isDrawableBg = ta.getBoolean(R.styleable.ProgressView_isDrawBg,false);
        ta.recycle();
        initPaint();
    }

    private void initPaint() {
        paint = new Paint();
        paint.setColor(Color.WHITE);
    }


    public StepProgressView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Only the width sizes the ring, so the oval is square whatever the height. Example: width
        // 200 and bar 24 give center 100 and oval (24,24,176,176); the stroke is centered on that
        // edge, which leaves a 12 px margin.
        int center = getWidth() / 2;
        RectF oval = new RectF(mBarWidth, mBarWidth, center * 2 - mBarWidth,
                center * 2 - mBarWidth);
       // Order matters: the optional background, then the full inner ring, are drawn first so the progress arc paints over them.
       if (isDrawableBg){
           // paint keeps its default fill style, so with useCenter false a 360 sweep fills the
           // oval white beneath the rings.
           canvas.drawArc(oval, startAngle, 360, false, paint);
       }
       drawArcYellow(canvas, oval);
       drawArcRed(canvas,oval);
       if (isDrawContentFont){
           drawTextNumber(canvas, center);
       }
    }

    private void drawArcYellow(Canvas canvas,RectF oval){
        Paint paints = new Paint();
        paints.setColor(mInnerRingColor);
        paints.setStrokeJoin(Paint.Join.ROUND);
        paints.setStrokeCap(Paint.Cap.ROUND);
        paints.setStyle(Paint.Style.STROKE);
        paints.setAntiAlias(true);
        paints.setStrokeWidth(mBarWidth);
        canvas.drawArc(oval, startAngle, angleLength, false, paints);
    }
    private void drawArcRed(Canvas canvas,RectF oval){
        Paint paints = new Paint();
        paints.setStrokeJoin(Paint.Join.ROUND);
        paints.setStrokeCap(Paint.Cap.ROUND);
        paints.setStyle(Paint.Style.STROKE);
        paints.setAntiAlias(true);
        paints.setStrokeWidth(mBarWidth);
        //渲染用户提交步数
        paints.setColor(mProgressColor);
        // A sweep of 90 runs the arc from 12 to 3 o'clock, and the round cap extends each end by
        // half the stroke width.
        canvas.drawArc(oval, startAngle, currentAngleLength, false, paints);
    }

    /**
     * 中间数字
     *
     * @param canvas
     * @param center
     */
    private void drawTextNumber(Canvas canvas, float center) {
        Paint paints = new Paint();
        paints.setTextAlign(Paint.Align.CENTER);
        paints.setAntiAlias(true);
        // numberTextSize stays 0 until setCurrentCount calls setTextSize.
        paints.setTextSize(numberTextSize);
        paints.setTypeface(Typeface.create(Typeface.SANS_SERIF, Typeface.NORMAL));
        paints.setColor(getResources().getColor(R.color.white));
        Rect rect = new Rect();
        paints.getTextBounds(stepNumber, 0, stepNumber.length(), rect);
        // Adds half the measured glyph height to the vertical middle so the digits sit roughly
        // centered; both halves use integer division.
        canvas.drawText(stepNumber, center, getHeight() / 2 + rect.height() / 2 , paints);
    }

    /**
     * 中下步数文字
     *
     * @param canvas
     * @param center
     */
    private void drawTextStepString(Canvas canvas, float center) {
        Paint paints = new Paint();
        paints.setTextSize(dipToPx(10));
        paints.setTextAlign(Paint.Align.CENTER);
        paints.setAntiAlias(true);
        paints.setColor(getResources().getColor(R.color.color_ffeee6));
        String string = totalStepNum;
        Rect rect = new Rect();
        paints.getTextBounds(string, 0, string.length(), rect);
        // Places the total one number-height below the baseline that drawTextNumber uses for the
        // step count.
        canvas.drawText(string, center, getHeight() / 2 + rect.height() / 2 + getFontHeight(numberTextSize), paints);
    }

    /**
     * 中上步数文字
     *
     * @param canvas
     * @param center
     */
    private void drawTextTopStepString(Canvas canvas, float center) {
        Paint paints = new Paint();
        paints.setTextSize(dipToPx(10));
        paints.setTextAlign(Paint.Align.CENTER);
        paints.setAntiAlias(true);
        paints.setColor(getResources().getColor(R.color.color_ffeee6));
        String string = getResources().getString(R.string.my_step);
        Rect rect = new Rect();
        paints.getTextBounds(string, 0, string.length(), rect);
        // Mirrors drawTextStepString: the label's baseline sits one number-height above the
        // vertical middle.
        canvas.drawText(string, center, getHeight() / 2   - getFontHeight(numberTextSize), paints);
    }

    /**
     * 计算字体高度
     *
     * @param textSize
     * @return
     */
    public int getFontHeight(float textSize) {
        Paint paint = new Paint();
        paint.setTextSize(textSize);
        Rect rect = new Rect();
        // Measures stepNumber rather than a fixed sample, so the result tracks the digits
        // currently shown.
        paint.getTextBounds(stepNumber, 0, stepNumber.length(), rect);
        return rect.height();
    }

    private int dipToPx(float dip) {
        float density = getContext().getResources().getDisplayMetrics().density;
        // Rounds half away from zero. Example: 10 dip at density 2.75 is 27.5, plus 0.5 gives 28.
        return (int) (dip * density + (dip >= 0 ? 1 : -1) * 0.5f);
    }

    public void setCurrentCount(int totalStep, int currentStep) {
        stepNumber = "" + currentStep;
        totalStepNum = "" + totalStep;
        // The text size follows the digit count of the current step count, not of the total.
        setTextSize(currentStep);
        float angle = 0.0F;
        // A total of 0 or below leaves the angle at 0, which avoids dividing by zero.
        if (totalStep >0){
            angle = (float)currentStep / (float)totalStep;
        }
        // Overshoot is capped: 12000 of 10000 is 1.2, which is clamped to 1 and gives a full 360.
        if (angle > 1.0F){
            angle = 1.0F;
        }
        // Example: 2500 of 10000 gives 0.25, and 0.25 times 360 is 90 degrees.
        angle = 360F * angle;
        setAnimation(angle, angle, animationLength);
    }

    private void setAnimation(float last, float current, int length) {
        ValueAnimator anim = ValueAnimator.ofFloat(last, current);//要操作的变量，便于改变属性后重绘
        anim.setDuration(length);
        anim.setTarget(currentAngleLength);
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Stores the interpolated sweep and requests a redraw; onDraw then passes it to
                // drawArcRed.
                currentAngleLength = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        anim.start();
    }

    // 根据获得的步数长度设置文字大小
    public void setTextSize(int number) {
        // Counts the characters of the decimal form, so a minus sign counts as one.
        int numberlength = String.valueOf(number).length();
        // Example: 12345 has 5 characters, so the second branch applies and gives 14 dip.
        if (numberlength <= 4) {
            numberTextSize = dipToPx(18);
        } else if (numberlength <= 6) {
            numberTextSize = dipToPx(14);
        } else if (numberlength <= 8) {
            numberTextSize = dipToPx(12);
        } else {
            numberTextSize = dipToPx(10);
        }
    }
}
