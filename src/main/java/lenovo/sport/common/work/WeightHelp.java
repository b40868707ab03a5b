/*
 * Computes body mass index as weight divided by height squared, formatted by
 * NumberUtils.formatNumber.
 */
package lenovo.sport.common.work;

import lenovo.sport.common.utils.NumberUtils;

/**
 * 体重助手
 */
public class WeightHelp {
    private WeightHelp() {}

    /* 计算BMI */
    public static float getBMI(float weight, float height) {
        return NumberUtils.formatNumber(weight / (height * height), 1);
    }
}
