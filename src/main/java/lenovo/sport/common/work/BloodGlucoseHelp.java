/*
 * Classifies a blood glucose reading as low, normal or high. The upper normal bound depends on
 * whether the state id marks a fasting reading.
 */
package lenovo.sport.common.work;

/**
 * 血糖助手
 */
public class BloodGlucoseHelp {
    /** 正常值 */
    public static final int BLOOD_GLUCOSE_TYPE_NORMAL = 0;
    /** 偏低值 */
    public static final int BLOOD_GLUCOSE_TYPE_LOW    = 1;
    /** 偏高值 */
    public static final int BLOOD_GLUCOSE_TYPE_HIGH   = 2;

    private BloodGlucoseHelp() {}

    /**
     * 获取血糖状态
     * @param glucose 血糖值
     * @param stateStringId 空腹还是日常
     * @return 血糖状态
     */
    public static int getBloodGlucoseType(float glucose,int stateStringId) {
        // Ids 2, 4 and 6 use the fasting range, where 4.4 to 7.0 inclusive is normal. Every other
        // id uses 4.4 to 10.0, so 8.5 is high for a fasting reading but normal otherwise.
        if (stateStringId == 2 || stateStringId == 4 || stateStringId == 6) { // 空腹
            if (glucose < 4.4f) {  // 空腹低血糖
                return BLOOD_GLUCOSE_TYPE_LOW;
            } else if (glucose >= 4.4 && glucose <= 7.0f) {
                return BLOOD_GLUCOSE_TYPE_NORMAL;
            } else { // 空腹高血糖
                return BLOOD_GLUCOSE_TYPE_HIGH;
            }
        } else {
            if (glucose < 4.4f) { // 日常低
                return BLOOD_GLUCOSE_TYPE_LOW;
            } else if (glucose >= 4.4 && glucose <= 10.0f) {
                return BLOOD_GLUCOSE_TYPE_NORMAL;
            } else { // 日常高
                return BLOOD_GLUCOSE_TYPE_HIGH;
            }
        }
    }


}
