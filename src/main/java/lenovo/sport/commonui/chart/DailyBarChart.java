/*
 * Draws a 24-hour bar chart over a background it paints itself: dashed vertical guides at each
 * quarter of the width, a solid baseline, light lines at the top and mid-height, and hour labels
 * 0, 6, 12, 18 and 24 with a unit string from resources. onDraw paints this background first and
 * then calls super, so the bars land on top. setData rebuilds the shared BarData each time, adding
 * a transparent set of 24 zero bars at x = 0..23 and then the caller's entries. Sizes come from
 * onSizeChanged, and the bottom strip for labels is kept free of guide lines.
 */
package lenovo.sport.commonui.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

import java.util.ArrayList;
import java.util.List;

import lenovo.sport.commonui.R;
import lenovo.sport.commonui.chart.data.BarChartData;
import lenovo.sport.commonui.chart.renderer.RoundTopBarRenderer;
import lenovo.sport.commonui.utils.DrawTextUtils;
import lenovo.sport.commonui.utils.UIHelper;

public class DailyBarChart extends BaseBarChart {

    /**
     * Labels for the left edge, the three quarter points and the right edge; timeUnit is appended
     * to each.
     */
    private String[] times = new String[]{"0", "6", "12", "18", "24"};

    /**
     * Set in onSizeChanged; both stay 0 until the first layout, so anything drawn earlier
     * collapses onto the origin.
     */
    private int mViewWidth;
    private int mViewHeight;

    private final Paint mLinePaint;
    private final Paint mLinePaint2;
    private final Paint mTextPaint;
    private final Paint mYTextPaint;
    private final Paint mYLinePaint;

    /**
     * Label strip at the bottom; guide lines stop this far above the bottom edge, matching the 16
     * passed to setExtraBottomOffset.
     */
    private int bottomOffset = UIHelper.dp2px(16);

    private BarChartData mBarChartData;

    /**
     * 0 means no color was set, so the data set keeps its default color; Color.TRANSPARENT, which
     * is also 0, is treated the same way.
     */
    private int mBarColor;

    private String timeUnit = "";

    public DailyBarChart(Context context) {
        this(context, null);
    }

    public DailyBarChart(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public DailyBarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setExtraTopOffset(2);
        setExtraBottomOffset(16);
        // This subclass always uses round-top bars; setBarType can still replace the renderer
        // later.
        setRenderer(new RoundTopBarRenderer(this, mAnimator, mViewPortHandler));
        setNoDataText("");
        initRange();
        // The bar width goes on the BarData the base constructor made, so it holds across every
        // setData call.
        initBarWidth();

        mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mLinePaint.setColor(Color.parseColor("#DDDDDD"));
        mLinePaint.setStrokeWidth(UIHelper.dp2px(1));
        mLinePaint.setStyle(Paint.Style.STROKE);
        // Dashes 10 px long with 5 px gaps.
        mLinePaint.setPathEffect(new DashPathEffect(new float[]{10, 5}, 0f));

        mLinePaint2 = new Paint(Paint.ANTI_ALIAS_FLAG);
        mLinePaint2.setColor(Color.parseColor("#DDDDDD"));
        mLinePaint2.setStrokeWidth(UIHelper.dp2px(1));
        mLinePaint2.setStyle(Paint.Style.FILL);

        mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTextPaint.setColor(Color.parseColor("#999999"));
        mTextPaint.setStrokeWidth(UIHelper.dp2px(1));
        mTextPaint.setTextSize(UIHelper.dp2px(10));

        mYTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mYTextPaint.setColor(Color.parseColor("#999999"));
        mYTextPaint.setStrokeWidth(UIHelper.dp2px(1));
        mYTextPaint.setTextSize(UIHelper.dp2px(9));

        mYLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mYLinePaint.setColor(Color.parseColor("#F2F2F2"));
        mYLinePaint.setStrokeWidth(UIHelper.dp2px(1));
        timeUnit = context.getString(R.string.tip_21_1216_01);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mViewWidth = w;
        mViewHeight = h;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The background goes down before super.onDraw so the bars paint over it.
        drawLines(canvas);
        drawTimes(canvas);
        drawMarking(canvas);
        super.onDraw(canvas);
    }

