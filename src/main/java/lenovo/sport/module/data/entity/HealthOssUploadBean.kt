/*
 * Turns stored HealthEntity records into one upload object per health metric. Each nested class
 * passes the entity's time, mac and sync state into OssHealBaseBean, then reads its own metric
 * fields from the entity through HealthDataDaoManager while it is being built. Every field is set
 * once, at construction, so a bean shows the entity as it was at that moment. The outer class only
 * groups the nested classes and holds no state.
 */
package lenovo.sport.module.data.entity

import lenovo.sport.module.data.sync.HealthDataDaoManager
import org.json.JSONException

class HealthOssUploadBean {

    // Subclasses set isUpload to 1 when bit 0x2 of the entity's sync state is set, otherwise 0
    open class OssHealBaseBean(
        var timestamp: Long,
        var mac: String?,
        val isUpload: Int?
    )

    /**
     * A mac of exactly "phone" is stored as "Phone", and any other value, null included, is kept
     * as it is. Step, BloodPressure, Weight, Temperature and BloodGlucose apply this rename. The
     * other beans pass mac through unchanged. For the upload flag, a syncState of 0x3 gives 0x3
     * and 0x2 = 0x2, so the flag is 1; a syncState of 0x1 gives 0, so the flag is 0.
     */
    class Step(model: HealthEntity) : OssHealBaseBean(
        model.time,
        if (model.mac == "phone") "Phone" else model.mac,
        if (model.syncState and 0x00000002 == 0x00000002) 1 else 0
    ) {
        var step: Int? = HealthDataDaoManager.getValue(model, "value_step_shallow")
        var stepAll: Int? = HealthDataDaoManager.getValue(model, "value_step_total")
        /**
         * Unlike the Any? fields in Weight, Temperature and BloodGlucose, the getValueF result
         * here is converted to Float.
         */
        var kacl: Float? = HealthDataDaoManager.getValueF(model, "value_step_kcal").toFloat()
        /**
         * Both spellings are checked because the entity's raw mac is read here, not the renamed
         * one. For example, "phone" or "Phone" gives 1, and "AA:BB" or null gives 0.
         */
        var type: Int? =
            if (model.mac != "phone" && model.mac != "Phone") 0 else 1
        var name: String? = HealthDataDaoManager.getOtherValueString(model, "device_name")
        var runStrength:Int?=HealthDataDaoManager.getValue(model,"value_run_strength")
        var walkStrength:Int?=HealthDataDaoManager.getValue(model,"value_walk_strength")
        var cycleStrength:Int?=HealthDataDaoManager.getValue(model,"value_cycle_strength")
        var trainStrength:Int?=HealthDataDaoManager.getValue(model,"value_train_strength")
        var totalStrength:Int?=HealthDataDaoManager.getValue(model,"value_total_strength")
        var isActivityFinish:Int?=HealthDataDaoManager.getValue(model,"value_is_activity_finish")
        var runKcal:Int?=HealthDataDaoManager.getValue(model,"value_run_kcal")
        var walkKcal:Int?=HealthDataDaoManager.getValue(model,"value_walk_kcal")
        var cycleKcal:Int?=HealthDataDaoManager.getValue(model,"value_cycle_kcal")
        var trainKcal:Int?=HealthDataDaoManager.getValue(model,"value_train_kcal")
        var totalKcal:Int?=HealthDataDaoManager.getValue(model,"value_total_kcal")

    }

    class HeartWarning(model: HealthEntity) : OssHealBaseBean(
        model.time,
        model.mac,
        if (model.syncState and 0x00000002 == 0x00000002) 1 else 0
    ) {
        /**
         * The single-argument getValue is used without a key, so this reads the helper's default
         * value for the entity.
         */
        var heart: Int? = HealthDataDaoManager.getValue(model)
    }

    /**
     * The constructor declares JSONException, so Java callers that build a Heart must catch it or
     * declare it themselves.
     */
    class Heart @Throws(JSONException::class) constructor(model: HealthEntity) : OssHealBaseBean(
        model.time,
        model.mac,
        if (model.syncState and 0x00000002 == 0x00000002) 1 else 0
    ) {
        var heart: Int? = HealthDataDaoManager.getValue(model)
        /**
         * The value comes from the entity's other-value data, not from the key-based value reads
         * used elsewhere.
         */
        var sendWarning: Int? =
            HealthDataDaoManager.getOtherValue(model, "other_value_send_warning")
    }

    class Sleep(model: HealthEntity) : OssHealBaseBean(
        model.time,
        model.mac,
        if (model.syncState and 0x00000002 == 0x00000002) 1 else 0
    ) {
        var dataType: Int? = HealthDataDaoManager.getValue(model, "value_sleep_type")
        var duration: Int? = HealthDataDaoManager.getValue(model, "value_duration")
        var name: String? =
            HealthDataDaoManager.getOtherValueString(model, "device_name")
    }

    class BloodOxygen(model: HealthEntity) : OssHealBaseBean(
        model.time,
        model.mac,
        if (model.syncState and 0x00000002 == 0x00000002) 1 else 0
    ) {
        var bloodOxygen: Int? = HealthDataDaoManager.getValue(model)
    }

    class BloodPressure(model: HealthEntity) : OssHealBaseBean(
        model.time,
        if (model.mac == "phone") "Phone" else model.mac,
        if (model.syncState and 0x00000002 == 0x00000002) 1 else 0
    ) {
        var systolicPressure: Int? =
            HealthDataDaoManager.getValue(model, "value_systolic")
        var diastolicPressure: Int? =
            HealthDataDaoManager.getValue(model, "value_diastolic")
        var pulse: Int? = HealthDataDaoManager.getValue(model, "value_pulse")
    }

    class Immunity(model: HealthEntity) : OssHealBaseBean(
        model.time,
        model.mac,
        if (model.syncState and 0x00000002 == 0x00000002) 1 else 0
    ) {
        var immunity: Int? = HealthDataDaoManager.getValue(model)
    }

    class Fatigue(model: HealthEntity) : OssHealBaseBean(
        model.time,
        model.mac,
        if (model.syncState and 0x00000002 == 0x00000002) 1 else 0
    ) {
        var fatigue: Int? = HealthDataDaoManager.getValue(model)
    }

    class Weight(model: HealthEntity) : OssHealBaseBean(
        model.time,
        if (model.mac == "phone") "Phone" else model.mac,
        if (model.syncState and 0x00000002 == 0x00000002) 1 else 0
    ) {
        /**
         * Typed Any?, so it keeps whatever getValueF returns without the Float conversion used for
         * kacl. Temperature and BloodGlucose below follow the same pattern.
         */
        var weight: Any? = HealthDataDaoManager.getValueF(model)
    }

    class Temperature(model: HealthEntity) : OssHealBaseBean(
        model.time,
        if (model.mac == "phone") "Phone" else model.mac,
        if (model.syncState and 0x00000002 == 0x00000002) 1 else 0
    ) {
        var temperature: Any? = HealthDataDaoManager.getValueF(model)
    }

    class BloodGlucose(model: HealthEntity) : OssHealBaseBean(
        model.time,
        if (model.mac == "phone") "Phone" else model.mac,
        if (model.syncState and 0x00000002 == 0x00000002) 1 else 0
    ) {
        var bloodSugar: Any? = HealthDataDaoManager.getValueF(model)
    }
}
