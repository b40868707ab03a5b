/*
 * Holds fixed lower and upper bounds for health readings and three lists of health data type
 * codes. Most bounds come in min/max pairs, but heart has only a lower bound and heat has only an
 * upper bound. Blood glucose is the only pair held as Float. The three lists are shared, mutable
 * ArrayLists, so a change made through any caller is seen by every other user of this object.
 */
package lenovo.sport.module.data.sync

import lenovo.sport.commponent.module.data.HealthData

object HealthDataConstant {

    const val systolicPressureMin = 40
    const val systolicPressureMax = 220

    const val diastolicPressureMin = 30
    const val diastolicPressureMax = 200

    const val bloodOxygenMin = 50
    const val bloodOxygenMax = 100

    const val breatheMin = 12
    const val breatheMax = 20

    /**
     * Only a lower bound is defined for heart readings.
     */
    const val heartMin = 40


    const val temperatureMin = 35
    const val temperatureMax = 38


    /**
     * Only an upper bound is defined for heat.
     */
    const val heatMax = 160


    const val fatigueMin = 1
    const val fatigueMax = 60

    const val sleepMin = 6
    const val sleepMax = 12

    /**
     * These are Float values, so readings with fractions are compared directly against them.
     */
    const val bloodGlucoseMin = 4.4f
    const val bloodGlucoseMax = 10.0f

    const val immunityMin = 10
    const val immunityMax = 100

    /**
     * Integer codes 1 and 2, named to match ossDataMap and serverDataMap below.
     */
    const val TYPE_OSS = 1
    const val TYPE_SERVER = 2

    /**
     * Twelve type codes, with the same entries in the same order as ossDataMap.
     */
    val dataTypeMap = arrayListOf(
        HealthData.DATA_TYPE_STEP,
        HealthData.DATA_TYPE_SLEEP,
        HealthData.DATA_TYPE_HEART,
        HealthData.DATA_TYPE_BP,
        HealthData.DATA_TYPE_BO,
        HealthData.DATA_TYPE_BS,
        HealthData.DATA_TYPE_TEMPERATURE,
        HealthData.DATA_TYPE_IMMUNITY,
        HealthData.DATA_TYPE_PRESSURE,
        HealthData.DATA_TYPE_WEIGHT,
        HealthData.DATA_TYPE_HEART_HIGH,
        HealthData.DATA_TYPE_HEART_LOW
    )

    val ossDataMap = arrayListOf(
        HealthData.DATA_TYPE_STEP,
        HealthData.DATA_TYPE_SLEEP,
        HealthData.DATA_TYPE_HEART,
        HealthData.DATA_TYPE_BP,
        HealthData.DATA_TYPE_BO,
        HealthData.DATA_TYPE_BS,
        HealthData.DATA_TYPE_TEMPERATURE,
        HealthData.DATA_TYPE_IMMUNITY,
        HealthData.DATA_TYPE_PRESSURE,
        HealthData.DATA_TYPE_WEIGHT,
        HealthData.DATA_TYPE_HEART_HIGH,
        HealthData.DATA_TYPE_HEART_LOW
    )

    /**
     * Shares its first ten entries with ossDataMap, but ends with BREATHE and MET instead of
     * HEART_HIGH and HEART_LOW.
     */
    val serverDataMap = arrayListOf(
        HealthData.DATA_TYPE_STEP,
        HealthData.DATA_TYPE_SLEEP,
        HealthData.DATA_TYPE_HEART,
        HealthData.DATA_TYPE_BP,
        HealthData.DATA_TYPE_BO,
        HealthData.DATA_TYPE_BS,
        HealthData.DATA_TYPE_TEMPERATURE,
        HealthData.DATA_TYPE_IMMUNITY,
        HealthData.DATA_TYPE_PRESSURE,
        HealthData.DATA_TYPE_WEIGHT,
        HealthData.DATA_TYPE_BREATHE,
        HealthData.DATA_TYPE_MET
    )

}
