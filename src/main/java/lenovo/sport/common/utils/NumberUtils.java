/*
 * Rounds doubles and floats half-up through BigDecimal, and parses trimmed text with a fallback
 * value. Every rounding path goes through the private round helper.
 */
package lenovo.sport.common.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Rounding and parsing of the numbers the pages show. Rounding is half-up (2.25 to 1 place is
 * 2.3); text always uses '.' as decimal point, whatever the phone's language, so it parses back.
 * Parsing text that is empty or not a number gives 0 (or the given default).
 */
public final class NumberUtils {

    private NumberUtils() {
    }

    private static BigDecimal round(double value, int scale) {
        // BigDecimal.valueOf throws NumberFormatException for NaN and infinities, so they are
        // taken as 0: NaN to 2 places gives "0.00".
        if (Double.isNaN(value) || Double.isInfinite(value)) value = 0;
        // valueOf goes through Double.toString, so 2.25 is read as the decimal 2.25 and rounds up
        // to 2.3. HALF_UP rounds ties away from zero, so -2.25 gives -2.3.
        return BigDecimal.valueOf(value).setScale(scale, RoundingMode.HALF_UP);
    }

    /** {@code value} rounded to {@code scale} decimals. */
    public static float formatNumber(double value, int scale) {
        return round(value, scale).floatValue();
    }

    /** {@code value} rounded to {@code scale} decimals, as text with exactly that many decimals. */
    public static String formatNumberToStr(double value, int scale) {
        // toPlainString never uses exponent notation and keeps trailing zeros: 2 with scale 2
        // gives "2.00", and 1e7 with scale 0 gives "10000000".
        return round(value, scale).toPlainString();
    }

    /** Same as {@link #formatNumberToStr}. */
    public static String format(double value, int scale) {
        return formatNumberToStr(value, scale);
    }

    /** {@code value} rounded to a whole number. */
    public static int formatNumberToInt(double value) {
        return round(value, 0).intValue();
    }

    /* Float overloads for Kotlin callers (no implicit Float to Double there); the float is read
       by its decimal text, so 2.35f rounds like 2.35. */
    public static float formatNumber(float value, int scale) {
        // Widening 2.35f directly gives 2.3499999046..., which would round to 2.3. Float.toString
        // gives "2.35", so the result is 2.4.
        return formatNumber(Double.parseDouble(Float.toString(value)), scale);
    }

    public static String formatNumberToStr(float value, int scale) {
        return formatNumberToStr(Double.parseDouble(Float.toString(value)), scale);
    }

    public static int formatNumberToInt(float value) {
        return formatNumberToInt(Double.parseDouble(Float.toString(value)));
    }

    public static int parseInt(String text) {
        return parseInt(text, 0);
    }

    public static int parseInt(String text, int defaultValue) {
        try {
            // The catch covers both null text (trim throws) and text that isn't an integer. So "
            // 12 " gives 12, while "1.5" or null gives defaultValue.
            return Integer.parseInt(text.trim());
        } catch (Exception e) {
            return defaultValue;
        }
    }

    public static long parseLong(String text) {
        try {
            return Long.parseLong(text.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    public static float parseFloat(String text) {
        try {
            // Float.parseFloat also accepts "NaN", "Infinity" and exponents such as "1e3", so
            // those return NaN, infinity or 1000 rather than 0.
            return Float.parseFloat(text.trim());
        } catch (Exception e) {
            return 0f;
        }
    }

    public static double parseDouble(String text) {
        try {
            return Double.parseDouble(text.trim());
        } catch (Exception e) {
            return 0d;
        }
    }
}
