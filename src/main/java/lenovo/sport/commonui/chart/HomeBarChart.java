/*
 * A bar chart for slots x = 0..7, with a range renderer or a default one. setData swaps every data
 * set for one built from the caller's entries, mirrored within the value range while vertical
 * inversion is on. addData then stacks more sets, each in its own color, without clearing, so
 * overlays go after setData. clearData removes every set but doesn't redraw.
 */
package lenovo.sport.commonui.chart;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

import java.util.List;

import lenovo.sport.commonui.chart.data.BarChartData;
import lenovo.sport.commonui.chart.data.ForeColorDataSet;
import lenovo.sport.commonui.chart.renderer.CustomBarChartRenderer;
import lenovo.sport.commonui.chart.renderer.RoundBarRenderer2;

public class HomeBarChart extends BaseBarChart {

    private BarChartData mBarChartData;
    private int mBarColor;

    public HomeBarChart(Context context) {
        this(context, null);
    }

    public HomeBarChart(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public HomeBarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setExtraTopOffset(8);
        setExtraBottomOffset(8);
        // Fixes the x range and sets bar width 0.3 on the shared BarData, which keeps it across
        // setData calls.
        refreshXRange();
        refreshBarWidth();
    }

    @Override
    public void setBarType(int barType) {
        // Only the range type gets its own renderer; every other code, including round-top, circle
        // and cylinder, gets the default one.
        if (barType == BAR_TYPE_RANGE) {
            setRenderer(new RoundBarRenderer2(this, mAnimator, mViewPortHandler));
        } else {
            setRenderer(new CustomBarChartRenderer(this, mAnimator, mViewPortHandler));
        }
    }

    @Override
    public void setData(BarChartData mBarChartData) {
        this.mBarChartData = mBarChartData;
        mTime = mBarChartData.getTime();
        // Pins the x range again on each call, undoing any setCount made earlier.
        refreshXRange();

        mBarData.getDataSets().clear();

        List<BarEntry> entries = mBarChartData.getData();
        if (entries != null && entries.size() > 0) {
            if (isVerticalInversion()) {
                // Copies are mirrored so the caller's entries keep their values; min and max come
                // from setValueRange.
                entries = invertedCopies(entries);
            }
            mBarDataSet = new BarDataSet(entries, "");
            // 0 counts as unset; a non-empty colors array from the data, applied next, replaces
            // this color.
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

        mBarData.setDrawValues(false);
        setData(mBarData);
        invalidate();
    }

    /**
     * Appends a data set next to the ones already present, with fill and fore color both set to
     * barColor. With null or empty entries nothing is added, but the chart still redraws.
     */
    public void addData(List<BarEntry> entries, int barColor) {
        if (entries != null && entries.size() > 0) {
            ForeColorDataSet dataSet = new ForeColorDataSet(entries, "");
            dataSet.setColor(barColor);
            dataSet.setForeColor(barColor);
            mBarData.addDataSet(dataSet);
        }
        mBarData.setDrawValues(false);
        setData(mBarData);
        invalidate();
    }

    private void refreshBarWidth() {
        mBarData.setBarWidth(0.3f);
    }

    private void refreshXRange() {
        final XAxis xAxis = getXAxis();
        xAxis.setAxisMinimum(-0.5f);
        xAxis.setAxisMaximum(7.5f);
    }

    public void setBarColor(int color){
        this.mBarColor=color;
    }

    public BarChartData getBarChartData(){
        return mBarChartData;
    }

    public void  clearData(){
        // Doesn't call invalidate, so the old bars stay on screen until something else redraws the
        // chart.
        mBarData.getDataSets().clear();
    }
}
