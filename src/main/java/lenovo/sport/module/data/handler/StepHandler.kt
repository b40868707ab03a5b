/*
 * Merges incoming step readings into hourly stored health rows, derives per-hour step increments
 * from cumulative totals, and converts summed increments into MET records. handlerSaveData
 * normalizes the reading's time, queries the stored rows for that source, builds a new or updated
 * entity (or none), and then dealStrengthAndKcal folds it into every row of that hour and returns
 * the rows to save. handlerCalculateStepData works per mac and per hour: it turns running totals
 * into increments, refreshes the combined strength and kcal through dealTotalStrengthAndKcal, and
 * saves changed rows itself. The lazily created dataDao is the shared state used by both paths.
 */
package lenovo.sport.module.data.handler

import android.text.TextUtils
import com.blankj.utilcode.util.CollectionUtils
import kotlin.math.max
import kotlin.math.roundToInt
import lenovo.sport.common.log.LogUtils
import lenovo.sport.common.utils.DateUtil
import lenovo.sport.common.utils.UserDataCalculate
import lenovo.sport.commponent.module.data.HealthConfig
import lenovo.sport.commponent.module.data.HealthData
import lenovo.sport.commponent.module.health.StepHelp
import lenovo.sport.module.data.DatabaseManager
import lenovo.sport.module.data.dao.HealthDataDao
import lenovo.sport.module.data.dao.SqlHelper
import lenovo.sport.module.data.entity.HealthEntity
import lenovo.sport.module.data.sync.HealthDataDaoManager
import org.json.JSONObject

object StepHandler {

    /**
     * Created on first access; every query and save in this object goes through this one dao.
     */
    private val dataDao: HealthDataDao by lazy { DatabaseManager.instance.getHealthDao() }

    // 接收到数据后的处理
    suspend fun handlerSaveData(uid: Int, data: HealthData): List<HealthEntity> {
        // Starts empty and is filled only inside dealStrengthAndKcal, which also returns it.
        val saveDataList = ArrayList<HealthEntity>()
        // 1. 构建保存实体
        // 1-1. 获取当前小时数据（Phone 数据从当天 0 点开始查询）
        data.time = DateUtil.timeHourSection(data.time)
        val daoStepAllQuerySql = SqlHelper.createQuerySql(
            uid, HealthConfig.Builder(
                data.type,
                if (data.mac == "Phone") {
                    // "Phone" queries the range from day start to the current hour, while other
                    // sources query only the single hour.
                    DateUtil.getDayStartTime(data.time)
                } else {
                    data.time
                }, data.time
            ).setMac(data.mac).build()
        )
        val queryHourAllList = dataDao.query(daoStepAllQuerySql)
        val saveEntity: HealthEntity?
        if (CollectionUtils.isEmpty(queryHourAllList)) {
            // 当前没有数据，以 0 作为 ID 新建一条
            saveEntity = convert(0, uid, data)
        } else {
            val stepTotalValue = data.getValue("value_step_total")
            // Only the first row returned by the query is used as the stored reference.
            val daoStepAllEntity: HealthEntity = queryHourAllList[0]
            saveEntity = if (data.mac == "Phone") {
                val daoStepAllValue = HealthDataDaoManager.getValue(daoStepAllEntity, "value_step_total")
                // 已保存步数加上本次步数
                val stepTotalDaoCompute = daoStepAllValue + data.getValue("value_step_total")
                LogUtils.i("StepHandler", "daoStepAll = $daoStepAllValue ; dataStep = ${data.getValue("value_step_total")}")
                data.setValue("value_step_total", stepTotalDaoCompute)
                data.setValue(
                    "value_step_kcal",
                    UserDataCalculate.getKcal(stepTotalDaoCompute).toInt()
                )
                data.setValue("value_is_activity_finish", 1)
                // 判断当前小时数据是否存在
                val isContains = queryHourAllList.any { DateUtil.timeHourSection(it.time) == data.time }
                // If any of the day's rows falls in this hour, the id of the first queried row is
                // reused; otherwise id 0 creates a new row.
                if (isContains) {
                    convert(daoStepAllEntity.id, uid, data)
                } else {
                    convert(0L, uid, data)
                }
            } else {
                // 步数有增加时才更新
                if (stepTotalValue > HealthDataDaoManager.getValue(daoStepAllEntity, "value_step_total")) {
                    data.setValue("value_is_activity_finish", 1)
                    convert(daoStepAllEntity.id, uid, data)
                } else null
            }
        }

        // 2. 保存实体
        val queryRIngAllHourSql = SqlHelper.createQuerySql(
            uid, HealthConfig.Builder(
                data.type,
                data.time,
                data.time
            ).build()
        )
        // This query spans only the hour and sets no mac, so it returns rows from every source for
        // that hour.
        val queryRingAllHourList = dataDao.query(queryRIngAllHourSql)
        return dealStrengthAndKcal(saveEntity, data, saveDataList, queryRingAllHourList.toMutableList())
    }

