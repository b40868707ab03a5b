/*
 * Builds the workout chart fragment for a hand-made record and checks its first line data set and
 * its pace label. The same four 10 s segments give seconds per kilometre for a run type and km/h
 * for riding, so one record checks both conversions.
 */
package lenovo.sport.feature.sport;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import lenovo.sport.commonui.chart.SportLineChart;
import lenovo.sport.commponent.module.data.SportData;
import lenovo.sport.commponent.module.sport.SportSpeedEntity;
import lenovo.sport.feature.sport.framgent.SportChartFragment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The chart cards of the workout detail, built by SportChartFragment from a record. */
@RunWith(RobolectricTestRunner.class)
public class SportChartTest {

    /**
     * Sets the theme on a plain FragmentActivity and assigns the record to the fragment's field
     * before the add. commitNow is used so the fragment's view exists when the method returns.
     */
    private static View charts(SportData data) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.setTheme(lenovo.sport.watch.android.R.style.AppTheme);
        SportChartFragment fragment = new SportChartFragment();
        fragment.sportData = data;
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment.getView();
    }

    /**
     * Gives a total of 40 s, matching the four segments, and an average pace of 421 s for the left
     * label.
     */
    private static SportData record(int type) {
        SportData data = new SportData();
        data.setType(type);
        data.setDuration(40);
        // 30 m, a standstill, 40 m and 25 m in 10 s segments (timestamps in seconds)
        data.getSpeedList().add(new SportSpeedEntity(1010, 10, 30));
        data.getSpeedList().add(new SportSpeedEntity(1020, 10, 0));
        data.getSpeedList().add(new SportSpeedEntity(1030, 10, 40));
        data.getSpeedList().add(new SportSpeedEntity(1040, 10, 25));
        data.getOtherEntity().setAveragePace(421);
        return data;
    }

    @Test
    public void runPaceIsSecondsPerKmOfEachMovingSegment() {
        View root = charts(record(256));
        ILineDataSet set = ((SportLineChart) root.findViewById(R.id.chart_view)).getData().getDataSetByIndex(0);
        // the standstill segment has no pace and is left out
        assertEquals(3, set.getEntryCount());
        // Pace is 10 s divided by the distance in km: 10 / 0.030 = 333.3, 10 / 0.040 = 250 and 10
        // / 0.025 = 400 s per km.
        assertEquals(333f, set.getEntryForIndex(0).getY(), 0.5f);
        assertEquals(250f, set.getEntryForIndex(1).getY(), 0.5f);
        assertEquals(400f, set.getEntryForIndex(2).getY(), 0.5f);
        // x is seconds from the first segment
        assertEquals(20f, set.getEntryForIndex(1).getX(), 0f);
        // The average pace of 421 s is 7 min 1 s, shown as 7'01".
        assertEquals("7'01\"", ((TextView) root.findViewById(R.id.tv_left_value)).getText().toString());
    }

    @Test
    public void ridingShowsSpeedInKmPerHour() {
        View root = charts(record(258));
        ILineDataSet set = ((SportLineChart) root.findViewById(R.id.chart_view)).getData().getDataSetByIndex(0);
        // All four segments are kept for riding, with the standstill plotted as 0 km/h.
        assertEquals(4, set.getEntryCount());
        // 30 m in 10 s is 3 m/s, and times 3.6 that gives 10.8 km/h. In the same way, 40 m gives
        // 14.4 km/h.
        assertEquals(10.8f, set.getEntryForIndex(0).getY(), 0.01f);
        assertEquals(0f, set.getEntryForIndex(1).getY(), 0f);
        assertEquals(14.4f, set.getEntryForIndex(2).getY(), 0.01f);
    }
}
