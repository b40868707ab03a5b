/*
 * Converts distances, weights, temperatures and lengths between metric and imperial. It reads the
 * user's unit from UserDao and the energy unit from preferences via SPUtils. Only Km2Mile consults
 * the stored unit, so callers choose between it and the unconditional methods depending on whether
 * the user's setting should apply.
 */
package lenovo.sport.commonui.utils;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;

import lenovo.sport.common.storage.UserDao;
import lenovo.sport.commonui.R;

/**
 * Metric/imperial conversions. The user's unit is 1 for metric and 2 for imperial; the
 * capitalised Km2Mile converts only for imperial users, while kmToMile, kgToLb and the others
 * always convert.
 */
public class UnitConvertUtils {
    public static final double KM_TO_MILE = 0.621371192;
    public static final double KG_TO_LB = 2.20462262;
    public static final double METER_TO_FOOT = 3.2808399;
    public static final double CM_TO_INCH = 0.393700787;

    /** 1 = metric, 2 = imperial; metric without a user. */
    public static int getUnit() {
        return UserDao.getUnit();
    }

    /** The energy unit chosen in settings (0 cal, 1 kcal, 2 kJ; kcal by default). */
    public static String getEnergyUnit() {
        // A missing key reads as 1. Any stored value other than 0 or 2 falls to the default label.
        switch (SPUtils.getInstance().getInt("select_energy_unit", 1)) {
            case 0:
                return StringUtils.getString(R.string.lrh_21_1027_33);
            case 2:
                return StringUtils.getString(R.string.lrh_21_1027_34);
            default:
                return StringUtils.getString(R.string.home_qianka);
        }
    }

    /** Kilometres in the user's unit: unchanged for metric, miles for imperial. */
    public static double Km2Mile(double km) {
        // Any unit other than 2 returns km unchanged, so 10 km stays 10 for metric and becomes
        // about 6.21 for imperial.
        return getUnit() == 2 ? km * KM_TO_MILE : km;
    }

    public static double Km2Mile(float km) {
        return Km2Mile((double) km);
    }

    public static float kmToMile(float km) {
        return (float) (km * KM_TO_MILE);
    }

    public static float Mile2Km(float mile) {
        // Dividing by the same factor makes this the inverse of kmToMile: 1 mile gives about 1.609
        // km.
        return (float) (mile / KM_TO_MILE);
    }

    /** Celsius to Fahrenheit, one decimal (37 → 98.6). */
    public static float cToF(float c) {
        // 37 * 9 / 5 + 32 = 98.6, then round1 keeps one decimal.
        return round1(c * 9f / 5f + 32f);
    }

    /** Kilograms to pounds, one decimal. */
    public static float kgToLb(float kg) {
        // 70 kg * 2.20462262 = 154.32..., rounded to 154.3.
        return round1(kg * KG_TO_LB);
    }

    /** Pounds to kilograms, one decimal. */
    public static float lbToKg(float lb) {
        return round1(lb / KG_TO_LB);
    }

    public static double Meter2Foot(double meter) {
        return meter * METER_TO_FOOT;
    }

    public static double Meter2Foot(float meter) {
        // The float is widened to double before multiplying, so the result carries the factor's
        // double precision.
        return meter * METER_TO_FOOT;
    }

    public static double Meter2Foot(int meter) {
        return meter * METER_TO_FOOT;
    }

    public static double CM2Inch(double cm) {
        return cm * CM_TO_INCH;
    }

    public static double CM2Inch(float cm) {
        return cm * CM_TO_INCH;
    }

    public static double CM2Inch(int cm) {
        return cm * CM_TO_INCH;
    }

    private static float round1(double value) {
        // Scaling by 10, rounding and dividing keeps one decimal: 154.3235 becomes 1543.235,
        // rounds to 1543, then 154.3. The double argument makes Math.round return a long.
        return Math.round(value * 10) / 10f;
    }
}
