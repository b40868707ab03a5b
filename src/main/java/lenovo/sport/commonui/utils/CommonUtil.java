/*
 * A set of static helpers shared by UI code: system-language checks, MD5 hex digests, GPS and
 * package checks, stream and file I/O, chart axis and statistics arrays, and time and text
 * formatting. The methods hold no shared state. None of them calls another except the one-argument
 * createFile, which writes into the app image cache through the two-argument form.
 */
package lenovo.sport.commonui.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.util.Patterns;

import com.blankj.utilcode.util.LanguageUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import lenovo.sport.common.base.BaseApplication;
import lenovo.sport.common.utils.AppPath;
import lenovo.sport.commonui.R;

public class CommonUtil {

    /**
     * The language checks match substrings of the system locale's language code.
     */
    public static boolean isZh() {
        if (LanguageUtils.getSystemLanguage().getLanguage().contains("zh"))
            return true;
        return false;
    }

    public static boolean isAr() {
        // 阿拉伯语
        if (LanguageUtils.getSystemLanguage().getLanguage().contains("ar"))
            return true;
        return false;
    }

    public static boolean isEn() {
        if (LanguageUtils.getSystemLanguage().getLanguage().contains("en"))
            return true;
        return false;
    }

	/**
	 * Returns the MD5 of str's bytes as lowercase hex, zero-padding each byte to two digits, so
	 * byte 0x0A becomes "0a". Empty or null input, or a missing MD5 provider, gives an empty
	 * string.
	 */
	public static String md5(String str) {
        if (TextUtils.isEmpty(str))
            return "";
        try {
            MessageDigest instance = MessageDigest.getInstance("MD5");
            byte[] digest = instance.digest(str.getBytes());
            String result = "";
            for (byte b : digest) {
                int i = b & 0xFF;
                String hex = Integer.toHexString(i);
                if (hex.length() == 1) {
                    hex = "0" + hex;
                }
                result = result + hex;
            }
            return result;
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 判断gps是否开启
     *
     * @param context 上下文
     * @return true 表示开启
     */
    public static boolean isOpenGPS(Context context) {
        LocationManager locationManager
                = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (locationManager == null) {
            return false;
        }
        boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        return (!gps) ? false : true;

    }

    /**
     * Reads inStream to its end in 1 KB chunks, then closes it as well as the buffer, so callers
     * must not reuse the stream.
     */
    public static byte[] readStream(InputStream inStream) throws Exception {
        byte[] buffer = new byte[1024];
        int len = -1;
        ByteArrayOutputStream outStream = new ByteArrayOutputStream();
        while ((len = inStream.read(buffer)) != -1) {
            outStream.write(buffer, 0, len);
        }
        byte[] data = outStream.toByteArray();
        outStream.close();
        inStream.close();
        return data;
    }

    //判断软件是否已经安装
    public static boolean hasInstall(Context context, String packageName) {
        PackageManager packageManager = context.getPackageManager();
        PackageInfo packageInfo;
        boolean hasInstall = false;
        try {
            packageInfo = packageManager.getPackageInfo(packageName, PackageManager.GET_GIDS);
            hasInstall = packageInfo != null;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return hasInstall;
    }


    //凯比转兆
    public static String Kb2Mb(long kb) {
        return Formatter.formatFileSize(BaseApplication.getContext(), kb * 1000);
    }

    /**
     * Builds tick values from 0 in steps of interval up to count, adding count itself when the
     * steps miss it. For example, count 25 with interval 10 gives 0, 10, 20, 25. A negative count
     * gives an empty array.
     */
    public static float[] getAxis(int count, int interval) {
        List<Integer> list = new ArrayList<>();
        int temp = 0;
        for (int i = 0; temp <= count; i++) {
            list.add(temp);
            temp += interval;
        }

        if (!list.isEmpty()) {
            if (list.get(list.size() - 1) != count) {
                list.add(count);
            }
        }
        float[] axis = new float[list.size()];
        for (int i = 0, length = list.size(); i < length; i++) {
            axis[i] = list.get(i);
        }
        return axis;
    }

    /**
     * Returns {max, min, average, sum} of dataCount, using -1 as the not-yet-set marker. When zero
     * is false, zeros are skipped for the minimum, so {0, 3, 5} gives min 3, and min stays -1 if
     * nothing qualified. An empty array gives NaN for the average.
     */
    public static float[] getMax_Min(boolean zero, float[] dataCount) {
        float max_min[] = new float[]{-1.0f, -1.0f, -1.0f, -1.f};

        float count = 0;

        for (int i = 0; i < dataCount.length; i++) {
            float dc = dataCount[i];
            count = count + dc;
            if (max_min[0] == -1.0f || dc > max_min[0]) {
                max_min[0] = dc;
            }

            if (max_min[1] == -1.0f || dataCount[i] < max_min[1]) {
                if (zero)
                    max_min[1] = dataCount[i];
                else {
                    if (dataCount[i] != 0)
                        max_min[1] = dataCount[i];

                }
            }
        }

        max_min[2] = count / dataCount.length;
        max_min[3] = count;
        return max_min;
    }

    /**
     * Maps 1 through 6 to weekday strings and every other value, including 0 and 7, to the
     * assistant_ri string, each followed by a full-width space.
     */
    public static String getWeekStr(int day, Context context) {
        switch (day) {
            case 1:
                return context.getString(R.string.assistant_yi) + "　";
            case 2:
                return context.getString(R.string.assistant_er) + "　";
            case 3:
                return context.getString(R.string.assistant_san) + "　";
            case 4:
                return context.getString(R.string.assistant_si) + "　";
            case 5:
                return context.getString(R.string.assistant_wu) + "　";
            case 6:
                return context.getString(R.string.assistant_liu) + "　";
        }
        return context.getString(R.string.assistant_ri) + "　";
    }

    /**
     * Formats in GMT+0 whatever the device zone is, the same as toString below.
     */
    public static String convertDate(Date date, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        format.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));
        return format.format(date);
    }

    /**
     * 按格式将日期转换为字符串（GMT+0）
     */
    public static String toString(Date date, String pattern) {
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        sdf.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));
        return sdf.format(date);
    }

    /**
     * 秒数转换为 时:分:秒
     */
    public static String convertSecond(int second) {
        // For example, 3725 seconds gives 01:02:05; the English locale keeps the digits ASCII.
        long h = second / 3600;
        long m = (second % 3600) / 60;
        long s = (second % 3600) % 60;
        return String.format(Locale.ENGLISH, "%02d:%02d:%02d", h, m, s);
    }

    /**
     * Drops whole hours, so 3725 seconds gives 02:05.
     */
    public static String convertMinuteSecond(int second) {
        long m = (second % 3600) / 60;
        long s = (second % 3600) % 60;
        return String.format(Locale.ENGLISH, "%02d:%02d", m, s);
    }

    /**
     * For example, 125 gives 2'5" with no zero padding.
     */
    public static String getSecondText(int s) {
        int x = s / 60;
        int y = s - (x * 60);
        return x + "\'" + y + "\"";
    }

    /**
     * Puts minutes before the point and the leftover seconds after it as text, so 125 gives 2.5
     * and 70 gives 1.1. Negative input gives 0.
     */
    public static float getSecond(int s) {
        if (s < 0) return 0;
        int x = s / 60;
        int y = s - (x * 60);
        return Float.valueOf(x + "." + y);
    }

    /**
     * Copies count elements starting at start; arraycopy throws if the range runs past the source.
     */
    public static int[] subInts(int[] ints, int start, int count) {
        int subInts[] = new int[count];
        System.arraycopy(ints, start, subInts, 0, count);
        return subInts;
    }

    public static File createFile(byte[] bytes) {
        return createFile(AppPath.getAppImageCache(), bytes);
    }
    /**
     * @param bytes 图片二进制数据
     */
    public static File createFile(String path, byte[] bytes) {
        // Names the file by the current time in milliseconds plus .png. If the file already
        // exists, nothing is written and the existing file is returned. IOExceptions are ignored,
        // and the result depends only on whether the file exists afterwards.
        File mFile = new File(path, String.format("%s.png", new Date().getTime()));
        try {
            if (mFile.createNewFile()) {
                FileOutputStream outputStream = new FileOutputStream(mFile);
                outputStream.write(bytes);
                outputStream.flush();
                outputStream.close();
            }
        } catch (IOException e) {
        }
        if (mFile.exists()) return mFile;
        return null;
    }

    public static boolean isValidEmail(CharSequence str) {
        return !TextUtils.isEmpty(str) && Patterns.EMAIL_ADDRESS.matcher(str).matches();
    }

    public static boolean isValidPhone(CharSequence str) {
        // Besides matching the platform phone pattern, the text must be exactly 11 characters
        // long.
        return !TextUtils.isEmpty(str) && Patterns.PHONE.matcher(str).matches() && str.length() == 11;
    }

    /**
     * Takes two times in seconds and returns true when they fall in the same minute of the same
     * day in the device's default time zone.
     */
    public static boolean isSameTime(long time1, long time2) {
        Calendar calendar = Calendar.getInstance();
        long mills1 = time1;
        mills1 = mills1 * 1000;
        calendar.setTimeInMillis(mills1);
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DATE);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);

        long mills2 = time2;
        mills2 = mills2 * 1000;
        calendar.setTimeInMillis(mills2);
        int year2 = calendar.get(Calendar.YEAR);
        int month2 = calendar.get(Calendar.MONTH);
        int day2 = calendar.get(Calendar.DATE);
        int hour2 = calendar.get(Calendar.HOUR_OF_DAY);
        int minute2 = calendar.get(Calendar.MINUTE);

        if (year == year2 && month == month2 && day == day2 && hour == hour2 && minute == minute2)
            return true;
        else return false;
    }

    /**
     * Returns true when ids is empty or null. Otherwise it returns whether id equals one of the
     * comma-separated entries exactly, with no trimming, so "1, 2" does not contain "2".
     */
    public static boolean findIds(String ids, String id) {
        if (TextUtils.isEmpty(ids)) return true;
        String[] split = ids.split(",");
        return Arrays.asList(split).contains(id);
    }
}
