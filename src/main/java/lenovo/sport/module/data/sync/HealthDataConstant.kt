package lenovo.sport.module.data.sync

object HealthDataConstant {

    const val systolicPressureMin = 40
    const val systolicPressureMax = 220

    const val diastolicPressureMin = 30
    const val diastolicPressureMax = 200

    const val bloodOxygenMin = 50
    const val bloodOxygenMax = 100

    const val breatheMin = 12
    const val breatheMax = 20

    const val heartMin = 40


    const val temperatureMin = 35
    const val temperatureMax = 38


    const val heatMax = 160


    const val fatigueMin = 1
    const val fatigueMax = 60

    const val sleepMin = 6
    const val sleepMax = 12

    /**
     * Float bounds, unlike the Int bounds above, so fractional readings can be compared.
     */
    const val bloodGlucoseMin = 4.4f
    const val bloodGlucoseMax = 10.0f

    const val immunityMin = 10
    const val immunityMax = 100

    const val TYPE_OSS = 1
    const val TYPE_SERVER = 2

    /**
     * Type codes are kept in a fixed order; callers that walk this list process the types in this
     * sequence.
     */
    val dataTypeMap = arrayListOf(
        10000,
        10005,
        10001,
        10002,
        10003,
        10004,
        10007,
        10009,
        10006,
        10011,
        10013,
        10012
    )

    /**
     * Same codes and order as dataTypeMap, used for TYPE_OSS.
     */
    val ossDataMap = arrayListOf(
        10000,
        10005,
        10001,
        10002,
        10003,
        10004,
        10007,
        10009,
        10006,
        10011,
        10013,
        10012
    )

    /**
     * Differs from ossDataMap in the last two codes: 10008 and 10010 replace 10013 and 10012 for
     * TYPE_SERVER.
     */
    val serverDataMap = arrayListOf(
        10000,
        10005,
        10001,
        10002,
        10003,
        10004,
        10007,
        10009,
        10006,
        10011,
        10008,
        10010
    )

}
