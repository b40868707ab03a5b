/*
 * Converts between epoch timestamps, Date, Calendar and formatted strings, and snaps or shifts
 * timestamps to minute-bucket, hour, day, week, month and year boundaries. Most methods take and
 * return epoch seconds: they multiply by 1000 before loading a fresh Calendar and divide by 1000
 * on the way out. addDay, addWeek, addMonth, addYear, toString(long, String) and timeStamp2Date
 * work in milliseconds, and parseStrTime returns milliseconds, so callers must match units per
 * method. Each call builds its own Calendar or SimpleDateFormat in the JVM default time zone and
 * locale, so nothing is shared between calls. getEndDayOfWeekFromMonDay chains
 * getFirstDayOfWeekFromMonDay, addDay and getDayEndTime, converting units between them.
 */
package lenovo.sport.common.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtil {

    /**
     * Passes the current time in seconds to the overload, so the result is local midnight today in
     * epoch seconds.
     */
    public static long getDayStartTime() {
        return getDayStartTime(System.currentTimeMillis() / 1000L);
    }

    public static long getDayStartTime(long time) {
        Calendar c = Calendar.getInstance();
        // Milliseconds are not reset, but the integer division on the return drops them, so for
        // times after the epoch the result is exactly 00:00:00 of that local day.
        c.setTimeInMillis(time * 1000L);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        return c.getTimeInMillis() / 1000L;
    }


    public static long getDayEndTime() {
        return getDayEndTime(System.currentTimeMillis() / 1000L);
    }

    public static long getDayEndTime(long time) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(time * 1000L);
        // Moves to 23:59:59 of the same local day, so on a day with no clock shift the result is
        // that day's start plus 86399 seconds.
        c.set(Calendar.HOUR_OF_DAY, 23);
        c.set(Calendar.MINUTE, 59);
        c.set(Calendar.SECOND, 59);
        return c.getTimeInMillis() / 1000L;
    }

    /**
     * Every exception, from a bad pattern or from unparseable text, is caught and null is
     * returned, so callers must check for null.
     */
    public static Date String2Data(String dataStr, String format) {
        Date date = null;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(format);
            date = sdf.parse(dataStr);
        } catch (Exception e) {
        }

        return date;
    }

    /**
     * timestamp is in milliseconds, unlike most methods here, which take seconds.
     */
    public static String toString(long timestamp, String format) {
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        return sdf.format(new Date(timestamp));
    }

    public static String toString(Date date, String format) {
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        return sdf.format(date);
    }

    /**
     * month is 1-based (1 = January). The day-of-month is set to 1 so that it does not affect the
     * maximum.
     */
    public static int getDaysOfMonth(int year, int month) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.DAY_OF_MONTH, 1);
        c.set(Calendar.YEAR, year);
        c.set(Calendar.MONTH, month - 1);
        // getActualMaximum accounts for leap years, so February gives 29 in a leap year and 28
        // otherwise.
        return c.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /**
     * Milliseconds in and out. Adding calendar days rather than a fixed 86,400,000 ms keeps the
     * wall-clock time across daylight-saving shifts, and a negative interval moves backwards.
     */
    public static long addDay(long timestampMilli, int interval) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(timestampMilli);
        c.add(Calendar.DAY_OF_MONTH, interval);
        return c.getTimeInMillis();
    }

    /**
     * Seconds in and out. Hours carry into the date, so 23:00 plus 2 hours gives 01:00 of the next
     * day.
     */
    public static long addHour(long time, int interval) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(time * 1000L);
        c.add(Calendar.HOUR_OF_DAY, interval);
        return c.getTimeInMillis() / 1000L;
    }

    /**
     * Milliseconds in and out. Adding to WEEK_OF_MONTH moves by whole seven-day weeks and crosses
     * month ends as needed.
     */
    public static long addWeek(long timestampMilli, int interval) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(timestampMilli);
        c.add(Calendar.WEEK_OF_MONTH, interval);
        return c.getTimeInMillis();
    }

    /**
     * Milliseconds in and out. When the target month is shorter the day is clamped, so the 31st
     * plus one month lands on the 30th of a 30-day month.
     */
    public static long addMonth(long timestampMilli, int interval) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(timestampMilli);
        c.add(Calendar.MONTH, interval);
        return c.getTimeInMillis();
    }

    /**
     * Milliseconds in and out. A 29 February plus one year is clamped to 28 February.
     */
    public static long addYear(long timestampMilli, int interval) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(timestampMilli);
        c.add(Calendar.YEAR, interval);
        return c.getTimeInMillis();
    }

    /**
     * On a ParseException the stack trace is printed and the current time is used, so null is
     * never returned. An invalid pattern still throws from the SimpleDateFormat constructor, since
     * only ParseException is caught.
     */
    public static Calendar String2Calendar(String createDateStr, String format) {
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        Date createDate = null;
        try {
            createDate = sdf.parse(createDateStr);
        } catch (ParseException e) {
            e.printStackTrace();
            createDate = new Date();
        }
        Calendar c = Calendar.getInstance();
        c.setTime(createDate);
        return c;
    }

    public static String timestampConvertDate(Long time, String format) {
        // time is in seconds. The unboxing throws NullPointerException for a null argument, and
        // longValue makes the multiplication by 1000 long arithmetic.
        Date date = new Date(time.longValue() * 1000);
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        return sdf.format(date);
    }

    /**
     * The input is always read with the fixed pattern yyyy-MM-dd and rewritten with format; for
     * example, format MM/dd yields month and day joined by a slash. On a parse failure the empty
     * string is returned.
     */
    public static String getDateString(String str, String format) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat sdf2 = new SimpleDateFormat(format);
        Date createDate = null;
        String dateString = "";
        try {
            createDate = sdf.parse(str);
            dateString = sdf2.format(createDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return dateString;
    }

    public static boolean isSameDay(int time1, int time2) {

        Calendar c1 = Calendar.getInstance();
        // Arguments are epoch seconds as int. The 1000L factor widens to long before the multiply,
        // so the millisecond value does not overflow int.
        c1.setTime(new Date(time1 * 1000L));
        Calendar c2 = Calendar.getInstance();
        c2.setTime(new Date(time2 * 1000L));
        // Only local year, month and day-of-month are compared, so two instants one second apart
        // on either side of local midnight are not the same day.
        return c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR) && c1.get(Calendar.MONTH) == c2.get(Calendar.MONTH) && c1.get(Calendar.DAY_OF_MONTH) == c2.get(Calendar.DAY_OF_MONTH);
    }

    public static int getCurrentTimestamp() {

        // Drops the milliseconds and casts the seconds to int, so the value must fit within
        // Integer.MAX_VALUE.
        return (int) (Calendar.getInstance().getTimeInMillis() / 1000);
    }

    public static long timeSection(long time) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(time * 1000L);
        int minute = c.get(Calendar.MINUTE);
        // Floors the minute to a multiple of 5 but keeps the seconds, so 10:37:42 gives 10:35:42.
        // timeMinuteSection does zero the seconds.
        c.set(Calendar.MINUTE, minute / 5 * 5);
        return c.getTimeInMillis() / 1000L;
    }

    /**
     * Floors to the start of the hour, so 10:37:42 gives 10:00:00.
     */
    public static long timeHourSection(long time) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(time * 1000L);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        return c.getTimeInMillis() / 1000L;
    }

    public static long timeMinuteSection(long time) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(time * 1000L);
        int minute = c.get(Calendar.MINUTE);
        // Floors to a 10-minute boundary, and the next line zeroes the seconds, so 10:37:42 gives
        // 10:30:00.
        c.set(Calendar.MINUTE, minute / 10 * 10);
        c.set(Calendar.SECOND, 0);
        return c.getTimeInMillis() / 1000L;
    }

    public static int getHour(long time) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(time * 1000L);
        // Local hour in the range 0-23.
        return c.get(Calendar.HOUR_OF_DAY);
    }

    public static int getMinute(long time) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(time * 1000L);
        return c.get(Calendar.MINUTE);
    }

    /**
     * Only the hour of the current time changes; minutes, seconds and milliseconds stay. The
     * lenient Calendar rolls an out-of-range hour into the date, so 25 gives 01 of tomorrow.
     */
    public static long setHour(int hourOfDay) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
        return calendar.getTime().getTime() / 1000L;
    }

    public static int getCurrentHour() {
        Calendar c = Calendar.getInstance();
        return c.get(Calendar.HOUR_OF_DAY);
    }

    public static int getDay(long time) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(time * 1000L);
        return c.get(Calendar.DAY_OF_MONTH);
    }

    public static int getMonth(long time) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(time * 1000L);
        // Calendar.MONTH is 0-based, with January as 0, unlike the 1-based month taken by
        // getDaysOfMonth and getTime.
        return c.get(Calendar.MONTH);
    }

    public static int getYear(long time) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(time * 1000L);
        return c.get(Calendar.YEAR);
    }

    public static int getWeek(long time) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(time * 1000L);
        // WEEK_OF_MONTH depends on the default locale's first day of week and its minimal days in
        // the first week.
        return c.get(Calendar.WEEK_OF_MONTH);
    }

    public static long getFirstDayOfWeek(long time) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(time * 1000L);
        int firstDayOfWeek = c.getFirstDayOfWeek();
        // The ternary yields SUNDAY in both branches. The Sunday is resolved inside the week as
        // the default locale defines it, so in a Monday-first locale it is the Sunday that ends
        // that week.
        c.set(Calendar.DAY_OF_WEEK, firstDayOfWeek == Calendar.SUNDAY ? firstDayOfWeek : Calendar.SUNDAY);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        return c.getTimeInMillis() / 1000L;
    }

    public static long getFirstDayOfWeekMonday(long time) {
        Calendar c = Calendar.getInstance();
        // Setting Monday as first day before loading the time makes DAY_OF_WEEK resolve inside a
        // Monday-to-Sunday week, so a Sunday input maps to the Monday six days earlier.
        c.setFirstDayOfWeek(Calendar.MONDAY);
        c.setTimeInMillis(time * 1000L);
        c.set(Calendar.DAY_OF_WEEK, c.getFirstDayOfWeek());
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        return c.getTimeInMillis() / 1000L;
    }

    public static long getFirstDayOfWeekFromMonDay(long time) {
        Calendar c = Calendar.getInstance();
        c.setFirstDayOfWeek(Calendar.MONDAY);
        c.setTimeInMillis(time * 1000L);
        int firstDayOfWeek = c.getFirstDayOfWeek();
        // The ternary yields MONDAY either way, so the result matches getFirstDayOfWeekMonday.
        c.set(Calendar.DAY_OF_WEEK, firstDayOfWeek == Calendar.MONDAY ? firstDayOfWeek : Calendar.MONDAY);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        return c.getTimeInMillis() / 1000L;
    }

    public static long getEndDayOfWeek(long time) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(time * 1000L);
        int firstDayOfWeek = c.getFirstDayOfWeek();
        // Both branches give SUNDAY + 6, which is Saturday, set to 23:59:59 within the default
        // locale's week.
        c.set(Calendar.DAY_OF_WEEK, firstDayOfWeek == Calendar.SUNDAY ? firstDayOfWeek + 6 : Calendar.SUNDAY + 6);
        c.set(Calendar.HOUR_OF_DAY, 23);
        c.set(Calendar.MINUTE, 59);
        c.set(Calendar.SECOND, 59);
        return c.getTimeInMillis() / 1000L;
    }

    public static long getEndDayOfWeekFromMonDay(long time) {
        long firstDayOfWeekFromMonDay = getFirstDayOfWeekFromMonDay(time);
        // Converts seconds to milliseconds for addDay and back for getDayEndTime. Six calendar
        // days after Monday 00:00 is Sunday, which becomes Sunday 23:59:59.
        return getDayEndTime(addDay(firstDayOfWeekFromMonDay * 1000L, 6) / 1000L);
    }

    public static long getFirstDayOfMonth(long time) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(time * 1000L);
        c.set(Calendar.DAY_OF_MONTH, 1);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        return c.getTimeInMillis() / 1000L;
    }

    public static long getEndDayOfMonth(long time) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(time * 1000L);
        // The maximum is read from the month already loaded, so it gives that month's 28 to 31
        // days.
        c.set(Calendar.DAY_OF_MONTH, c.getActualMaximum(Calendar.DAY_OF_MONTH));
        c.set(Calendar.HOUR_OF_DAY, 23);
        c.set(Calendar.MINUTE, 59);
        c.set(Calendar.SECOND, 59);
        return c.getTimeInMillis() / 1000L;
    }

    public static long getFirstDayOfYear(long time) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(time * 1000L);
        c.set(Calendar.DAY_OF_YEAR, 1);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        return c.getTimeInMillis() / 1000L;
    }

    public static long getEndDayOfYear(long time) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(time * 1000L);
        // For the Gregorian calendar the maximum MONTH is 11, December, whose 31 days make the
        // result 23:59:59 on the year's last day.
        c.set(Calendar.MONTH, c.getActualMaximum(Calendar.MONTH));
        c.set(Calendar.DAY_OF_MONTH, 31);
        c.set(Calendar.HOUR_OF_DAY, 23);
        c.set(Calendar.MINUTE, 59);
        c.set(Calendar.SECOND, 59);
        return c.getTimeInMillis() / 1000L;
    }

    public static long getTimeSectionBegin(long time, int timeSection) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(time * 1000L);
        int minute = c.get(Calendar.MINUTE);
        // Floors the minute to a multiple of timeSection and keeps the seconds; for example, 15 at
        // 10:37 gives 10:30. A timeSection of 0 throws ArithmeticException.
        c.set(Calendar.MINUTE, minute / timeSection * timeSection);
        return c.getTimeInMillis() / 1000L;
    }

    public static long getTimeSectionEnd(long time, int timeSection) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(time * 1000L);
        int minute = c.get(Calendar.MINUTE);
        // One section is added to the floored minute and the lenient Calendar carries past 59, so
        // 15 at 10:50 gives minute 60, which is 11:00.
        c.set(Calendar.MINUTE, minute / timeSection * timeSection + timeSection);
        return c.getTimeInMillis() / 1000L;
    }

    public static String getDayTime(int minute) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        // Minutes above 59 carry into the hour, so 135 gives "02:15". At 1440 or more the time
        // wraps into the next day and the hour restarts, so 1500 gives "01:00".
        c.set(Calendar.MINUTE, minute);
        int hour = c.get(Calendar.HOUR_OF_DAY);
        int m = c.get(Calendar.MINUTE);
        return format(hour) + ":" + format(m);
    }

    public static String getDayHourTime(int hour) {
        Calendar c = Calendar.getInstance();
        // Same zero-padded HH:mm output, and hours above 23 wrap, so 25 gives "01:00".
        c.set(Calendar.HOUR_OF_DAY, hour);
        c.set(Calendar.MINUTE, 0);
        int h = c.get(Calendar.HOUR_OF_DAY);
        int minute = c.get(Calendar.MINUTE);
        return format(h) + ":" + format(minute);
    }

    private static String format(int i) {
        // Pads a single digit to two, so 7 becomes "07".
        return (i < 10 ? "0" + i : String.valueOf(i));
    }

    public static long getTimeByWeekIndex(long time, int weekIndex) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(time * 1000L);
        // A fixed Sunday start makes the week run Sunday to Saturday whatever the locale, so
        // DAY_OF_WEEK resolves inside that span and the time of day is kept.
        c.setFirstDayOfWeek(Calendar.SUNDAY);
        // Indexes 1-6 map to Monday-Saturday of this week. Index 7 first moves one week ahead, so
        // its Sunday is the one after this week's Saturday rather than the one before.
        if (weekIndex == 7) {
            c.add(Calendar.WEEK_OF_MONTH, 1);
            c.set(Calendar.DAY_OF_WEEK, weekIndexToWeek(weekIndex));
        } else {
            c.set(Calendar.DAY_OF_WEEK, weekIndexToWeek(weekIndex));
        }
        return c.getTimeInMillis() / 1000L;
    }

    /**
     * @param time       开始时间
     * @param monthIndex 号数
     * @return 时间戳
     */
    public static long getTimeByMonthIndex(long time, int monthIndex) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(time * 1000L);
        // The time of day is kept. A monthIndex past the month's length rolls into the next month,
        // so 31 in a 30-day month gives the 1st of the next.
        c.set(Calendar.DAY_OF_MONTH, monthIndex);
        return c.getTimeInMillis() / 1000L;
    }

    /**
     * Returns epoch milliseconds, not seconds, and 0 when the text does not match. An invalid
     * pattern still throws from the constructor.
     */
    public static long parseStrTime(String time, String timeFormat) {
        SimpleDateFormat sdf = new SimpleDateFormat(timeFormat);
        long timeL = 0L;
        try {
            Date d = sdf.parse(time);
            return d.getTime();
        } catch (ParseException e) {
        }
        return timeL;
    }

    public static int getTimeDifferenceDays(long beforeTime, long afterTime) {
        Calendar before = Calendar.getInstance();
        before.setTimeInMillis(beforeTime * 1000L);
        Calendar after = Calendar.getInstance();
        after.setTimeInMillis(afterTime * 1000L);
        long beforeTimeMills = before.getTimeInMillis();
        long afterTimeMills = after.getTimeInMillis();
        // The Calendars only round-trip the values, so this is (afterTime - beforeTime) / 86400
        // truncated toward zero: 47 hours apart gives 1, and a reversed order gives a negative
        // count.
        return (int) ((afterTimeMills - beforeTimeMills) / (24 * 60 * 60 * 1000));
    }

    /**
     * time is in milliseconds, and a null or empty format falls back to yyyy-MM-dd HH:mm.
     */
    public static String timeStamp2Date(long time, String format) {
        if (format == null || format.isEmpty()) {
            format = "yyyy-MM-dd HH:mm";
        }
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        return sdf.format(new Date(time));// 时间戳转换日期
    }

    public static long getDifferMonth(long beforeTime, long afterTime) {
        Calendar before = Calendar.getInstance();
        Calendar after = Calendar.getInstance();
        before.setTimeInMillis(beforeTime * 1000L);
        after.setTimeInMillis(afterTime * 1000L);
        int beforeYear = before.get(Calendar.YEAR);
        int afterYear = after.get(Calendar.YEAR);
        if (beforeYear == afterYear) {
            // Same year gives the absolute difference of the months; days within the month are
            // ignored.
            return Math.abs(before.get(Calendar.MONTH) - after.get(Calendar.MONTH));
        } else {
            int startMonths = (12 - (before.get(Calendar.MONTH) + 1));
            int endMonths = after.get(Calendar.MONTH) + 1;
            // Months left after before's month, plus after's 1-based month, plus 12 for each full
            // year between. before in November and after in February of the next year gives 1 + 2
            // + 0 = 3.
            return startMonths + endMonths + Math.abs(afterYear - beforeYear - 1) * 12L;
        }
    }

    /**
     * monthOfYear is 1-based and the result is local midnight in seconds. The current time's
     * milliseconds are dropped by the division.
     */
    public static Long getTime(int year, int monthOfYear, int dayOfMonth) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.YEAR, year);
        c.set(Calendar.MONTH, monthOfYear - 1);
        c.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        return c.getTimeInMillis() / 1000L;
    }


    /**
     * Maps 1-6 to Calendar.MONDAY through SATURDAY (2-7); every other value, including 0 and 7,
     * maps to SUNDAY (1).
     */
    private static int weekIndexToWeek(int weekIndex) {
        int i;
        switch (weekIndex) {
            case 1:
                i = 2;
                break;
            case 2:
                i = 3;
                break;
            case 3:
                i = 4;
                break;
            case 4:
                i = 5;
                break;
            case 5:
                i = 6;
                break;
            case 6:
                i = 7;
                break;
            default:
                i = 1;
                break;
        }
        return i;
    }

    /**
     * @param time 开始时间
     * @return 返回所在周的周日的日期
     */
    public static long getFirstDayOfWeekFromDay(long time) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(time * 1000L);
        int firstDayOfWeek = c.getFirstDayOfWeek();
        // Picks the same Sunday as getFirstDayOfWeek but leaves the time of day unchanged.
        c.set(Calendar.DAY_OF_WEEK, firstDayOfWeek == Calendar.SUNDAY ? firstDayOfWeek : Calendar.SUNDAY);
        return c.getTimeInMillis() / 1000L;
    }

    public static long getFirstDayOfMonthFromDay(long time) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(time * 1000L);
        // Moves to the 1st of the month and keeps the time of day, unlike getFirstDayOfMonth.
        c.set(Calendar.DAY_OF_MONTH, 1);
        return c.getTimeInMillis() / 1000L;
    }

    public static long getFirstDayOfNextMonthFromDay(long time, int month) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(time * 1000L);
        // Day 1 is set before adding months, so no clamping of a 29th-31st can occur. month may be
        // zero or negative, and the time of day is kept.
        c.set(Calendar.DAY_OF_MONTH, 1);
        c.add(Calendar.MONTH, month);
        return c.getTimeInMillis() / 1000L;
    }

    public static long setWeekNumberAndWeek(long time, int week, int weekNumber) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(time * 1000L);
        c.add(Calendar.WEEK_OF_MONTH, weekNumber);
        // week is a Calendar day constant (1 Sunday to 7 Saturday), resolved within the default
        // locale's week after weekNumber weeks are added.
        c.set(Calendar.DAY_OF_WEEK, week);
        return c.getTimeInMillis() / 1000L;
    }

    public static int getWeekOfDayIndex(long time) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(time * 1000L);
        // 1 for Sunday through 7 for Saturday.
        return c.get(Calendar.DAY_OF_WEEK);
    }

    /**
     * @param minutes 从0点开始的分钟数量
     * @return 时间戳
     */
    public static long minutesToTimeStamp(int minutes) {
        // Zero or negative minutes give local midnight today.
        if (minutes <= 0) {
            return getDayStartTime();
        }
        // Evaluates left to right as ((minutes / 60) * 60) * 60 * 1000, whole hours in
        // milliseconds in int arithmetic, so 135 minutes gives 2 * 3,600,000 = 7,200,000.
        int hours = minutes / 60 * 60 * 60 * 1000;
        // The leftover minutes in milliseconds; 135 gives 15 * 60,000 = 900,000, so the result is
        // midnight plus 2 h 15 min, returned in seconds.
        int minute = (minutes % 60) * 60 * 1000;
        return (getDayStartTime() * 1000L + hours + minute) / 1000L;
    }

}
