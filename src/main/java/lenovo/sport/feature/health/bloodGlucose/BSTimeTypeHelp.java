/*
 * Builds the ordered list of time-type options for a reading's time, and maps each numeric type to
 * its display string from resources. getTimeTypeList picks an hour band from the timestamp and
 * adds entries through createTimeType. createTimeType labels each entry with getTimeTypeStr and
 * flags it when the type is 1.
 */
package lenovo.sport.feature.health.bloodGlucose;

import android.content.Context;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import lenovo.sport.feature.health.R;
import lenovo.sport.feature.health.bean.BSTimeTypeBean;

public class BSTimeTypeHelp {

    /**
     * timeStamp is in seconds and is multiplied by 1000 for Calendar, which reads it in the
     * device's default time zone. For example, a stamp falling at 07:30 local time gives hour 7,
     * so the list is types 2, 3, 1 in that order.
     */
    public static List<BSTimeTypeBean> getTimeTypeList(Context context, long timeStamp) {
        List<BSTimeTypeBean> list = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeStamp * 1000);
        int timeHour = calendar.get(Calendar.HOUR_OF_DAY);
        // Every branch ends by adding type 1, so it appears in all lists. Hour 0 matches no band
        // and falls to the else branch, giving the same 2, 1 list as hours 1 to 4.
        if (timeHour >= 1 && timeHour <= 4) {
            //凌晨
            list.add(createTimeType(context,2));
            list.add(createTimeType(context,1));
        } else if (timeHour >= 5 && timeHour <= 9) {
            //早
            list.add(createTimeType(context,2));
            list.add(createTimeType(context,3));
            list.add(createTimeType(context,1));
        } else if (timeHour >= 10 && timeHour <= 11) {
            //早中
            list.add(createTimeType(context,3));
            list.add(createTimeType(context,4));
            list.add(createTimeType(context,5));
            list.add(createTimeType(context,1));
        } else if (timeHour >= 12 && timeHour <= 15) {
            //中
            list.add(createTimeType(context,4));
            list.add(createTimeType(context,5));
            list.add(createTimeType(context,6));
            list.add(createTimeType(context,1));
        } else if (timeHour >= 16 && timeHour <= 17) {
            //中晚
            list.add(createTimeType(context,5));
            list.add(createTimeType(context,6));
            list.add(createTimeType(context,7));
            list.add(createTimeType(context,1));
        } else if (timeHour >= 18 && timeHour <= 23) {
            //晚
            list.add(createTimeType(context,6));
            list.add(createTimeType(context,7));
            list.add(createTimeType(context,8));
            list.add(createTimeType(context,1));
        } else {
            list.add(createTimeType(context,2));
            list.add(createTimeType(context,1));
        }
        return list;
    }

    /**
     * The boolean passed to the bean is true only when timeType is 1, so at most one entry per
     * list carries it.
     */
    private static BSTimeTypeBean createTimeType(Context context,int timeType) {
        return new BSTimeTypeBean(timeType,getTimeTypeStr(context,timeType),timeType==1);
    }

    /**
     * Types outside 1 to 8 return an empty string instead of throwing. getTimeTypeList only passes
     * values 1 to 8, so the default is reached only by other callers.
     */
    public static String getTimeTypeStr(Context context,int timeType) {
        switch (timeType) {
            case 1:
                return context.getString(R.string.tip_21_0427_22);
            case 2:
                return context.getString(R.string.tip_21_0427_23);
            case 3:
                return context.getString(R.string.tip_21_0427_24);
            case 4:
                return context.getString(R.string.tip_21_0427_25);
            case 5:
                return context.getString(R.string.tip_21_0427_26);
            case 6:
                return context.getString(R.string.tip_21_0427_27);
            case 7:
                return context.getString(R.string.tip_21_0427_28);
            case 8:
                return context.getString(R.string.tip_21_0427_29);
            default:
                return "";
        }
    }

}
