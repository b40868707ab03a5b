/*
 * Line chart with axes, legend, description and touch all turned off. It shows a faint filled
 * cubic line and animates a coloured trail tracing it. After each library draw, onDraw measures
 * the path that SportTrailRenderer left in mRenderer.mPath, once, until it finds a nonzero length.
 * startAnim then drives animLen from 0 to that length over 12 seconds, and each frame strokes the
 * prefix of that length with a dot at its tip. startAnim therefore needs a prior draw that
 * measured the path; otherwise the animation targets 0 and nothing appears.
 */
package lenovo.sport.commonui.chart;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;

import androidx.core.content.ContextCompat;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.List;

import lenovo.sport.commonui.R;
import lenovo.sport.commonui.chart.renderer.SportTrailRenderer;
import lenovo.sport.commonui.utils.UIHelper;

public class SportTrailChart extends LineChart {

    private final SportTrailRenderer mRenderer;
    private final Paint mPathPaint;
    private final Paint mDotPaint1;
    private final Paint mDotPaint2;
    private final Paint mLinePaint;
    private final Path mPath;
    private final PathMeasure mTotalPathMeasure;
    private final PathMeasure mPathMeasure;
    private final LineData mLineData;
    private float totalLen = 0;
    private float animLen = 0;
    private ValueAnimator animator;
    /**
     * Radii of the tip dot: a 6 dp white disc under a 5 dp coloured disc leaves a 1 dp white ring.
     */
    private final float dp6 = UIHelper.dp2px(6);
    private final float dp5 = UIHelper.dp2px(5);
    private boolean isInit = false;
    /**
     * Out-parameters for getPosTan, reused on every frame.
     */
    float[] pos = new float[2];
    float[] tan = new float[2];

    public SportTrailChart(Context context) {
        this(context, null);
    }

    public SportTrailChart(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public SportTrailChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        mPathPaint = new Paint();
        mDotPaint1 = new Paint();
        mDotPaint2 = new Paint();
        mLinePaint = new Paint();
        mPath = new Path();
        mTotalPathMeasure = new PathMeasure();
        mPathMeasure = new PathMeasure();

        initPaint();

        mRenderer = new SportTrailRenderer(this, mAnimator, mViewPortHandler);
        setRenderer(mRenderer);

        mLineData = new LineData();

        initView();

    }

    private void initPaint() {
        int lineWidth = UIHelper.dp2px(1);
        mPathPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        mPathPaint.setColor(Color.parseColor("#1EC972"));
        mPathPaint.setStrokeWidth(lineWidth);
        mPathPaint.setStyle(Paint.Style.STROKE);
        // Rounds the joints of the traced segment with a 200 px corner radius, so it looks smooth
        // rather than jagged.
        mPathPaint.setPathEffect(new CornerPathEffect(200));

        mDotPaint1.setFlags(Paint.ANTI_ALIAS_FLAG);
        mDotPaint1.setColor(Color.WHITE);
        mDotPaint1.setStyle(Paint.Style.FILL);

        mDotPaint2.setFlags(Paint.ANTI_ALIAS_FLAG);
        mDotPaint2.setColor(Color.parseColor("#1EC972"));
        mDotPaint2.setStyle(Paint.Style.FILL);

        mLinePaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        mLinePaint.setColor(Color.parseColor("#1EC972"));
        mLinePaint.setStrokeWidth(lineWidth);

    }

    public void initView() {

        setMinOffset(0);
        getDescription().setEnabled(false);
        setTouchEnabled(false);
        setDragEnabled(false);
        setScaleEnabled(false);
        setPinchZoom(false);
        setDrawGridBackground(false);

        XAxis xAxis = getXAxis();
        xAxis.setEnabled(false);
        YAxis axisLeft = getAxisLeft();
        axisLeft.setEnabled(false);
        YAxis axisRight = getAxisRight();
        axisRight.setEnabled(false);

        Legend legend = getLegend();
        legend.setEnabled(false);

        setNoDataText("");//无数据时显示的文字

    }

    public void setData(List<Entry> values) {

        LineDataSet set = new LineDataSet(values, "");
        // White at alpha 127 (about half opacity), so the base line stays faint under the coloured
        // trail.
        set.setColor(Color.WHITE, 127);
        set.setDrawCircles(false);
        set.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        set.setLineWidth(1f);
        set.setDrawFilled(true);
        set.setFillDrawable(ContextCompat.getDrawable(getContext(), R.drawable.shape_sport_trail_chart_fill));
        // Each call appends another data set to the same mLineData.
        mLineData.addDataSet(set);
        mLineData.setDrawValues(false);

        setData(mLineData);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The length is re-measured on each draw until it comes out nonzero. After that it is
        // frozen, so later data does not change totalLen.
        if (!isInit) {
            mTotalPathMeasure.setPath(mRenderer.mPath, false);
            totalLen = mTotalPathMeasure.getLength();
            isInit = totalLen > 0;
        }
        // Nothing is traced before startAnim, on the animation's first value of 0, or after clear.
        if (animLen == 0) {
            return;
        }
        //绘制动画路径
        mPath.reset();
        // Copies the first animLen pixels of the full path into mPath. mPath is reset first so
        // segments do not pile up across frames.
        mTotalPathMeasure.getSegment(0, animLen, mPath, true);
        canvas.drawPath(mPath, mPathPaint);

        //绘制跟随小圆点
        mPathMeasure.setPath(mPath, false);
        // Measuring the extracted prefix at its own full length gives its end point, which is
        // where the dot is drawn.
        mPathMeasure.getPosTan(mPathMeasure.getLength(), pos, tan);
        canvas.drawCircle(pos[0], pos[1], dp6, mDotPaint1);
        canvas.drawCircle(pos[0], pos[1], dp5, mDotPaint2);

    }

    public void startAnim() {

        // With a single value the animator runs from 0 up to totalLen, so it must be called after
        // totalLen has been measured.
        animator = ValueAnimator.ofFloat(totalLen);
        animator.setInterpolator(new LinearInterpolator());
        animator.setDuration(12000);
        // Each animation frame stores the new length and requests a redraw, which onDraw then
        // traces.
        animator.addUpdateListener(animation -> {
            animLen = (float) animation.getAnimatedValue();
            invalidate();
        });
        animator.start();

    }

    public void pauseAnim() {
        // The animator exists only after startAnim, hence the null check.
        if (animator != null) animator.pause();

    }

    public void resumeAnim() {
        if (animator != null) animator.resume();

    }

    public void setValueRange(float min, float max) {
        YAxis axisLeft = getAxisLeft();
        // The left axis is hidden, but its minimum and maximum still set the vertical scale of the
        // line.
        axisLeft.setAxisMinimum(min);
        axisLeft.setAxisMaximum(max);
    }

    public void setColor(int color) {
        mPathPaint.setColor(color);
        mDotPaint2.setColor(color);
        mLinePaint.setColor(color);
    }

    @Override
    public void clear() {
        if (animator != null) animator.cancel();
        animLen = 0;
    }
}
