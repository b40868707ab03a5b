/*
 * Builds x-axis label sets, each label pairing an x value with its text. The day, week and year
 * arrays are built once when the class loads and are shared by every caller. Month labels are
 * built anew on each call from a time in seconds, because their last day depends on the month.
 */
package lenovo.sport.commonui.chart.data;

import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * An x-axis label: the x value it stands under and its text. The sets match the charts' x
 * indexes: hours 0-23, half hours 0-47, 5-minute slots 0-287, minutes 0-1439, weekdays 1-7
 * (Monday first), months 1-12 and days of the month from 1.
 */
public class XAxisLabel {
    private final float value;
    private final String formatLabel;

    public XAxisLabel(float value, String formatLabel) {
        this.value = value;
        this.formatLabel = formatLabel;
    }

    public float getValue() {
        return value;
    }

    public String getFormatLabel() {
        return formatLabel;
    }

    /** 00:00, 06:00, 12:00, 18:00 and 24:00 for a day cut into slotsPerHour slots an hour. */
    private static XAxisLabel[] dayLabels(int slotsPerHour) {
        // Five labels six hours apart at x = hour * slotsPerHour; with 12 slots an hour, 18:00
        // sits at x 216 and 24:00 at x 288, one past the last 5-minute slot 287.
        XAxisLabel[] labels = new XAxisLabel[5];
        for (int i = 0; i < 5; i++) {
            int hour = i * 6;
            // Pads single-digit hours with a zero: hour 6 gives 06:00, while hour 12 gives 12:00.
            labels[i] = new XAxisLabel(hour * slotsPerHour, (hour < 10 ? "0" : "") + hour + ":00");
        }
        return labels;
    }

    private static XAxisLabel[] weekLabels() {
        // Short weekday names come from the default locale and are indexed by Calendar's day
        // constants, so the order of days, not the calendar's own week start, puts Monday at x 1
        // and Sunday at x 7.
        String[] names = DateFormatSymbols.getInstance().getShortWeekdays();
        int[] days = {Calendar.MONDAY, Calendar.TUESDAY, Calendar.WEDNESDAY, Calendar.THURSDAY,
                Calendar.FRIDAY, Calendar.SATURDAY, Calendar.SUNDAY};
        XAxisLabel[] labels = new XAxisLabel[7];
        for (int i = 0; i < 7; i++) labels[i] = new XAxisLabel(i + 1, names[days[i]]);
        return labels;
    }

    private static XAxisLabel[] yearLabels() {
        // Only the quarter starts and December get a label, each text being the month number.
        int[] months = {1, 4, 7, 10, 12};
        XAxisLabel[] labels = new XAxisLabel[months.length];
        for (int i = 0; i < months.length; i++) labels[i] = new XAxisLabel(months[i], String.valueOf(months[i]));
        return labels;
    }

    /**
     * These static fields are initialised after the helper methods they call, and the result is
     * the same for every caller.
     */
    public static final XAxisLabel[] DAY_LABELS = dayLabels(1);
    public static final XAxisLabel[] DAY_LABELS_HALF_HOUR = dayLabels(2);
    public static final XAxisLabel[] DAY_LABELS_5_MINUTE = dayLabels(12);
    public static final XAxisLabel[] DAY_LABELS_MINUTE = dayLabels(60);
    public static final XAxisLabel[] WEEK_LABELS = weekLabels();
    public static final XAxisLabel[] YEAR_LABELS = yearLabels();

    /** Days 1, 8, 15, 22 and the last day of the month of time (seconds), as "M/d". */
    public static XAxisLabel[] getMonthLabels(long time) {
        Calendar calendar = Calendar.getInstance();
        // time is in seconds, so it is scaled to milliseconds; the default time zone decides which
        // month it falls in.
        calendar.setTimeInMillis(time * 1000);
        int month = calendar.get(Calendar.MONTH) + 1;
        // The month's real length, from 28 to 31, so the final label lands on its true last day.
        int last = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        List<XAxisLabel> labels = new ArrayList<>();
        // The weekly labels stop before last - 3, which keeps each at least four days before the
        // last day: for 31 days the loop adds 1, 8, 15 and 22, skips 29 because 29 < 28 fails, and
        // then 31 is added; February with 28 days gives 1, 8, 15, 22 and 28.
        for (int day = 1; day < last - 3; day += 7) labels.add(new XAxisLabel(day, month + "/" + day));
        labels.add(new XAxisLabel(last, month + "/" + last));
        return labels.toArray(new XAxisLabel[0]);
    }
}