    // 计算离散步数（实时计步进入计算）
    fun handlerCalculateStepData(list: List<HealthEntity>): List<HealthEntity> {
        val calculateList = ArrayList<HealthEntity>() // 计算好的数据（计算离散步数后全集）
        val updateList = ArrayList<HealthEntity>() // 有变化的数据（用于保存）
        // Rows whose mac is null or empty are dropped before grouping.
        val useQueryList = list.filter { !TextUtils.isEmpty(it.mac) } // 仅适合插入的数据源
        useQueryList.groupBy { it.mac }.forEach { entry -> // 以 MAC 地址分组
            val healthEntityMap = entry.value.sortedByDescending { it.time }
                .groupBy { DateUtil.timeHourSection(it.time) } // 再以小时整点分组
                .map { it.value.maxByOrNull { healthEntity -> HealthDataDaoManager.getValue(healthEntity, "value_step_total") } ?: it.value[0] }
            val healthList = healthEntityMap.toMutableList() // 按时间降序的每小时步数
            healthList.forEachIndexed { index, entity ->
                // 当前小时步数增量
                val newIntervalStep = if (index == healthList.size - 1) {
                    HealthDataDaoManager.getValue(entity, "value_step_total")
                } else {
                    val beforeStep = HealthDataDaoManager.getValue(healthList[index + 1], "value_step_total")
                    (HealthDataDaoManager.getValue(entity, "value_step_total") - beforeStep).run { if (this > 0) this else 0 }
                }
                // 全强度卡路里计算
                dealTotalStrengthAndKcal(newIntervalStep, entity)
                // 增量记录
                val beforeShallow = HealthDataDaoManager.getValue(entity, "value_step_shallow")
                // Read before setValue so the check below can tell whether a value existed before
                // this pass.
                val isHasShallow = HealthDataDaoManager.hasValue(entity, "value_step_shallow")
                HealthDataDaoManager.setValue(entity, "value_step_shallow", newIntervalStep)
                // 1. 是否有值
                // 2. 如果有值是否跟之前不同
                if (!isHasShallow || (HealthDataDaoManager.hasValue(entity, "value_step_shallow") && newIntervalStep != beforeShallow)) {
                    updateList.add(entity)
                }
            }
            calculateList.addAll(healthList)
        }
        if (updateList.isNotEmpty()) {
            // Only changed rows are written, in one call; the returned list also holds unchanged
            // rows.
            dataDao.saveHealth(*updateList.toTypedArray())
        }
        return calculateList
    }

    // 处理 Steps 数据到 MET
    fun handleStepToMetData(list: List<HealthEntity>, isDesc: Boolean): List<HealthEntity> {
        val degradeMapList = ArrayList<HealthEntity>()
        if (list.isNotEmpty()) {
            var stepAll = 0
            // 每小时取最大增量后累加
            list.groupBy { DateUtil.getHour(it.time) }.forEach { entry ->
                stepAll += entry.value.maxOf { HealthDataDaoManager.getValue(it, "value_step_shallow") }
            }
            // isDesc selects which end of the list supplies the id, time, uid, mac, sync state and
            // update time of the result.
            val saveData: HealthEntity = if (isDesc) list[0] else list[list.size - 1]
            // 步数换算为 MET
            val kCal = ((stepAll / 93.34f).toInt())
            if (kCal > 0) {
                val degradeData = JSONObject()
                degradeData.put("value", kCal)
                degradeMapList.add(
                    HealthEntity(
                        saveData.id,
                        saveData.time,
                        saveData.uid,
                        saveData.mac,
                        HealthData.DATA_TYPE_MET,
                        degradeData,
                        JSONObject(),
                        saveData.syncState,
                        saveData.updateTime
                    )
                )
            }
        }
        return degradeMapList
    }

    // 计步数据转 Data 实体
    private fun convert(id: Long, uid: Int, data: HealthData): HealthEntity {
        // The update time is the current epoch in seconds; getOtherValues() must not return null
        // or the !! throws.
        return HealthEntity(
            id,
            data.time,
            uid,
            data.mac,
            data.type,
            data.getValues(),
            data.getOtherValues()!!,
            data.syncState,
            System.currentTimeMillis() / 1000
        )
    }

    /**************************************计算强度功能***************************************/
    // 按天分组
    fun dayGroup(list: List<HealthEntity>): Map<Long, MutableList<HealthEntity>> {
        // linkedMapOf keeps days in first-seen order, keyed by the day start time.
        return list.groupByTo(linkedMapOf()) {
            DateUtil.getDayStartTime(it.time)
        }
    }

