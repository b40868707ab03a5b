/*
 * Sets up a line chart with the same stripped-down look as the bar chart base: no touch or zoom,
 * hidden axes, legend and description, a white background and empty no-data text. The x axis spans
 * 0 to 1439, one point per minute of a day. The line color, fill drawable and range colors are
 * only stored here, for use through the protected fields or getRangeColors; nothing in this class
 * draws with them.
 */
package lenovo.sport.commonui.chart;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.ArrayList;
import java.util.List;

import lenovo.sport.commonui.chart.data.RangeColor;

public class BaseLineChart extends LineChart {

    protected LineDataSet mLineDataSet;
    /**
     * Created in the constructor; nothing in this class fills it.
     */
    protected LineData mLineData;

    protected Drawable mFillDrawable;

    private List<RangeColor> mRangeColors = new ArrayList<>();
    protected int mLineColor;

    public BaseLineChart(Context context) {
        this(context, null);
    }

    public BaseLineChart(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public BaseLineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mLineData = new LineData();
        initView();
    }

    public void initView() {
        setMinOffset(0);
        setBackgroundColor(Color.WHITE);
        getDescription().setEnabled(false);
        setTouchEnabled(false);
        setDragEnabled(false);
        setScaleEnabled(false);
        setPinchZoom(false);
        setDrawGridBackground(false);
        getXAxis().setEnabled(false);
        getAxisLeft().setEnabled(false);
        getAxisRight().setEnabled(false);
        getLegend().setEnabled(false);
        final XAxis xAxis = getXAxis();
        xAxis.setAxisMinimum(0f);
        // 60 * 24 - 1 = 1439, the last minute of a day, matching the 0..1439 index from
        // ChartUtils.timeToIndex.
        xAxis.setAxisMaximum(60 * 24 - 1);
        setNoDataText("");
    }

    public void setLineColor(int mLineColor) {
        this.mLineColor = mLineColor;
    }

    public void setFillDrawable(Drawable mFillDrawable) {
        this.mFillDrawable = mFillDrawable;
    }

    public void setValueRange(float min, float max) {
        final YAxis axisLeft = getAxisLeft();
        axisLeft.setAxisMinimum(min);
        axisLeft.setAxisMaximum(max);
    }

    /**
     * Appended as given, with no mirroring as in the bar chart; duplicates are kept.
     */
    public void addRangeColor(RangeColor color) {
        mRangeColors.add(color);
    }

    public List<RangeColor> getRangeColors() {
        return mRangeColors;
    }
}
