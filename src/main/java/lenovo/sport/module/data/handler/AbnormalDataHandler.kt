/*
 * Keeps only the health records whose readings fall outside a fixed range for the requested
 * abnormal type, and tags each kept record with that type. Each record's stored value is read
 * through HealthDataDaoManager and compared with thresholds for that type. Types with no branch
 * drop every record, so they return an empty list.
 */
package lenovo.sport.module.data.handler

import lenovo.sport.common.storage.UserDao
import lenovo.sport.common.utils.HealthUtils
import lenovo.sport.common.work.BloodGlucoseHelp
import lenovo.sport.commponent.module.data.HealthData
import lenovo.sport.module.data.entity.HealthEntity
import lenovo.sport.module.data.sync.HealthDataDaoManager

object AbnormalDataHandler {

    fun dealAbnormalDataList(type: Int,dataList: List<HealthEntity>): List<HealthEntity> {
        val list = mutableListOf<HealthEntity>()
        dataList.forEach {
            var isAdd = true
            when (type) {
                HealthData.DATA_TYPE_BP_HIGH -> {
                    val systolic = HealthDataDaoManager.getValue(it, "value_systolic")
                    val diastolic = HealthDataDaoManager.getValue(it, "value_diastolic")
                    // A reading is kept if either value is high. For example, 130/92 is kept
                    // because the diastolic value reaches 90.
                    if (!(systolic >= 140 || diastolic >= 90)) isAdd = false
                }
                HealthData.DATA_TYPE_BO_LOW -> {
                    val value = HealthDataDaoManager.getValue(it)
                    // Only readings below 90 count as low, so a reading of exactly 90 is dropped.
                    if (value >= 90) isAdd = false
                }
                HealthData.DATA_TYPE_BS_LOW, HealthData.DATA_TYPE_BS_HIGH -> {
                    val bloodGlucoseType = BloodGlucoseHelp.getBloodGlucoseType(
                        HealthDataDaoManager.getValueF(it).toFloat(),
                        HealthDataDaoManager.getValue(it, "value_bs_time_type")
                    )
                    // BloodGlucoseHelp's code 2 counts as high and 1 as low. Any other code drops
                    // the record for both types.
                    if (!((bloodGlucoseType == 2 && type == HealthData.DATA_TYPE_BS_HIGH) || (bloodGlucoseType == 1 && type == HealthData.DATA_TYPE_BS_LOW))) isAdd =false
                }
                HealthData.DATA_TYPE_PRESSURE_HIGH->{
                    val hr = HealthDataDaoManager.getValue(it)
                    // Values of 80 or more are kept.
                    if (hr < 80)isAdd = false
                }
                HealthData.DATA_TYPE_TEMPERATURE_LOW, HealthData.DATA_TYPE_TEMPERATURE_HIGH -> {
                    val temperature = HealthDataDaoManager.getValueF(it)
                    // && binds tighter than ||, so the test is low below 35 or high from 37.2. A
                    // reading of 36.5 is dropped for both types.
                    if (!(temperature < 35 && type == HealthData.DATA_TYPE_TEMPERATURE_LOW || temperature >= 37.2 && type == HealthData.DATA_TYPE_TEMPERATURE_HIGH)) isAdd = false
                }
                HealthData.DATA_TYPE_BREATHE_LOW, HealthData.DATA_TYPE_BREATHE_HIGH -> {
                    val breathe = HealthUtils.getBreathe(HealthDataDaoManager.getValue(it))
                    // The stored value goes through HealthUtils.getBreathe before being compared.
                    // High is 24 or more, and low is below 12.
                    if (!(breathe >= 24 && type == HealthData.DATA_TYPE_BREATHE_HIGH || breathe < 12 && type == HealthData.DATA_TYPE_BREATHE_LOW)) isAdd = false
                }
                HealthData.DATA_TYPE_WEIGHT_LOW, HealthData.DATA_TYPE_WEIGHT_HIGH -> {
                    val weight = HealthDataDaoManager.getValueF(it)
                    // BMI is weight divided by the square of UserDao height in metres. For
                    // example, 70 at a height of 175 gives 70 / 1.75 / 1.75 ≈ 22.9, which is kept
                    // for neither type.
                    val bmi = weight / (UserDao.getHeight() / 100f).toDouble() / (UserDao.getHeight() / 100f)
                    if (!( bmi <= 18.5 && type == HealthData.DATA_TYPE_WEIGHT_LOW || bmi >= 24 && type == HealthData.DATA_TYPE_WEIGHT_HIGH)) isAdd = false
                }
                else -> isAdd = false
            }
            // apply changes the record passed in, so the entries in the caller's dataList get the
            // new type as well.
            if (isAdd)list.add(it.apply {
                this.type = type
            })
        }
        return list
    }

}
