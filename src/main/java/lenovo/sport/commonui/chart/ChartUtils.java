/*
 * Static helpers that turn Unix times in seconds into chart slot indices, using the device's
 * default time zone and locale. They also format minute indices and dates as labels, and split
 * entry lists into runs. Each time method multiplies by 1000 before giving the value to Calendar,
 * so callers must pass seconds, not milliseconds.
 */
package lenovo.sport.commonui.chart;

import com.github.mikephil.charting.data.Entry;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import static java.util.Calendar.DAY_OF_WEEK;
import static java.util.Calendar.HOUR_OF_DAY;
import static java.util.Calendar.MINUTE;

public class ChartUtils {

    public static final int TYPE_DAY = 0;
    public static final int TYPE_WEEK = 1;
    public static final int TYPE_MONTH = 2;
    public static final int TYPE_YEAR = 3;
    public static final int TYPE_DAY_HALF_HOUR = 4;
    public static final int TYPE_DAY_5_MINUTE = 5;
    public static final int TYPE_DAY_MINUTE = 6;
    public static final int TYPE_DAY_ACTIVE_TIME = 7;
    public static final int TYPE_DAY_HEART = 8;

    /**
     * One instance shared by every call to getDayFromTime, formatting for example March 5 as
     * "3/05".
     */
    private final static SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("M/dd");

    private ChartUtils() {
    }

    public static int timeToIndexFrom30(long timeinMillis) {
        // Half-hour slot of the day, 0..47; 13:45 gives 825 / 30 = 27.
        return timeToIndex(timeinMillis) / 30;
    }

    public static int timeTo5IndexFrom5(long timeinMillis) {
        // Five-minute slot of the day, 0..287; 13:47 gives 827 / 5 = 165.
        return timeToIndex(timeinMillis) / 5;
    }

    /**
     * @param time seconds
     */
    public static int timeToIndex(long time) {
        final Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time * 1000);
        // Minute of the day in local time, 0..1439; 09:05 gives 545.
        return calendar.get(HOUR_OF_DAY) * 60 + calendar.get(MINUTE);
    }

    public static int timeToIndexHour(long time) {
        final Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time * 1000);
        return calendar.get(HOUR_OF_DAY);
    }

    public static int timeToIndexFromWeek(long time) {
        final Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time * 1000);
        int index = calendar.get(DAY_OF_WEEK);
        // Calendar numbers Sunday as 1 and Monday as 2, so this maps Monday..Sunday to 1..7;
        // Wednesday (4) gives 3.
        return index == Calendar.SUNDAY ? 7 : index - 1;
    }

    public static int timeToIndexFromMonth(long time) {
        final Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time * 1000);
        return calendar.get(Calendar.DAY_OF_MONTH);
    }

    public static int timeToIndexFromYear(long time) {
        final Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time * 1000);
        // Calendar months start at 0, so the result runs from 1 to 12.
        return calendar.get(Calendar.MONTH) + 1;
    }

    public static String indexToTime(int index) {
        final Calendar calendar = Calendar.getInstance();
        calendar.set(HOUR_OF_DAY, 0);
        // The default lenient Calendar carries extra minutes into hours, so 545 becomes 09:05,
        // 1440 rolls into the next day as 00:00, and -1 rolls back to 23:59.
        calendar.set(MINUTE, index);
        int hour = calendar.get(HOUR_OF_DAY);
        int minute = calendar.get(MINUTE);
        StringBuilder sb = new StringBuilder();

        if (hour < 10) {
            sb.append(0);
            sb.append(hour);
        } else {
            sb.append(hour);
        }

        sb.append(":");

        if (minute < 10) {
            sb.append(0);
            sb.append(minute);
        } else {
            sb.append(minute);
        }
        return sb.toString();
    }

    public static int getDayCount(long time) {
        final Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time * 1000);
        // Length of the month holding that time, 28 to 31.
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    public static int getDayFromMonth(long time) {
        final Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time * 1000);
        return calendar.get(Calendar.DAY_OF_MONTH);
    }

    public static String getDayFromTime(long time) {
        return DATE_FORMAT.format(new Date(time * 1000));
    }

    public static int getYearFromTime(long time) {
        final Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time * 1000);
        return calendar.get(Calendar.YEAR);
    }

    public static long getWeekFirst(long time) {
        final Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time * 1000);
        // Moves to Monday of the same week and keeps the time of day; which week a Sunday belongs
        // to follows the locale's first day of week.
        calendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        return calendar.getTimeInMillis() / 1000;
    }

    /**
     * Splits entries into runs wherever the x gap between neighbours is over 60. For x = 0, 30,
     * 100, 150 the result is [0, 30] and [100, 150]. A single-entry list is returned inside the
     * result as the same list object; an empty list throws IndexOutOfBoundsException at get(0).
     */
    public static List<List<Entry>> heartListGrouping(List<Entry> entryList) {
        List<List<Entry>> result = new ArrayList<>();
        if (entryList.size() == 1) {
            result.add(entryList);
            return result;
        }
        List<Entry> values = new ArrayList<>();
        values.add(entryList.get(0));
        result.add(values);
        for (int i = 1; i < entryList.size(); i++) {
            Entry lastV = entryList.get(i - 1);
            Entry cursorV = entryList.get(i);
            if (cursorV.getX() - lastV.getX() > 60f) {
                values = new ArrayList<>();
                result.add(values);
            }
            values.add(cursorV);
        }
        return result;
    }

    public static int reverseWithinRange(int value, int start, int end) {
        // Mirrors a value within start..end, so the ends swap: in 0..100, 30 becomes 70. Values
        // outside the range land outside on the other side.
        return start + end - value;
    }

}
