/*
 * Works out which phase of a menstrual cycle each day falls in and groups a month's days into runs
 * of one phase. Public methods use Unix seconds, while isInCycle and getType use milliseconds, so
 * values are multiplied or divided by 1000 at each hop. createMonth walks the month,
 * calculationType finds the cycle window holding each day, and getType labels it 1 period, 2
 * fertile or 3 safe.
 */
package lenovo.sport.commponent.module.health;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import lenovo.sport.common.storage.model.MenstrualEntity;
import lenovo.sport.common.utils.DateUtil;

public class MenstrualUtils {

    private MenstrualUtils() {

    }

    /**
     * Moves the given second to 12:00:00.000 of the same day in the default time zone, so later
     * day additions and comparisons line up at noon.
     */
    public static long getTime(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time * 1000);
        calendar.set(Calendar.HOUR_OF_DAY, 12);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis() / 1000;
    }

    /***
     * 按周期前后推移起始日期，直到参照日期落在该周期内
     */
    public static long calculation(long now, long start, int cycle) {
        // Steps start by whole cycles toward now until now lies in the start's window. Example:
        // cycle 28, start day 1, now day 60: day 29 covers 29 to 56, so it moves to day 57, which
        // is returned. Needs cycle of at least 1, and each cycle of distance adds a recursion
        // level.
        long startMillis = start * 1000;
        if (isInCycle(now * 1000, startMillis, cycle)) {
            return start;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(startMillis);
        if (start > now) {
            calendar.add(Calendar.DAY_OF_MONTH, -cycle);
        } else {
            calendar.add(Calendar.DAY_OF_MONTH, cycle);
        }
        return calculation(now, calendar.getTimeInMillis() / 1000, cycle);
    }

    public static boolean isSameMonth(long timeOne, long timeTwo) {
        Calendar c1 = Calendar.getInstance();
        c1.setTimeInMillis(timeOne * 1000);
        Calendar c2 = Calendar.getInstance();
        c2.setTimeInMillis(timeTwo * 1000);
        return c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR) && c1.get(Calendar.MONTH) == c2.get(Calendar.MONTH);
    }

    public static long addCycle(long start, int daily) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(start * 1000);
        calendar.set(Calendar.HOUR_OF_DAY, 12);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        calendar.add(Calendar.DAY_OF_MONTH, daily);
        return calendar.getTimeInMillis() / 1000;
    }

    /***
     * 两个日期相减得到的天数
     */
    public static int diffDay(long time1, long time2) {
        // Both arguments are milliseconds; rounding, not truncation, makes a 23- or 25-hour gap
        // across a clock change count as 1 day.
        return Math.abs((int) Math.round((time1 - time2) / 86400000.0));
    }

    /**
     * first normally already holds time, since calculation returns such a window; the checks one
     * and two cycles away are fallbacks, ending on two cycles ahead.
     */
    public static MenstrualType calculationType(long time, MenstrualEntity entity) {
        int cycle = entity.getCycle();
        long first = calculation(time, getTime(entity.getStartTime()), entity.getCycle());
        first *= 1000;
        time *= 1000;
        if (isInCycle(time, first, cycle)) {
            return getType(time, first, entity);
        }
        long period = first / 1000;
        long last = addCycle(period, -cycle) * 1000;
        if (isInCycle(time, last, cycle)) {
            return getType(time, last, entity);
        }
        long next = addCycle(period, cycle) * 1000;
        if (isInCycle(time, next, cycle)) {
            return getType(time, next, entity);
        }

        long beforeLast = addCycle(period, -cycle * 2) * 1000;
        if (isInCycle(time, beforeLast, cycle)) {
            return getType(time, beforeLast, entity);
        }

        long afterNext = addCycle(period, cycle * 2) * 1000;
        return getType(time, afterNext, entity);
    }

    /**
     * The window runs from start's day start to the end of day start+cycle-1, so cycle 28 covers
     * 28 calendar days.
     */
    private static boolean isInCycle(long now, long start, int cycle) {
        long dayStart = DateUtil.getDayStartTime(start / 1000) * 1000;
        long end = DateUtil.getDayEndTime(DateUtil.addDay(start, cycle - 1) / 1000) * 1000;
        return now >= dayStart && now <= end;
    }

    /***
     * 计算日期的类型
     */
    private static MenstrualType getType(long now, long start, MenstrualEntity entity) {
        // With severalDay 5 the period is start through start+4 days, numbered from day 1 as type
        // 1.
        long menstrualEnd = DateUtil.addDay(start, entity.getSeveralDay() - 1);
        //月经
        if (now >= start && now <= menstrualEnd) {
            int type = 1;
            int diffDay = diffDay(start, now) + 1;
            return new MenstrualType(type, diffDay, now / 1000);
        }
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(start);
        //易孕期
        c.add(Calendar.DATE, entity.getCycle());
        // The fertile window runs from cycle-19 to cycle-10 days after start; with cycle 28 that
        // is days 9 to 18.
        c.add(Calendar.DATE, -19);
        long easyPregnancyStart = c.getTimeInMillis();
        c.add(Calendar.DATE, 9);
        long easyPregnancyEnd = c.getTimeInMillis();

        // Example: cycle 21 and severalDay 5 would start the window at day 2, inside the period,
        // so it is moved to day 5.
        if (easyPregnancyStart < menstrualEnd) {
            easyPregnancyStart = DateUtil.addDay(menstrualEnd, 1);
        }
        if (now >= easyPregnancyStart && now <= easyPregnancyEnd) {
            int type = 2;
            int diffDay = diffDay(easyPregnancyStart, now) + 1;
            return new MenstrualType(type, diffDay, now / 1000);
        }
        //安全期
        int type = 3;
        int diffDay;
        // Safe days count from the period's last day before the window, else from the window's
        // end; cycle 28, severalDay 5: day 6 and day 20 both give 2.
        if (now > menstrualEnd && now < easyPregnancyStart) {
            diffDay = diffDay(menstrualEnd, now);
        } else {
            diffDay = diffDay(easyPregnancyEnd, now);
        }
        return new MenstrualType(type, diffDay, now / 1000);
    }

    /**
     * time is in seconds; each day of that month is classified at noon, and each run becomes a
     * bean of type, first-day seconds and length.
     */
    public static List<MenstrualBean> createMonth(Long time, MenstrualEntity entity) {
        long monthStartDate = getTime(DateUtil.getFirstDayOfMonth(time));
        int month = DateUtil.getMonth(monthStartDate);
        ArrayList<MenstrualType> list = new ArrayList<>();
        while (DateUtil.getMonth(monthStartDate) == month) {
            list.add(calculationType(monthStartDate, entity));
            long c = DateUtil.addDay(monthStartDate * 1000, 1) / 1000;
            monthStartDate = c;
        }
        // 分割
        ArrayList<List<MenstrualType>> resultList = new ArrayList<>();
        // Sentinels make the first day open a group; a new group also opens when the type changes
        // or the day count fails to rise.
        int tempType = -1;
        int tempDay = Integer.MIN_VALUE;
        ArrayList<MenstrualType> tempList = new ArrayList<>();
        for (MenstrualType item : list) {
            if (tempType != item.getType() || tempDay >= item.getDiffDay()) {
                tempList = new ArrayList<>();
                resultList.add(tempList);
            }
            tempList.add(item);
            tempType = item.getType();
            tempDay = item.getDiffDay();
        }
        // Last recorded period day in seconds; period runs starting after it become type 4, marked
        // as predicted, while earlier ones stay 1.
        long periodDayTime = DateUtil.addDay(entity.getStartTime() * 1000, entity.getSeveralDay() - 1) / 1000;
        List<MenstrualBean> result = new ArrayList<>();
        for (List<MenstrualType> item : resultList) {
            long time1 = item.get(0).getTime();
            int size = item.size();
            int type = item.get(0).getType();
            // 标记预测的月经
            if (type == 1 && time1 > periodDayTime) {
                type = 4;
            }
            result.add(new MenstrualBean(type, time1, size));
        }
        return result;
    }

}
