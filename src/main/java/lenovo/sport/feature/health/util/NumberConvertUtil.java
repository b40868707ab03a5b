/*
 * Turns a numeric string into a short display label. With the flag set it caps values at "999+".
 * Otherwise it scales values of ten thousand or more into a unit taken from a string resource,
 * keeping at most one decimal digit. All work is done through BigDecimal comparisons and slicing
 * of the scaled result's string form.
 */
package lenovo.sport.feature.health.util;

import android.text.TextUtils;

import com.blankj.utilcode.util.Utils;

import java.math.BigDecimal;

import lenovo.sport.feature.health.R;

public class NumberConvertUtil {

    /**
     * The input must parse as a BigDecimal, or the constructor throws. Null or empty input is
     * returned unchanged, and a null flag counts as false.
     */
    public static String formatNum(String number, Boolean showFlag) {
        if (TextUtils.isEmpty(number)) return number;
        StringBuffer numStr = new StringBuffer();
        Boolean flag = showFlag == null ? false : showFlag;
        String unitStr = "";
        String unchicken = Utils.getApp().getString(R.string.fatigue_tip_05);
        String chicken = Utils.getApp().getString(R.string.fatigue_tip_06);
        BigDecimal angle = new BigDecimal("1000");
        BigDecimal hoont = new BigDecimal("10000");
        BigDecimal yi = new BigDecimal("100000000");
        BigDecimal bigDecimal = new BigDecimal(number);
        if (flag) {  // 点数超过999 显示999+
            // Anything below 1000 comes back as the original string, untouched; 1000 and above
            // become "999+".
            if (bigDecimal.compareTo(angle) != 0 && bigDecimal.compareTo(angle) != 1) {
                return number;
            } else {
                return "999+";
            }

        }
        String subStr = "";
        if (bigDecimal.compareTo(hoont) == -1) {// 小于10000
            numStr.append(bigDecimal);
        } else if (bigDecimal.compareTo(hoont) == 0 || bigDecimal.compareTo(hoont) == 1
                && bigDecimal.compareTo(yi) == -1) {// 大于万（且小于1亿）
            unitStr = unchicken;
            subStr = bigDecimal.divide(hoont).toString();
        } else if (bigDecimal.compareTo(yi) == 0 || bigDecimal.compareTo(yi) == 1) {// 大于1亿
            unitStr = chicken;
            subStr = bigDecimal.divide(yi).toString();
        }
        // The decimal is cut, not rounded. For example, 12345 divided by 10000 gives "1.2345",
        // shown as "1.2" plus the unit. 10500 gives "1.05", whose first decimal is 0, so it shows
        // just "1". 20000 gives "2", which has no point and is kept whole.
        if (!"".equals(subStr)) {
            int pointIndex = subStr.indexOf(".");
            if (pointIndex == -1) {
                numStr.append(subStr).append(unitStr);
            } else if (!subStr.substring(pointIndex + 1, pointIndex + 2).equals("0")) {//取小数点后一位
                numStr.append(subStr.substring(0, pointIndex + 2)).append(unitStr);
            } else {//小数点后一位为0时不显示
                numStr.append(subStr.substring(0, pointIndex)).append(unitStr);
            }
        }
        if (numStr.length() == 0) return "0";
        return numStr.toString();
    }
}
