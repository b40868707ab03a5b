package lenovo.sport.feature.sport.utils;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import lenovo.sport.common.utils.NumberUtils;
import lenovo.sport.commonui.chart.SportLineChart;
import lenovo.sport.feature.sport.R;

/**
 * 运动工具类
 */
public class SportUtils
{
    private SportUtils()
    {
    }
    
    /**
     * 格式化以秒为单位的运动总时长 00:00:00
     * 
     * @param duration 以秒为单位的运动总时长
     * @return 00:00:00格式的时长
     */
    public static String formatDate(int duration)
    {
        // Calendar lenience rolls seconds into minutes and hours, so 3725 becomes 01:02:05.
        // Durations of 24 hours or more wrap past midnight and lose whole days, and negative
        // values wrap backwards.
        SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss");
        // Only hour, minute and second are reset, so milliseconds and the current date remain; the
        // pattern never prints them.
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, duration);
        return format.format(cal.getTime());
    }
    
    /**
     * 以Km格式化运动总距离
     * 
     * @param distance 运动总距离，以米为单位
     * @return 运动总距离，以Km为单位,精度为2位小数
     */
    public static String formatDistance(Double distance)
    {
        // Divides metres by 1000 before rounding to 2 places, so 12345.0 gives about "12.35".
        // Auto-unboxing throws on a null distance.
        return NumberUtils.formatNumberToStr(distance / 1000, 2);
    }
    
    private static final String DEFAULT_CHAR_FORMAT = "'";
    
    private static final String DOUBLE_CHAR_FORMAT = "\"";

    /**
     * 格式化配速单元
     * 
     * @param pace 配速（s）
     * @return 配速单元(')(")
     */
    public static String formatPace(int pace) {
        // Splits seconds per unit into minutes and seconds, so 330 gives 5'30".
        int minutes = pace / 60;
        int seconds = pace % 60;

        String secondStr = String.valueOf(seconds);
        // Zero-pads seconds so the output always has two digits, for example 5'07".
        if (seconds < 10) {
            secondStr = "0" + secondStr;
        }
        // This branch and the next both print the minute count, so 0 still shows as 0'.
        if (minutes == 0) {
            return "0" + DEFAULT_CHAR_FORMAT + secondStr + DOUBLE_CHAR_FORMAT;
        }
        return minutes + DEFAULT_CHAR_FORMAT + secondStr + DOUBLE_CHAR_FORMAT;
    }
    
    /**
     * 获取运动详情的X轴标签
     * 
     * @param length 总的时长
     * @return X轴的标签
     */
    public static List<SportLineChart.SportScaleLabel> getXLabel(int length)
    {
        List<SportLineChart.SportScaleLabel> labelList = new ArrayList<>();
        // The total is rounded up to whole minutes, so a partial minute still extends the axis; 61
        // seconds counts as 2.
        int min = length / 60;
        int sec = length % 60;
        min += sec > 0 ? 1 : 0;
        
        // Six minutes or less always gets a fixed 0 to 6 minute scale, with positions in seconds.
        if (min <= 6)
        {
            labelList.add(new SportLineChart.SportScaleLabel((float) 0, "0"));
            labelList.add(new SportLineChart.SportScaleLabel(60, "1"));
            labelList.add(new SportLineChart.SportScaleLabel(120, "2"));
            labelList.add(new SportLineChart.SportScaleLabel(180, "3"));
            labelList.add(new SportLineChart.SportScaleLabel(240, "4"));
            labelList.add(new SportLineChart.SportScaleLabel(300, "5"));
            labelList.add(new SportLineChart.SportScaleLabel(360, "6"));
            return labelList;
        }
        else
        {
            // The step is ceil(min/30) times 5 minutes, so the seven labels cover all of the
            // 30-minute blocks. For example, 45 minutes gives a step of 10 and labels 0, 10 ...
            // 60.
            int interval = min / 30 + (min % 30 > 0 ? 1 : 0);
            interval *= 5;
            for (int i = 0; i <= 6; i++)
            {
                // The position is in seconds and the text is in minutes. Seven labels (i =
                // 0..6) are produced, so the last label is 6 × interval.
                labelList.add(new SportLineChart.SportScaleLabel(interval * i * 60, String.valueOf(interval * i)));
            }
        }
        return labelList;
    }
    
    /**
     * 获取运动时长描述
     * 
     * @param context 上下文
     * @param length 时长
     * @return 时长描述
     */
    public static String getDurationDesc(Context context, int length)
    {
        StringBuilder sb = new StringBuilder();
        // Zero-valued parts are skipped, so 3605 gives "1<hour>5<second>", and 0 returns an empty
        // string.
        int hour = length / 3600;
        if (hour > 0)
        {
            sb.append(hour).append(context.getString(R.string.hour));
        }
        
        int min = length % 3600 / 60;
        if (min > 0)
        {
            sb.append(min).append(context.getString(R.string.min));
        }
        
        int sec = length % 3600 % 60;
        if (sec > 0)
        {
            sb.append(sec).append(context.getString(R.string.second));
        }
        return sb.toString();
    }
    
    /**
     * 获取配速描述
     * 
     * @param context 上下文
     * @param pace 配速
     * @return 配速描述
     */
    public static String getPaceDesc(Context context, int pace)
    {
        StringBuilder sb = new StringBuilder();
        // Unlike getDurationDesc, both parts are always appended even when they are zero, and
        // seconds are not padded.
        sb.append(pace / 60).append(context.getString(R.string.min));
        sb.append(pace % 60).append(context.getString(R.string.second));
        return sb.toString();
    }
    
    /**
     * 获取公里数列表，使配速图的轴标签只显示整数公里，小数继续计算
     * 
     * @param distance 总距离
     * @return 公里点
     */
    public static List<Integer> getKmList(int distance)
    {
        // Integer division drops the partial kilometre, so labels only mark whole kilometres;
        // under 1000 m the list is empty.
        int km = distance / 1000;
        boolean firstFlag = true;
        List<Integer> kmList = new ArrayList<>();
        // 10公里以下
        if (km <= 10)
        {
            for (int i = 1; i <= km; i++)
            {
                kmList.add(i);
            }
            // 10到20公里，每隔2公里显示一个点，如果为偶数，即km整除2为0，则最后标签中不重复显示
        }
        else if (km > 10 && km <= 20)
        {
            // When km is a multiple of the step, the loop already ends on km, so km is not added a
            // second time.
            if (km % 2 == 0)
            {
                firstFlag = false;
            }
            for (int i = 2; i <= km; i += 2)
            {
                kmList.add(i);
            }
            if (firstFlag)
            {
                kmList.add(km);
            }
            // 20到30公里，每隔3公里显示一个点，整除3不重复显示
        }
        else if (km > 20 && km <= 30)
        {
            if (km % 3 == 0)
            {
                firstFlag = false;
            }
            for (int i = 3; i <= km; i += 3)
            {
                kmList.add(i);
            }
            if (firstFlag)
            {
                kmList.add(km);
            }
            // 30公里以上，每隔5公里显示一个点，整除5不重复显示
        }
        else
        {
            if (km % 5 == 0)
            {
                firstFlag = false;
            }
            for (int i = 5; i <= km; i += 5)
            {
                kmList.add(i);
            }
            if (firstFlag)
            {
                kmList.add(km);
            }
        }
        return kmList;
    }
    
    /**
     * km速度限定转换
     * 
     * @param kmSpeed km 速度
     * @param isMetric 是否为公制
     * @return 速度
     */
    public static float kmSpeedConversion(float kmSpeed, boolean isMetric)
    {
        // Caps speed at 70 when metric and 40 otherwise; speeds below the cap pass through
        // unchanged.
        return Math.min(kmSpeed, isMetric ? 70 : 40);
    }
    
    /**
     * 配速限定转换
     * 
     * @param pace 配速
     * @param isMetric 是否为公制
     * @return 配速（s）
     */
    public static int paceConversion(int pace, boolean isMetric)
    {
        // Sets a minimum pace of 51 s when metric and 90 s otherwise. No unit conversion is
        // applied here.
        float result = pace < (isMetric ? 51 : 90) ? (isMetric ? 51 : 90) : (pace);
        return (int) result;
    }

    /**
     * 配速限定转换
     *
     * @param pace 配速
     * @param isMetric 是否为公制
     * @param isMale 是否为男性
     * @return 配速（s）
     */
    public static int paceConversion(int pace, boolean isMetric , boolean isMale)
    {
        float result;
        // Here the sex flag, not the unit system, picks the floor. Imperial output multiplies by
        // 1.609344 to turn per-km into per-mile, so a floor of 51 becomes (int)82.07 = 82.
        if (pace < (isMale ? 51 : 90)) {
            result = (isMale ? 51 : 90);
            if (!isMetric) {
                result = result * 1.609344f;
            }
        } else {
            if (isMetric) {
                result = pace;
            } else {
                result = pace * 1.609344f;
            }
        }
        return (int) result;
    }

    /**
     * 将配速转换为速度
     *
     * @param pace 配速
     * @return 速度
     */
    public static float paceToSpeed(int pace)
    {
        // A pace of zero gives Infinity rather than an exception, because this is float division.
        return 3600f / pace;
    }

    /**
     * 将速度转换为配速
     *
     * @param speed 速度
     * @return 配速
     */
    public static int speedToPace(float speed)
    {
        // The cast truncates. A speed of zero gives Infinity, which casts to Integer.MAX_VALUE.
        return (int) (1000f / speed);
    }

    /**
     * 速度限定转换
     *
     * @param speed 速度
     * @param isMetric 是否为公制
     *  @param isMale 是否为男性
     * @return 速度
     */
    public static float speedConversion(float speed, boolean isMetric , boolean isMale)
    {
        // Converts m/s to km/h before the caps are applied, so 10 m/s becomes 36.
        speed = speed * 3.6f;

        float result;
        // The cap is applied in km/h and then divided by 1.609344 for imperial, so the 70 cap
        // becomes about 43.5.
        if (speed > (isMale ? 70 : 40)) {
            if (isMetric) {
                result = (isMale ? 70 : 40);
            } else {
                result = (isMale ? 70 : 40) / 1.609344f;
            }
        } else {
            result = speed;
            if (!isMetric) {
                result =  speed / 1.609344f;
            }
        }

        return result;
    }
}
