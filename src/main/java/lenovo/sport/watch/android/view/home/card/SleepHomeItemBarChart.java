/*
 * Draws sleep readings as a horizontal strip of segments, each made of a thin coloured bar on top
 * of a vertical gradient block. setList stores the readings and restarts a 0 to 100 animator,
 * which invalidates the view on each new integer value. onDraw sums value_duration by
 * value_sleep_type and sizes the segments by each type's share of the total. When both deep and
 * shallow time are present it draws deep, shallow and sober segments; otherwise it draws one
 * nap-coloured band across the full width.
 */
package lenovo.sport.watch.android.view.home.card;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import java.util.List;

import lenovo.sport.commonui.utils.UIHelper;
import lenovo.sport.commponent.module.data.HealthData;

/**
 * 首页 睡眠卡片 图标
 */
public class SleepHomeItemBarChart extends View {
    /**
     * Set only through setList. While it is null, onDraw sums nothing and draws the full-width
     * band.
     */
    private List<HealthData> mList;
    /**
     * Each *Line paint has a fixed colour for the top bar. Each plain paint gets a new gradient
     * shader from onDraw on every draw.
     */
    private Paint mPaintDeep, mPaintDeepLine,
        mPaintShallow, mPaintShallowLine,
        mPaintSober, mPaintSoberLine,
        mPaintNap, mPaintNapLine;
    /**
     * Gap in pixels between adjacent segments. onDraw subtracts 20, two such gaps, from the width
     * before sharing it out.
     */
    private final int padding = 10;
    /**
     * Height of the thin bar drawn above each gradient block.
     */
    private final int lineHeight = UIHelper.dp2px(4);
    private final int dp3 = UIHelper.dp2px(3);

    public SleepHomeItemBarChart(Context context) {
        super(context);
        initData();
    }

