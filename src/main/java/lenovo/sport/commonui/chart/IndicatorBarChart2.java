/*
 * A variant of IndicatorBarChart whose non-forced snapping runs a nearest-entry search over every
 * data set in order instead of only the first. Each pass sets mSelectedEntry, moves mIndicatorX
 * and calls the listener, so the listener can fire once per set and the last set decides the final
 * selection. Force mode still uses the parent's forceAttach.
 */
package lenovo.sport.commonui.chart;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.MPPointD;
import com.github.mikephil.charting.utils.Transformer;

import java.util.List;

public class IndicatorBarChart2 extends IndicatorBarChart {

    public IndicatorBarChart2(Context context) {
        this(context, null);
    }

    public IndicatorBarChart2(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public IndicatorBarChart2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }



    @Override
    protected void checkAttach() {
        if (isForceAttach) {
            forceAttach();
            return;
        }
        BarData data = getData();
        if (data == null) return;
        List<IBarDataSet> dataSets = data.getDataSets();
        // Each pass starts from the indicator position left by the previous pass, so the real set
        // snaps from the placeholder slot's pixel x.
        for (IBarDataSet dataSet : dataSets) {
            realCheck(dataSet);
        }
    }

    private void realCheck(IBarDataSet iBarDataSet) {
        Transformer transformer = getTransformer(YAxis.AxisDependency.LEFT);
        BarEntry barEntrySel = null;
        float min = Float.MAX_VALUE;
        for (int j = 0; j < iBarDataSet.getEntryCount(); j++) {
            BarEntry barEntry1 = iBarDataSet.getEntryForIndex(j);
            MPPointD point = transformer.getPixelForValues(barEntry1.getX(), barEntry1.getY());
            float ratio = Math.abs((float) point.x - mIndicatorX);
            if (min > ratio) {
                min = ratio;
                barEntrySel = barEntry1;
            }
        }
        // An empty set resets mSelectedEntry to null and returns, clearing a selection made by an
        // earlier set.
        mSelectedEntry = barEntrySel;
        if (mSelectedEntry == null) return;
        MPPointD point = transformer.getPixelForValues(mSelectedEntry.getX(), mSelectedEntry.getY());
        mIndicatorX = (float) point.x;//修正指示线位置
        if (mSelectListener != null) {
            mSelectListener.onSelect((int) mSelectedEntry.getX(), mSelectedEntry);
        }
    }

    /**
     * Leaves only the placeholder set, with no redraw requested.
     */
    public void initEmptyDataset() {
        mBarData.getDataSets().clear();
        mBarData.addDataSet(createXScaleData());
    }

}
