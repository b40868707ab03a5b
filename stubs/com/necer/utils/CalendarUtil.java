// Replacement for NCalendar (com.necer), written from the app's calls.
// The solar term of a day (years 2000-2099, from the usual approximation: day = [Y*0.2422 + C] - [L/4], where
// Y is the year within the century and L is Y, or Y-1 for the January and February terms) and the fixed-date
// holidays of the Gregorian calendar. Lunar calendar holidays are not computed: lunarHoliday stays empty.
package com.necer.utils;

import org.joda.time.LocalDate;

public class CalendarUtil {
    private static final String[] TERMS = {"小寒", "大寒", "立春", "雨水", "惊蛰", "春分", "清明", "谷雨", "立夏", "小满",
            "芒种", "夏至", "小暑", "大暑", "立秋", "处暑", "白露", "秋分", "寒露", "霜降", "立冬", "小雪", "大雪", "冬至"};
    private static final double[] TERM_C = {5.4055, 20.12, 3.87, 18.73, 5.63, 20.646, 4.81, 20.1, 5.52, 21.04,
            5.678, 21.37, 7.108, 22.83, 7.5, 23.13, 7.646, 23.042, 8.318, 23.438, 7.438, 22.36, 7.18, 21.94};
    private static final String[][] SOLAR_HOLIDAYS = {{"0101", "元旦"}, {"0214", "情人节"}, {"0308", "妇女节"},
            {"0312", "植树节"}, {"0401", "愚人节"}, {"0501", "劳动节"}, {"0504", "青年节"}, {"0601", "儿童节"},
            {"0701", "建党节"}, {"0801", "建军节"}, {"0910", "教师节"}, {"1001", "国庆节"}, {"1224", "平安夜"},
            {"1225", "圣诞节"}};

    public static CalendarDate getCalendarDate(LocalDate date) {
        CalendarDate result = new CalendarDate();
        int year = date.getYear(), month = date.getMonthOfYear(), day = date.getDayOfMonth();
        if (year >= 2000 && year <= 2099) {
            int y = year % 100;
            for (int k = 0; k < 2; k++) {
                int index = (month - 1) * 2 + k;
                int leap = month <= 2 ? (y - 1) / 4 : y / 4;
                if (month <= 2 && y == 0) leap = 0;
                int termDay = (int) Math.floor(y * 0.2422 + TERM_C[index]) - leap;
                if (termDay == day) result.solarTerm = TERMS[index];
            }
        }
        String key = String.format(java.util.Locale.ROOT, "%02d%02d", month, day);
        for (String[] h : SOLAR_HOLIDAYS) {
            if (h[0].equals(key)) result.solarHoliday = h[1];
        }
        return result;
    }
}
