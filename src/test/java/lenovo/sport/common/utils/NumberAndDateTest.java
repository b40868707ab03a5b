/*
 * Checks NumberUtils rounding and formatting, and DateUtil's week, month and year bounds in epoch
 * seconds. setUp saves the default locale and time zone and switches to UTC, and tearDown restores
 * both, because the tests change the defaults and later tests would otherwise inherit them. With
 * UTC fixed, the expected seconds do not depend on the machine's zone.
 */
package lenovo.sport.common.utils;

import static org.junit.Assert.assertEquals;

import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class NumberAndDateTest {

    private Locale locale;
    private TimeZone zone;

    @Before
    public void setUp() {
        locale = Locale.getDefault();
        zone = TimeZone.getDefault();
        // Both seconds() and DateUtil read the default zone, so setting UTC here makes them agree
        // on where each day starts.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
    }

    @After
    public void tearDown() {
        Locale.setDefault(locale);
        TimeZone.setDefault(zone);
    }

    @Test
    public void roundsHalfUpAndWritesADotInEveryLanguage() {
        Locale.setDefault(Locale.GERMANY);
        // German formatting would write a decimal comma, yet the result keeps a dot. 2.345 rounds
        // half up to 2.35.
        assertEquals("2.35", NumberUtils.formatNumberToStr(2.345, 2));
        assertEquals(2.35f, Float.parseFloat(NumberUtils.format(2.345, 2)), 0f);
        assertEquals(1.3f, NumberUtils.formatNumber(1.25, 1), 0f);
        // 2.5 rounds up to 3, not to the even 2.
        assertEquals(3, NumberUtils.formatNumberToInt(2.5));
        // "12a" cannot be parsed, so the given default -1 comes back instead of an exception.
        assertEquals(-1, NumberUtils.parseInt("12a", -1));
    }

    /**
     * Builds the epoch seconds of a wall-clock time in the default zone. The month is passed
     * 1-based and shifted to Calendar's 0-based month, and clear() drops the current time's
     * milliseconds so the result is a whole second.
     */
    private static long seconds(int year, int month, int day, int hour, int minute, int second) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, day, hour, minute, second);
        return c.getTimeInMillis() / 1000L;
    }

    @Test
    public void mondayWeekOfASundayIsTheWeekThatEndsThatDay() {
        // in a locale whose weeks start on Sunday, Sunday 9 June 2024 still belongs to Mon 3 - Sun 9
        Locale.setDefault(Locale.US);
        long sunday = seconds(2024, 6, 9, 15, 0, 0);
        assertEquals(seconds(2024, 6, 3, 0, 0, 0), DateUtil.getFirstDayOfWeekFromMonDay(sunday));
        // The week ends at the last second of Sunday, 23:59:59, not at the next midnight.
        assertEquals(seconds(2024, 6, 9, 23, 59, 59), DateUtil.getEndDayOfWeekFromMonDay(sunday));
    }

    @Test
    public void monthAndYearRanges() {
        long leapDay = seconds(2024, 2, 29, 12, 0, 0);
        assertEquals(seconds(2024, 2, 1, 0, 0, 0), DateUtil.getFirstDayOfMonth(leapDay));
        // February 2024 has 29 days because it is a leap year, so the month's end is the 29th at
        // 23:59:59.
        assertEquals(seconds(2024, 2, 29, 23, 59, 59), DateUtil.getEndDayOfMonth(leapDay));
        assertEquals(seconds(2024, 12, 31, 23, 59, 59), DateUtil.getEndDayOfYear(leapDay));
    }
}