    public SleepHomeItemBarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        initData();
    }

    public void setList(List<HealthData> list) {
        mList = list;
        setAnimator();
    }

    /**
     * The null checks create each paint only once. The animator is built again on every call, but
     * each constructor calls this method once.
     */
    private void initData() {
        if (mPaintDeepLine == null) {
            mPaintDeepLine = new Paint();
            mPaintDeepLine.setStyle(Paint.Style.FILL);
            mPaintDeepLine.setColor(Color.parseColor("#B45DFE"));
            mPaintDeepLine.setStrokeWidth(2);
        }
        if (mPaintDeep == null) {
            mPaintDeep = new Paint();
            mPaintDeep.setStyle(Paint.Style.FILL);
            mPaintDeep.setStrokeWidth(2);
        }

        if (mPaintShallowLine == null) {
            mPaintShallowLine = new Paint();
            mPaintShallowLine.setStyle(Paint.Style.FILL);
            mPaintShallowLine.setColor(Color.parseColor("#4663FF"));
            mPaintShallowLine.setStrokeWidth(2);
        }
        if (mPaintShallow == null) {
            mPaintShallow = new Paint();
            mPaintShallow.setStyle(Paint.Style.FILL);
            mPaintShallow.setStrokeWidth(2);
        }

        if (mPaintSoberLine == null) {
            mPaintSoberLine = new Paint();
            mPaintSoberLine.setStyle(Paint.Style.FILL);
            mPaintSoberLine.setColor(Color.parseColor("#00A0FF"));
            mPaintSoberLine.setStrokeWidth(2);
        }
        if (mPaintSober == null) {
            mPaintSober = new Paint();
            mPaintSober.setStyle(Paint.Style.FILL);
            mPaintSober.setStrokeWidth(2);
        }

        if (mPaintNapLine == null) {
            mPaintNapLine = new Paint();
            mPaintNapLine.setStyle(Paint.Style.FILL);
            mPaintNapLine.setColor(Color.parseColor("#FAD03C"));
            mPaintNapLine.setStrokeWidth(2);
        }
        if (mPaintNap == null) {
            mPaintNap = new Paint();
            mPaintNap.setStyle(Paint.Style.FILL);
            mPaintNap.setStrokeWidth(2);
        }

        // ofInt(100) makes a single-value animator; setAnimator sets its range to 0 to 100 before
        // each start.
        animator = ValueAnimator.ofInt(100);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Redraws only when the integer progress changes, so frames that round to the same
                // value don't call invalidate.
                if (animatorProgress == (int) animation.getAnimatedValue()) return;
                animatorProgress = (int) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.setInterpolator(new LinearInterpolator());
        animator.setDuration(500);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Width follows the parent's spec, while height is always 50 dp whatever the spec says.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), UIHelper.dp2px(50));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();

        float deep = 0;
        float shallow = 0;
        float sober = 0;
        float nap = 0;
        float time = 0;

        if (mList != null) {
            // Every reading adds to time, including types 4 and 255 and any type without a case.
            // These shrink the other shares but have no segment of their own.
            for (HealthData time_data : mList) {
                int duration = time_data.getValue("value_duration");
                time += duration;
                int sleepType = time_data.getValue("value_sleep_type");
                switch (sleepType) {
                    case 1: //浅睡
                        shallow += duration;
                        break;
                    case 2: //深睡
                        deep += duration;
                        break;
                    case 3://清醒
                        sober += duration;
                        break;
                    case 4://离枕
                    case 255:
                        break;
                    case 17:
                        nap += duration;
                        break;
                }
            }
        }
        float deepWidth, shallowWidth, soberWidth, napWidth;
        // Each share is (width - 20) * part / total. For example, width 320 with 60 of 240 minutes
        // deep gives 300 * 0.25 = 75 px.
        deepWidth = (deep != 0f && time != 0f) ? ((width - 20) * (deep / time)) : 0;
        shallowWidth = (shallow != 0 && time != 0f) ? ((width - 20) * (shallow / time)) : 0;
        soberWidth = (sober != 0 && time != 0f) ? ((width - 20) * (sober / time)) : 0;
        // soberWidth is reassigned to the width left after the deep, shallow and sober shares and
        // 20. For example, 320 - 75 - 150 - 30 - 20 = 45. It only centres the sober gradient; the
        // sober rectangle runs to the right edge.
        soberWidth = width - deepWidth - shallowWidth - soberWidth - 20;
        // napWidth only positions the nap gradient's X; the nap band always spans the full width.
        napWidth = (nap != 0 && time != 0) ? ((width - 20) * (nap / time)) : 0;

        // The bars occupy the lineHeight just above a quarter of the height, and the blocks run
        // from there to the bottom. For example, a height of 200 gives y = 50.
        int y = height / 4;
        int y2 = y - lineHeight;

        // Both deep and shallow must be above zero. Sober time alone, or deep time without shallow
        // time, falls through to the nap band.
        if (deepWidth > 0f && shallowWidth > 0f) {
            RectF deepRectF = new RectF(0, y2, deepWidth, y);
            canvas.drawRect(deepRectF, mPaintDeepLine);
            // Both X coordinates are equal, so the gradient changes only along Y, from the top of
            // the view to its bottom.
            LinearGradient linearGradient = new LinearGradient(deepWidth / 2f, 0, deepWidth / 2f, height, Color.parseColor("#4CB45DFE"), Color.parseColor("#4CFFFFFF"), Shader.TileMode.CLAMP);
            mPaintDeep.setShader(linearGradient);
            deepRectF = new RectF(0, y, deepWidth, height);
            canvas.drawRect(deepRectF, mPaintDeep);

            RectF shallowRectF = new RectF(deepWidth + padding, y2, deepWidth + padding + shallowWidth, y);
            canvas.drawRect(shallowRectF, mPaintShallowLine);
            LinearGradient linearGradient2 = new LinearGradient(deepWidth + padding + shallowWidth / 2f, 0, deepWidth + padding + shallowWidth / 2f, height, Color.parseColor("#4C4663FF"), Color.parseColor("#4CFFFFFF"), Shader.TileMode.CLAMP);
            mPaintShallow.setShader(linearGradient2);
            shallowRectF = new RectF(shallowRectF.left, y, deepWidth + padding + shallowWidth, height);
            canvas.drawRect(shallowRectF, mPaintShallow);

            // Starts after the deep and shallow segments plus two gaps.
            RectF soberRectF = new RectF(deepWidth + padding + shallowWidth + padding, y2, width, y);
            canvas.drawRect(soberRectF, mPaintSoberLine);// 颜色
            LinearGradient linearGradient3 = new LinearGradient(soberRectF.left + soberWidth / 2f, 0, soberRectF.left + soberWidth / 2f, height, Color.parseColor("#4C00A0FF"), Color.parseColor("#4CFFFFFF"), Shader.TileMode.CLAMP);
            mPaintSober.setShader(linearGradient3);//阴影
            soberRectF = new RectF(soberRectF.left, y, width, height);
            canvas.drawRect(soberRectF, mPaintSober);
        } else {
            RectF napRectF = new RectF(0, y2, width, y);
            canvas.drawRect(napRectF, mPaintNapLine);

            LinearGradient linearGradient = new LinearGradient(napWidth / 2f, 0, napWidth / 2f, height, Color.parseColor("#4CFEB034"), Color.parseColor("#4CFFFFFF"), Shader.TileMode.CLAMP);
            mPaintNap.setShader(linearGradient);
            napRectF = new RectF(0, y, width, height);
            canvas.drawRect(napRectF, mPaintNap);
        }
    }

    //动画
    private int animatorProgress = 0;//动画进度
    private ValueAnimator animator;//动画

    /**
     * Depends on the animator built in initData. Progress goes back to 0 and the animation runs
     * from 0 again, so each new list gets a fresh series of redraws.
     */
    public void setAnimator() {
        animatorProgress = 0;
        animator.setIntValues(0, 100);
        animator.start();
    }
}