    // 处理强度卡路里（在内存数据上处理）
    private fun dealStrengthAndKcal(
        saveEntity: HealthEntity?, // 入参数据
        data: HealthData, // 接收到的数据
        saveDataList: ArrayList<HealthEntity>, // 后期需要保存的数据
        queryHourAllList: MutableList<HealthEntity> // 当前小时所有保存数据
    ): MutableList<HealthEntity> {
        // The four strength and four kcal fields plus the activity flag are the fields recomputed
        // across the hour.
        val dataTypes = arrayOf("value_run_strength", "value_walk_strength", "value_cycle_strength", "value_train_strength", "value_run_kcal", "value_walk_kcal", "value_cycle_kcal", "value_train_kcal"
            , "value_is_activity_finish") // 计算的值类型
        // Only these fields are copied from saveEntity when a stored row already matches it.
        val dataTypesContainIndex = arrayOf("value_step_total", "value_step_kcal", "value_is_activity_finish") // 计算的值类型
        // 1. 将 data 数据记录到 Map 中
        val dataTypeToValue = HashMap<String, Int>().apply {
            dataTypes.forEach {
                put(it, data.getValue(it))
            }
        }
        // 2. 将 saveEntity 合并进当前小时数据
        if (saveEntity != null) {
            // A stored row matches when both time and mac equal those of saveEntity.
            val index = queryHourAllList.indexOfFirst { saveEntity.time == it.time && saveEntity.mac == it.mac }
            // A new row has its strength and kcal fields zeroed so its own values do not raise the
            // hour maximum before being added.
            if (index < 0) { // 全部重置为 0（不为 value_is_activity_finish 类型）
                dataTypes.forEach {
                    if (it != "value_is_activity_finish") HealthDataDaoManager.setValue(saveEntity, it, 0)
                }
                queryHourAllList.add(saveEntity) // 将 saveEntity 添加进其中
            } else { // 更新强度类型外的数据
                dataTypesContainIndex.forEach {
                    // Strength and kcal fields of the matched row stay as stored and are
                    // recomputed below.
                    HealthDataDaoManager.setValue(queryHourAllList[index], it, HealthDataDaoManager.getValue(saveEntity, it))
                }
            }
        }
        // 3. 在 queryHourAllList 上重置数据，其他类型直接累加，value_is_activity_finish 取最大值
        val hourMaxValue = dataTypes.associateWith { type ->
            queryHourAllList.maxOfOrNull { item -> HealthDataDaoManager.getValue(item, type) } ?: 0
        }
        // Each row gets, per field, the incoming value plus the hour maximum (the activity flag
        // takes the larger of the two); for example incoming run kcal 5 and hour max 20 give 25 on
        // every row.
        queryHourAllList.forEach { healthEntity ->
            var saveFlag = false
            dataTypes.forEach {
                val beforeValue = HealthDataDaoManager.getValue(healthEntity, it)
                var newValue = if (it == "value_is_activity_finish") { // 动量数据取最大值
                    (dataTypeToValue[it] ?: 0).run { max(this, hourMaxValue[it] ?: 0) }
                } else { //  其他数据直接累加
                    (dataTypeToValue[it] ?: 0) + (hourMaxValue[it] ?: 0)
                }
                // 3-1. 如果有变化重新修改数据，并加入需要保存的数据List（最后等待保存）
                if (beforeValue != newValue) {
                    HealthDataDaoManager.setValue(healthEntity, it, newValue)
                    saveFlag = true
                }
            }
            // 有变化或与入参数据为同一条时加入保存
            if (saveFlag || data.time == healthEntity.time && data.mac == healthEntity.mac) {
                // Rows chosen for saving have syncState reset to 0.
                healthEntity.syncState = 0
                saveDataList.add(healthEntity)
            }
        }
        return saveDataList
    }

    // 处理综合强度与卡路里（在内存数据上处理）
    private fun dealTotalStrengthAndKcal(newIntervalStep: Int, data: HealthEntity) {
        // 综合强度
        val totalStrength = StepHelp.getStrength(
            259,
            0 + newIntervalStep,
            0,
            0
        ) + HealthDataDaoManager.getValue(data, "value_cycle_strength") + HealthDataDaoManager.getValue(data, "value_train_strength")
        // StepHelp.getStrength on the step increment plus the stored cycle and train strength;
        // written only when it differs.
        if (totalStrength != HealthDataDaoManager.getValue(data, "value_total_strength")) {
            HealthDataDaoManager.setValue(data, "value_total_strength", totalStrength)
        }
        // 综合卡路里
        val totalKcal =
            UserDataCalculate.getKcal(0 + newIntervalStep).roundToInt() + HealthDataDaoManager.getValue(data, "value_cycle_kcal") + HealthDataDaoManager.getValue(data, "value_train_kcal")
        // Step kcal is rounded before adding cycle and train kcal; written only when it differs.
        if (totalKcal != HealthDataDaoManager.getValue(data, "value_total_kcal")) {
            HealthDataDaoManager.setValue(data, "value_total_kcal", totalKcal)
        }
        // The flag is set for any positive increment and is never cleared here.
        if (newIntervalStep > 0) HealthDataDaoManager.setValue(data, "value_is_activity_finish", 1)
    }
    /**************************************计算强度功能***************************************/
}