    private void drawLines(Canvas canvas) {
        // Integer division: a width of 1001 gives 250, so the inner guides sit at 250, 500 and 750
        // and the last one at 1001.
        int item = mViewWidth / 4;
        float lineHeight = mViewHeight - bottomOffset;
        canvas.drawLine(0, 0, 0, lineHeight, mLinePaint);
        canvas.drawLine(item * 1.0f, 0, item * 1.0f, lineHeight, mLinePaint);
        canvas.drawLine(item * 2.0f, 0, item * 2.0f, lineHeight, mLinePaint);
        canvas.drawLine(item * 3.0f, 0, item * 3.0f, lineHeight, mLinePaint);
        canvas.drawLine(mViewWidth, 0, mViewWidth, lineHeight, mLinePaint);
        canvas.drawLine(0, lineHeight, mViewWidth, lineHeight, mLinePaint2);
    }

    private void drawMarking(Canvas canvas) {
        // Half the height of the area above the label strip.
        float lineHeight = (mViewHeight - bottomOffset) / 2.0f;
        canvas.drawLine(0, 0, mViewWidth, 0, mYLinePaint);
        canvas.drawLine(0, lineHeight, mViewWidth, lineHeight, mYLinePaint);

    }

    private void drawTimes(Canvas canvas) {
        int item = mViewWidth / 4;
        // Text baseline 4 px above the bottom edge.
        float y = mViewHeight - 4;
        // The first label is left-aligned at 0, the middle three are centred on their guides, and
        // the last is right-aligned to the edge so none runs off the view.
        canvas.drawText(times[0] + timeUnit, 0, y, mTextPaint);
        String text = times[1] + timeUnit;
        canvas.drawText(text, item - DrawTextUtils.getTextWidth(text, mTextPaint) / 2f, y, mTextPaint);
        text = times[2] + timeUnit;
        canvas.drawText(text, item * 2.0f - DrawTextUtils.getTextWidth(text, mTextPaint) / 2f, y, mTextPaint);
        text = times[3] + timeUnit;
        canvas.drawText(text, item * 3.0f - DrawTextUtils.getTextWidth(text, mTextPaint) / 2f, y, mTextPaint);
        text = times[4] + timeUnit;
        float textWidth = DrawTextUtils.getTextWidth(text, mTextPaint);
        canvas.drawText(text, mViewWidth - textWidth, y, mTextPaint);
    }

    @Override
    public void setData(BarChartData mBarChartData) {
        this.mBarChartData = mBarChartData;
        mTime = mBarChartData.getTime();

        // Clearing first keeps exactly two sets after each call: the transparent scale set and,
        // when there are entries, the caller's set.
        mBarData.getDataSets().clear();
        mBarData.addDataSet(createXScaleData());

        List<BarEntry> entries = mBarChartData.getData();
        if (entries != null && entries.size() > 0) {
            mBarDataSet = new BarDataSet(entries, "");
            // A non-empty colors array from the data, applied next, replaces this single color.
            if(mBarColor!=0){
                mBarDataSet.setColor(mBarColor);
            }
            mBarData.addDataSet(mBarDataSet);
        }

        if (mBarChartData.getColors() != null && mBarChartData.getColors().length > 0) {
            if (mBarDataSet != null) {
                mBarDataSet.setColors(mBarChartData.getColors());
            }
        }

        // Set after both sets are added so it covers them all.
        mBarData.setDrawValues(false);
        setData(mBarData);
        invalidate();
    }

    private void initBarWidth() {
        mBarData.setBarWidth(0.3f);
    }

    private void initRange() {
        final XAxis xAxis = getXAxis();
        xAxis.setAxisMinimum(-0.5f);
        // From -0.5 to 24.5; hours 0..23 fill the first 24 slots.
        xAxis.setAxisMaximum(24.5f);
    }

    public void setBarColor(int color){
        this.mBarColor=color;
    }

    public BarChartData getBarChartData(){
        return mBarChartData;
    }

    private BarDataSet createXScaleData() {
        // One zero-height bar per hour, x = 0..23, drawn in a transparent color so it stays
        // invisible.
        List<BarEntry> entries = new ArrayList<>();
        for (int i = 0; i <= 23; i++) {
            entries.add(new BarEntry(i, 0));
        }
        BarDataSet dataSet = new BarDataSet(entries, "");
        dataSet.setDrawIcons(false);
        dataSet.setColor(Color.TRANSPARENT);
        return dataSet;
    }
}
