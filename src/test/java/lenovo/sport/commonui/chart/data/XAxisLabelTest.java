/*
 * Checks the x-axis labels the charts use: month labels built from a timestamp, and fixed day and
 * week label arrays whose values are bar indexes.
 */
package lenovo.sport.commonui.chart.data;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.Calendar;

/** The x labels must sit on the indexes the charts give their bars. */
public class XAxisLabelTest {

    @Test
    public void monthLabelsEndOnTheMonthsLastDay() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(2024, Calendar.FEBRUARY, 10, 12, 0);
        // The timestamp is passed in seconds and falls in mid-February of a leap year, so the
        // labels must end on day 29, not 28.
        XAxisLabel[] labels = XAxisLabel.getMonthLabels(c.getTimeInMillis() / 1000);
        assertEquals(5, labels.length);
        assertEquals(1f, labels[0].getValue(), 0f);
        assertEquals("2/1", labels[0].getFormatLabel());
        assertEquals(29f, labels[4].getValue(), 0f);
        assertEquals("2/29", labels[4].getFormatLabel());
    }

    @Test
    public void dayLabelsScaleWithTheSlotSize() {
        // With one-minute slots the fifth label sits at 1440, the number of minutes in a day, so
        // the day's labels reach its end.
        assertEquals(1440f, XAxisLabel.DAY_LABELS_MINUTE[4].getValue(), 0f);
        // With five-minute slots the third label is 720 minutes / 5 = 144, which is noon.
        assertEquals(144f, XAxisLabel.DAY_LABELS_5_MINUTE[2].getValue(), 0f);
        // The third half-hour label is also noon, so all three day arrays share the same label
        // positions.
        assertEquals("12:00", XAxisLabel.DAY_LABELS_HALF_HOUR[2].getFormatLabel());
        // Weeks start on Monday at index 1, as ChartUtils.timeToIndexFromWeek counts them.
        assertEquals(1f, XAxisLabel.WEEK_LABELS[0].getValue(), 0f);
        assertEquals(7, XAxisLabel.WEEK_LABELS.length);
    }
}
