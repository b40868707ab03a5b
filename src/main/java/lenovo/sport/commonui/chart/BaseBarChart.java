/*
 * Builds a plain bar chart with touch, zoom, axes, grid background, legend and description all
 * turned off on a white background, and lets callers pick a renderer by bar type. One BarData made
 * in the constructor is reused: setData clears its data sets and adds a set built from the entries
 * of a BarChartData. setValueRange stores min and max, which addRangeColor and invertedCopies use
 * to mirror values while vertical inversion is on. So the range and the flag must be set before
 * range colors are added or entries copied.
 */
package lenovo.sport.commonui.chart;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

import java.util.ArrayList;
import java.util.List;

import lenovo.sport.commonui.chart.data.BarChartData;
import lenovo.sport.commonui.chart.data.RangeColor;
import lenovo.sport.commonui.chart.renderer.CircleBarRenderer;
import lenovo.sport.commonui.chart.renderer.CustomBarChartRenderer;
import lenovo.sport.commonui.chart.renderer.CylinderBarRenderer;
import lenovo.sport.commonui.chart.renderer.RoundBarRenderer;
import lenovo.sport.commonui.chart.renderer.RoundTopBarRenderer;

public class BaseBarChart extends BarChart {

    /**
     * Codes read by setBarType; any value not matched there gets the CustomBarChartRenderer.
     */
    public static int BAR_TYPE_NORMAL = 0;
    public static int BAR_TYPE_ROUND_TOP = 1;
    public static int BAR_TYPE_RANGE = 2;
    public static int BAR_TYPE_CIRCLE = 3;
    public static int BAR_TYPE_CYLINDER = 4;

    protected BarDataSet mBarDataSet;
    protected BarData mBarData;
    /**
     * Seconds since the epoch; setData replaces it with the time carried by the data.
     */
    protected long mTime = System.currentTimeMillis() / 1000;

    public BarEntry mSelectedEntry;
    private List<RangeColor> mRangeColors = new ArrayList<>();

    /**
     * Bounds last passed to setValueRange, both 0 until then, in which case mirroring turns a
     * value v into 0 + 0 - v = -v.
     */
    public float max = 0;
    public float min = 0;

    private boolean isVerticalInversion = false;

    public BaseBarChart(Context context) {
        this(context, null);
    }

    public BaseBarChart(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public BaseBarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Created before initView so every later setData, and subclass constructors that set the
        // bar width, work on this same object.
        mBarData = new BarData();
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
        // The range -0.5 to 23.5 gives 24 slots centred on x = 0..23, with half a slot of margin
        // at each end.
        xAxis.setAxisMinimum(-0.5f);
        xAxis.setAxisMaximum(23.5f);
    }

    public void setBarType(int mBarType) {
        if (mBarType == BAR_TYPE_ROUND_TOP) {
            setRenderer(new RoundTopBarRenderer(this, mAnimator, mViewPortHandler));
        } else if (mBarType == BAR_TYPE_RANGE) {
            setRenderer(new RoundBarRenderer(this, mAnimator, mViewPortHandler));
        } else if (mBarType == BAR_TYPE_CIRCLE) {
            setRenderer(new CircleBarRenderer(this, mAnimator, mViewPortHandler));
        } else if (mBarType == BAR_TYPE_CYLINDER) {
            setRenderer(new CylinderBarRenderer(this, mAnimator, mViewPortHandler));
        } else {
            setRenderer(new CustomBarChartRenderer(this, mAnimator, mViewPortHandler));
        }
    }

    /**
     * The argument must not be null. With null or empty entries the previous data set stays in
     * mBarData and is drawn again.
     */
    public void setData(BarChartData mBarChartData) {
        mTime = mBarChartData.getTime();
        List<BarEntry> entries = mBarChartData.getData();
        if (entries != null && entries.size() > 0) {
            mBarDataSet = new BarDataSet(entries, "");
            // Clearing first leaves exactly one data set after each call.
            mBarData.getDataSets().clear();
            mBarData.addDataSet(mBarDataSet);
            mBarData.setDrawValues(false);
        }

        if (mBarChartData.getColors() != null && mBarChartData.getColors().length > 0) {
            if (mBarDataSet != null) {
                mBarDataSet.setColors(mBarChartData.getColors());
            }
        }
        // The argument is a BarData, so this calls the library's setData overload, not this
        // method.
        setData(mBarData);
    }

    public void setValueRange(float min, float max) {
        this.max = max;
        this.min = min;
        // The data sets plot against the left axis, so these bounds fix the vertical scale even
        // though the axis is hidden.
        final YAxis axisLeft = getAxisLeft();
        axisLeft.setAxisMinimum(min);
        axisLeft.setAxisMaximum(max);
    }

    public void setCount(int count) {
        final XAxis xAxis = getXAxis();
        xAxis.setAxisMinimum(-0.5f);
        // Example: count 7 gives -0.5 to 6.5, seven slots centred on x = 0..6.
        xAxis.setAxisMaximum(count - 0.5f);
    }

    /**
     * Changes the passed RangeColor itself: under inversion each bound is mirrored and the two are
     * swapped so min stays below max. With min 0, max 100 and a color of 20..50, the new min is
     * 100 - 50 = 50 and the new max is 100 - 20 = 80. Bounds are cut to int first, and colors
     * already added are not updated if the range or flag changes later.
     */
    public void addRangeColor(RangeColor color) {
        if (isVerticalInversion()) {
            // Kept because the next line overwrites the min before the max is computed from it.
            float minVaule = color.getMin();
            color.setMin(ChartUtils.reverseWithinRange((int)color.getMax(), (int)min, (int)max));
            color.setMax(ChartUtils.reverseWithinRange((int)minVaule, (int)min, (int)max));
        }
        mRangeColors.add(color);
    }

    public List<RangeColor> getRangeColors() {
        return mRangeColors;
    }

    /**
     * Copies of the entries with their stacked values mirrored within [min, max] and cut to int, so
     * the caller's entries keep theirs and the same entries flip the same way each time. Entries
     * with no stacked values are used as they are.
     */
    protected List<BarEntry> invertedCopies(List<BarEntry> entries) {
        List<BarEntry> flipped = new ArrayList<>();
        for (BarEntry entry : entries) {
            float[] yVals = entry.getYVals();
            if (yVals != null) {
                yVals = yVals.clone();
                for (int i = 0; i < yVals.length; i++) {
                    // With min 0 and max 100, a value of 30.7 is cut to 30 and becomes 70.
                    yVals[i] = ChartUtils.reverseWithinRange((int) yVals[i], (int) min, (int) max);
                }
                entry = new BarEntry(entry.getX(), yVals, entry.getData());
            }
            flipped.add(entry);
        }
        return flipped;
    }

    /**
     * Only stores the flag; existing data and range colors are left as they are, and nothing is
     * redrawn.
     */
    public void setVerticalInversion(boolean verticalInversion) {
        isVerticalInversion = verticalInversion;
    }

    public boolean isVerticalInversion() {
        return isVerticalInversion;
    }
}
