/*
 * Holds one health record: a numeric type code, a timestamp, a source `mac`, and two JSON objects,
 * one for measurement fields and one for extra metadata such as the device name. The companion
 * factories each write a fixed set of string keys into those objects, and the accessors read the
 * same keys back. Absent keys read as 0, 0.0 or "" rather than failing. The setters write into the
 * objects in place, and `getValues`/`getOtherValues` hand out the live objects. So any change made
 * through them is seen by every holder of this record, including `copy()` results, since data
 * class copies share the same object references.
 */
package lenovo.sport.commponent.module.data

import org.json.JSONException
import org.json.JSONObject

data class HealthData @JvmOverloads constructor(
    var time: Long = 0,
    var type: Int,
    val mac: String = "",

    // 值
    private val values: JSONObject = JSONObject(),

    // 扩展字段
    private val otherValue: JSONObject = JSONObject(),

    var syncState: Int = 0,

    // 明细数据
    val detailList: List<HealthItem> = emptyList()
) {

    /**
     * Groups four sets of constants (sleep stage codes, JSON value keys, numeric data type codes,
     * statistics keys) with the factories that fill `values`/`otherValue` for each record kind.
     */
    companion object {
        const val TYPE_SHALLOW = 1
        const val TYPE_DEEP = 2
        const val TYPE_REM = 3  //快速眼动
        const val TYPE_AWAKE = 4
        /**
         * The sleep stage codes run 1 to 4 and then jump to 17, so they cannot be treated as a
         * contiguous range.
         */
        const val TYPE_NAP = 17

        /**
         * `createStep` compares `mac` against this string, so a phone-sourced record is marked by
         * putting this literal in the `mac` field.
         */
        const val TYPE_PHONE = "Phone"

        // 多笔记录相关参数
        const val VALUE_DEFAULT = "value"

        // 血压
        const val VALUE_DIASTOLIC = "value_diastolic"
        const val VALUE_SYSTOLIC = "value_systolic"
        const val VALUE_PULSE = "value_pulse"

        // 睡眠
        const val VALUE_SLEEP_TYPE = "value_sleep_type"
        const val VALUE_SLEEP_DURATION = "value_duration"

        // 步数
        const val VALUE_STEP_TOTAL = "value_step_total"
        const val VALUE_STEP_KCAL = "value_step_kcal"
        const val VALUE_STEP_INTERVAL = "value_step_shallow"
        /**
         * Stored as the integer 1 or 0, not as a JSON boolean, so read it with `getValue`.
         */
        const val VALUE_IS_ACTIVITY_FINISH = "value_is_activity_finish"

        const val VALUE_SPORT_TIME = "value_sport_time" //一次活动的时长
        const val VALUE_SPORT_COUNT = "value_sport_count" //一次活动的次数

        // 步态强度数据
        const val VALUE_RUN_STRENGTH = "value_run_strength"
        const val VALUE_RUN_KCAL = "value_run_kcal"
        const val VALUE_WALK_STRENGTH = "value_walk_strength"
        const val VALUE_WALK_KCAL = "value_walk_kcal"
        const val VALUE_CYCLE_STRENGTH = "value_cycle_strength"
        const val VALUE_CYCLE_KCAL = "value_cycle_kcal"
        const val VALUE_TRAIN_STRENGTH = "value_train_strength"
        const val VALUE_TRAIN_KCAL = "value_train_kcal"
        const val VALUE_TOTAL_STRENGTH = "value_total_strength"
        const val VALUE_TOTAL_KCAL = "value_total_kcal"

        // 血糖
        const val VALUE_BS_TIME_TYPE = "value_bs_time_type"

        // 扩展字段
        const val DEVICE_NAME = "device_name"

        // 不需要发送预警的数据
        const val OTHER_VALUE_SEND_WARNING = "other_value_send_warning"

        /**
         * 步数数据
         */
        const val DATA_TYPE_STEP = 10000

        /*
         * 心率
         */
        const val DATA_TYPE_HEART = 10001
        /**
         * Heart rate's low/high codes sit in the 100xx block, while the other measurements put
         * their low/high variants in 200xx. The leading digits therefore do not separate base
         * types from threshold variants.
         */
        const val DATA_TYPE_HEART_LOW = 10012
        const val DATA_TYPE_HEART_HIGH = 10013

        /*
         * 血压
         */
        const val DATA_TYPE_BP = 10002
        /**
         * Blood pressure has only a high variant, and blood oxygen only a low one.
         */
        const val DATA_TYPE_BP_HIGH = 20002

        /*
         * 血氧
         */
        const val DATA_TYPE_BO = 10003
        const val DATA_TYPE_BO_LOW = 20003

        /*
         * 血糖
         */
        const val DATA_TYPE_BS = 10004
        const val DATA_TYPE_BS_LOW = 20004
        const val DATA_TYPE_BS_HIGH = 20005

        /*
         * 睡眠
         */
        const val DATA_TYPE_SLEEP = 10005

        /*
         * 压力
         */
        const val DATA_TYPE_PRESSURE = 10006
        const val DATA_TYPE_PRESSURE_HIGH = 20006

        /**
         * 体温
         */
        const val DATA_TYPE_TEMPERATURE = 10007
        const val DATA_TYPE_TEMPERATURE_LOW = 20007
        const val DATA_TYPE_TEMPERATURE_HIGH = 20008

        /*
         * 免疫力
         */
        const val DATA_TYPE_IMMUNITY = 10009

        /*
         * 呼吸
         */
        const val DATA_TYPE_BREATHE = 10008
        const val DATA_TYPE_BREATHE_LOW = 20009
        const val DATA_TYPE_BREATHE_HIGH = 20010

        /*
         * 代谢
         */
        const val DATA_TYPE_MET = 10010

        /*
         * 体重
         */
        const val DATA_TYPE_WEIGHT = 10011
        const val DATA_TYPE_WEIGHT_LOW = 20011
        const val DATA_TYPE_WEIGHT_HIGH = 20012

        /*
         * 有氧
         */
        const val DATA_TYPE_ACTIVE_TIME = 20013
        const val DATA_TYPE_ACTIVE_STRENGTH = 20014
        const val DATA_TYPE_ACTIVE_HEAT = 20016

        const val DATA_TYPE_STEP_RANK = 20015

        const val DATA_TYPE_SPORT_DURATION = 10020
        const val DATA_TYPE_SPORT_COUNT = 10021

        /**
         * 统计分析结果数据
         */
        const val STATISTICS_STEP_TOTAL = "countStep"
        const val STATISTICS_DISTANCE_TOTAL = "countDistance"
        const val STATISTICS_KCAL_TOTAL = "countKcal"
        const val STATISTICS_AVG_STEP = "avgStep"
        const val STATISTICS_SUM_MET = "sumMet"
        const val STATISTICS_AVG_MET = "avgMet"
        const val STATISTICS_SUM_DURATION = "sumDuration"
        const val STATISTICS_DEEP_RATIO = "deepRatio"
        const val STATISTICS_SHALLOW_RATIO = "shallowRatio"
        const val STATISTICS_REM_RATIO = "remRatio"
        const val STATISTICS_AWAKE_RATIO = "awakeRatio"
        const val STATISTICS_NAP_RATIO = "napRatio"
        const val STATISTICS_AVG = "avg"
        const val STATISTICS_MAXIMUM = "maximum"
        const val STATISTICS_MINIMUM = "minimum"
        const val STATISTICS_RECENTLY = "recently"
        const val STATISTICS_GOAL_MET = "goalMet"
        const val STATISTICS_TOTAL = "total"
        const val STATISTICS_AVERAGE = "average"
        const val STATISTICS_AVG_SBP = "averageSystolic"
        const val STATISTICS_AVG_DBP = "averageDiastolic"
        const val STATISTICS_AVG_PULSE = "averagePulse"

        /**
         * These keys are snake_case while the ones above are camelCase, so matching must use the
         * exact strings.
         */
        const val STATISTICS_WALK_PERCENT = "walk_percent"
        const val STATISTICS_RUN_PERCENT = "run_percent"
        const val STATISTICS_CYCLE_PERCENT = "cycle_percent"
        const val STATISTICS_TRAIN_PERCENT = "train_percent"
        const val STATISTICS_OTHER_PERCENT = "other_percent"

        const val STATISTICS_LAST_WEIGHT = "lastWeight"
        const val STATISTICS_AVG_WEIGHT = "avgWeight"
        const val STATISTICS_BMI = "bmi"
        const val STATISTICS_WEIGHT = "weight"


        /**
         * Writes the reading under `VALUE_DEFAULT`, which `value`, `valueF` and `setValue(Int)`
         * all use.
         */
        fun create(type: Int, time: Long, mac: String, value: Int): HealthData {
            val values = JSONObject().apply {
                put(VALUE_DEFAULT, value)
            }
            return HealthData(time = time, type = type, mac = mac, values = values)
        }


        /**
         * Kotlin passes the `Float` to `put` boxed, and `valueF` later widens it. For example,
         * 36.6f reads back as about 36.599998, and `value` truncates it to 36.
         */
        fun create(type: Int, time: Long, mac: String, value: Float): HealthData {
            val values = JSONObject().apply {
                put(VALUE_DEFAULT, value)
            }
            return HealthData(time = time, type = type, mac = mac, values = values)
        }

        /**
         * Puts the three readings under separate keys and writes no `VALUE_DEFAULT`. On such a
         * record `value` is 0, so read it with `getValue(VALUE_SYSTOLIC)` and the like.
         */
        fun createBP(
            type: Int,
            time: Long,
            mac: String,
            diastolic: Int,
            systolic: Int,
            pulse: Int
        ): HealthData {
            val values = JSONObject().apply {
                put(VALUE_DIASTOLIC, diastolic)
                put(VALUE_SYSTOLIC, systolic)
                put(VALUE_PULSE, pulse)
            }
            return HealthData(time = time, type = type, mac = mac, values = values)
        }


        /**
         * The device `name` goes into `otherValue` under `DEVICE_NAME`, not into `values`.
         */
        fun createSleep(
            type: Int,
            time: Long,
            mac: String,
            name: String,
            sleepType: Int,
            duration: Int
        ): HealthData {
            val values = JSONObject().apply {
                put(VALUE_SLEEP_TYPE, sleepType)
                put(VALUE_SLEEP_DURATION, duration)
            }
            val otherValue = JSONObject().apply {
                put(DEVICE_NAME, name)
            }
            return HealthData(
                time = time,
                type = type,
                mac = mac,
                values = values,
                otherValue = otherValue
            )
        }

        fun createStep(
            type: Int,
            time: Long,
            mac: String,
            name: String,
            step: Int,
            kcal: Int
        ): HealthData {

            val values = JSONObject().apply {
                put(VALUE_STEP_TOTAL, step)
                put(VALUE_STEP_KCAL, kcal)
                // Inside `apply`, `mac` still refers to the function parameter. For example,
                // `mac`="Phone" with step 120 gives 1, while step 0 or any other `mac` gives 0.
                val isActivityFinish = if (mac == TYPE_PHONE && step > 0) 1 else 0
                put(VALUE_IS_ACTIVITY_FINISH, isActivityFinish)
            }
            val otherValue = JSONObject().apply {
                put(DEVICE_NAME, name)
            }
            return HealthData(
                time = time,
                type = type,
                mac = mac,
                values = values,
                otherValue = otherValue
            )
        }

        /**
         * Same as the shorter overload, plus the activity's duration and count under the same keys
         * the hourly factories use. Readers of `VALUE_SPORT_TIME`/`VALUE_SPORT_COUNT` therefore
         * see either source.
         */
        fun createStep(
            type: Int,
            time: Long,
            mac: String,
            name: String,
            step: Int,
            kcal: Int,
            duration: Int,
            sportCount: Int
        ): HealthData {

            val values = JSONObject().apply {
                put(VALUE_STEP_TOTAL, step)
                put(VALUE_STEP_KCAL, kcal)
                val isActivityFinish = if (mac == TYPE_PHONE && step > 0) 1 else 0
                put(VALUE_IS_ACTIVITY_FINISH, isActivityFinish)
                put(VALUE_SPORT_TIME, duration)
                put(VALUE_SPORT_COUNT, sportCount)
            }
            val otherValue = JSONObject().apply {
                put(DEVICE_NAME, name)
            }
            return HealthData(
                time = time,
                type = type,
                mac = mac,
                values = values,
                otherValue = otherValue
            )
        }

        /**
         * Writes only `VALUE_SPORT_TIME`, so step keys on this record read as 0.
         */
        fun createHourSportDuration(
            type: Int,
            time: Long,
            mac: String,
            name: String,
            hourSportDuration: Int
        ): HealthData {
            val values = JSONObject().apply {
                put(VALUE_SPORT_TIME, hourSportDuration)
            }
            val otherValue = JSONObject().apply {
                put(DEVICE_NAME, name)
            }
            return HealthData(
                time = time,
                type = type,
                mac = mac,
                values = values,
                otherValue = otherValue
            )
        }

        /**
         * Writes only `VALUE_SPORT_COUNT`, with the device name kept in `otherValue` as in the
         * other step factories.
         */
        fun createHourSportCount(
            type: Int,
            time: Long,
            mac: String,
            name: String,
            hourSportCount: Int
        ): HealthData {
            val values = JSONObject().apply {
                put(VALUE_SPORT_COUNT, hourSportCount)
            }
            val otherValue = JSONObject().apply {
                put(DEVICE_NAME, name)
            }
            return HealthData(
                time = time,
                type = type,
                mac = mac,
                values = values,
                otherValue = otherValue
            )
        }

        /**
         * Fills the run, walk, cycle and train pairs but not the `VALUE_TOTAL_*` keys. Those read
         * as 0 unless a later `setValue` supplies them.
         */
        @Throws(JSONException::class)
        fun createStepStrength(
            type: Int,
            time: Long,
            mac: String,
            name: String,
            runStrength: Int,
            runKcal: Int,
            walkStrength: Int,
            walkKcal: Int,
            cycleStrength: Int,
            cycleKcal: Int,
            trainStrength: Int,
            trainKcal: Int
        ): HealthData {

            val values = JSONObject().apply {
                put(VALUE_RUN_STRENGTH, runStrength)
                put(VALUE_RUN_KCAL, runKcal)
                put(VALUE_WALK_STRENGTH, walkStrength)
                put(VALUE_WALK_KCAL, walkKcal)
                put(VALUE_CYCLE_STRENGTH, cycleStrength)
                put(VALUE_CYCLE_KCAL, cycleKcal)
                put(VALUE_TRAIN_STRENGTH, trainStrength)
                put(VALUE_TRAIN_KCAL, trainKcal)
            }
            val otherValue = JSONObject().apply {
                put(DEVICE_NAME, name)
            }
            return HealthData(
                time = time,
                type = type,
                mac = mac,
                values = values,
                otherValue = otherValue
            )
        }


        /**
         * Shares the `VALUE_IS_ACTIVITY_FINISH` key with `createStep`, converting true/false to
         * 1/0. Unlike `createStep`, the flag here does not depend on `mac` or a step count.
         */
        fun createStepActivityFinish(
            type: Int,
            time: Long,
            mac: String,
            name: String,
            isActivityFinish: Boolean
        ): HealthData {
            val values = JSONObject().apply {
                put(VALUE_IS_ACTIVITY_FINISH, if (isActivityFinish) 1 else 0)
            }
            val otherValue = JSONObject().apply {
                put(DEVICE_NAME, name)
            }
            return HealthData(
                time = time,
                type = type,
                mac = mac,
                values = values,
                otherValue = otherValue
            )
        }

        /**
         * The type is fixed to `DATA_TYPE_BS`, and the reading goes under `VALUE_DEFAULT` so
         * `valueF` returns it. The time-of-measurement code sits beside it. Note the argument
         * order differs from `create`, with time first and `mac` last.
         */
        fun createBS(time: Long, value: Float, timeType: Int, mac: String): HealthData {
            val values = JSONObject().apply {
                put(VALUE_DEFAULT, value)
                put(VALUE_BS_TIME_TYPE, timeType)
            }
            return HealthData(time = time, type = DATA_TYPE_BS, mac = mac, values = values)
        }


        /**
         * 体温
         */
        fun createTem(time: Long, value: Float, mac: String): HealthData {
            // The type is fixed to `DATA_TYPE_TEMPERATURE`, and the reading is stored exactly as
            // `create(type, time, mac, Float)` would store it.
            val values = JSONObject().apply {
                put(VALUE_DEFAULT, value)
            }
            return HealthData(
                time = time,
                type = DATA_TYPE_TEMPERATURE,
                mac = mac,
                values = values
            )
        }


    }

    /**
     * Returns the live object, not a snapshot. Puts made by the caller change this record and any
     * `copy()` that shares it.
     */
    fun getValues(): JSONObject {
        return values
    }

    /**
     * `optInt` truncates numbers toward zero, so a stored 72.9 reads as 72.
     */
    val value: Int
        get() {
            return if (values.has(VALUE_DEFAULT)) values.optInt(VALUE_DEFAULT) else 0
        }

    /**
     * The `has` check is what makes a missing key read 0.0, because `optDouble` alone would return
     * NaN.
     */
    val valueF: Double
        get() {
            return if (values.has(VALUE_DEFAULT)) values.optDouble(VALUE_DEFAULT) else 0.0
        }

    /**
     * Returns 0 both for an absent key and for a stored 0, so callers cannot tell the two apart.
     * For example, `getValue(VALUE_SYSTOLIC)` on a step record yields 0.
     */
    fun getValue(valueType: String): Int {
        return if (values.has(valueType)) values.optInt(valueType) else 0
    }

    fun getValueF(valueType: String): Double {
        return if (values.has(valueType)) values.optDouble(valueType) else 0.0
    }

    /**
     * Overwrites any existing `VALUE_DEFAULT`. `put` returns this same `values` object, which
     * allows chaining.
     */
    fun setValue(value: Int): JSONObject? {
        return values.put(VALUE_DEFAULT, value)
    }

    fun setValue(valueType: String, value: Int): JSONObject? {
        return values.put(valueType, value)
    }

    /**
     * `put` rejects NaN or infinite numbers with `JSONException`, which is why this overload
     * declares the throw.
     */
    @Throws(JSONException::class)
    fun setValue(valueType: String, value: Float): JSONObject? {
        return values.put(valueType, value)
    }

    /**
     * Always returns the non-null `otherValue` despite the nullable return type. The object is
     * live, as with `getValues`.
     */
    fun getOtherValues(): JSONObject? {
        return otherValue
    }

    /**
     * `optInt` coerces strings only when they parse as numbers. For example, `DEVICE_NAME` holding
     * "Band" reads as 0 here, so use `getOtherValueString` for it.
     */
    fun getOtherValue(valueType: String): Int {
        return if (otherValue.has(valueType)) otherValue.optInt(valueType) else 0
    }

    /**
     * Overwrites any existing entry under `valueType` in the shared `otherValue` object.
     */
    fun setOtherValue(valueType: String, value: Int): JSONObject? {
        return otherValue.put(valueType, value)
    }

    /**
     * `optString` converts non-string values to text, so a stored 1 comes back as "1". An absent
     * key gives "".
     */
    fun getOtherValueString(valueType: String): String {
        return if (otherValue.has(valueType)) otherValue.optString(valueType) else ""
    }
}
