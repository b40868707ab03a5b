/*
 * Maps a pair of blood-pressure readings, dbp and sbp, to one of six grades from ideal to severe
 * using nested threshold checks.
 */
package lenovo.sport.common.work;

/**
 * 血压助手
 */
public class BloodPressureHelp {
    /** 理想血压 */
    public static final int BP_LEVEL_IDEAL        = 1;  // 理想血压
    /** 正常血压 */
    public static final int BP_LEVEL_NORMAL       = 2;  // 正常血压
    /** 正常偏高血压*/
    public static final int BP_LEVEL_NORMAL_HIGH  = 3;  // 正常偏高血压
    /** 轻度高血压 */
    public static final int BP_LEVEL_HIGH_LIGHT   = 4;  // 轻度高血压
    /** 中度高血压 */
    public static final int BP_LEVEL_HIGH_MODERATE= 5;  // 中度高血压
    /** 重度高血压 */
    public static final int BP_LEVEL_HIGH_SEVERE  = 6;  // 重度高血压

    private BloodPressureHelp() {}

    public static int getBpLevel(int dbp, int sbp) {
        // Each grade needs both values under its limits, so the worse reading decides the result.
        // The limits, checked from the outside in, are 110/180, 100/160, 90/140, 85/130 and
        // 80/120. For example, dbp 82 with sbp 145 fails the 90/140 check and yields
        // BP_LEVEL_HIGH_LIGHT.
        if (dbp < 110 && sbp <180) {
            if (dbp < 100 && sbp < 160) {
                if (dbp < 90 && sbp < 140) {
                    if (dbp < 85 && sbp < 130) {
                        if (dbp < 80 && sbp < 120) {
                            return BP_LEVEL_IDEAL;
                        } else {
                            return BP_LEVEL_NORMAL;
                        }
                    } else {
                        return BP_LEVEL_NORMAL_HIGH;
                    }
                } else {
                    return BP_LEVEL_HIGH_LIGHT;
                }
            } else  {
                return BP_LEVEL_HIGH_MODERATE;
            }
        } else {
            return BP_LEVEL_HIGH_SEVERE;
        }
    }
}
