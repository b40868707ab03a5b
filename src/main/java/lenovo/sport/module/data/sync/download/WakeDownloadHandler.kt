/*
 * Turns downloaded health statistics into HealthData records that can be stored. Each method does
 * the same steps. First it copies the aggregate fields of one statistics type into a summary
 * JSONObject. Then it turns each entry of that type's list into a HealthItem, keyed by the entry's
 * x and holding a per-entry detail JSONObject. Last, it wraps both in a HealthData that takes its
 * start time and type from the given HealthConfig. The object holds no state, so the methods are
 * independent and can be called in any order; only dealWakeMetData can return null.
 */
package lenovo.sport.module.data.sync.download

import lenovo.sport.common.network.entity.health.ActiveHeatStatistics
import lenovo.sport.common.network.entity.health.ActiveStrengthStatistics
import lenovo.sport.common.network.entity.health.ActiveTimeStatistics
import lenovo.sport.common.network.entity.health.HealthBloodGlucoseStatistics
import lenovo.sport.common.network.entity.health.HealthBloodPressureStatistics
import lenovo.sport.common.network.entity.health.HealthCommonFloatStatistics
import lenovo.sport.common.network.entity.health.HealthCommonStatistics
import lenovo.sport.common.network.entity.health.HealthMetStatistics
import lenovo.sport.common.network.entity.health.HealthSleepStatistics
import lenovo.sport.common.network.entity.health.HealthStepStatistics
import lenovo.sport.common.network.entity.health.HealthWeightStatistics
import lenovo.sport.commponent.module.data.HealthConfig
import lenovo.sport.commponent.module.data.HealthData
import lenovo.sport.commponent.module.data.HealthItem

import org.json.JSONObject

/**
 * Converts downloaded health statistics into [HealthData].
 * The keys written to the [JSONObject] must match the field names expected by the readers.
 */
object WakeDownloadHandler {

    /**
     * Handles step statistics. Every converter in this object shares this method's return shape:
     * start time and type come from config, the third argument is the same literal, syncState is
     * always 2, values is the summary object and detailList is the per-entry list. A reader keyed
     * on any of these fields sees the same layout for every statistics type.
     */
    fun dealWakeStepData(
        config: HealthConfig, data: HealthStepStatistics
    ): HealthData {
        // Summary keys match the step field names exactly, so readers can look up the four totals
        // under the same names as the source fields.
        val jsonObject = JSONObject()
        jsonObject.put("countStep", data.countStep)
        jsonObject.put("countKcal", data.countKcal)
        jsonObject.put("countDistance", data.countDistance)
        jsonObject.put("avgStep", data.avgStep)
        val list = mutableListOf<HealthItem>()
        // Each entry gives one HealthItem whose detail holds only "y". For example, entries (x=1,
        // y=500) and (x=2, y=800) give two items, (1, {"y":500}) and (2, {"y":800}). An empty list
        // gives an empty detailList, but the summary is still written.
        for (item in data.list) {
            val detailJsonObject = JSONObject()
            detailJsonObject.put("y", item.y)
            list.add(HealthItem(item.x, detailJsonObject))
        }
        // A fresh JSONObject and list are built on every call, so the returned HealthData shares
        // no mutable state with earlier results.
        return HealthData(
            config.startTime,
            config.type,
            "",
            values = jsonObject,
            syncState = 2,
            detailList = list
        )
    }

    /**
     * 处理健康数据 - 睡眠数据
     */
    fun dealWakeSleepData(
        config: HealthConfig, data: HealthSleepStatistics
    ): HealthData {
        // Sleep summary: the three ratio keys and sumDuration mirror their field names, but the
        // last two keys do not.
        val jsonObject = JSONObject()
        jsonObject.put("awakeRatio", data.awakeRatio)
        jsonObject.put("deepRatio", data.deepRatio)
        jsonObject.put("shallowRatio", data.shallowRatio)
        jsonObject.put("sumDuration", data.sumDuration)
        // The key "remRatio" stores data.rem, and "napRatio" stores data.napDuration. Readers must
        // use these key names, not the source field names.
        jsonObject.put("remRatio", data.rem)
        jsonObject.put("napRatio", data.napDuration)
        val list = mutableListOf<HealthItem>()
        for (item in data.list) {
            val detailJsonObject = JSONObject()
            detailJsonObject.put("awakeY", item.awakeY)
            detailJsonObject.put("shallowY", item.shallowY)
            detailJsonObject.put("deepY", item.deepY)
            detailJsonObject.put("remY", item.remY)
            // The per-entry key "napY" comes from napDurationY. The other four stage keys keep
            // their field names, so one detail object carries every sleep stage for that x.
            detailJsonObject.put("napY", item.napDurationY)
            list.add(HealthItem(item.x, detailJsonObject))
        }

        return HealthData(
            config.startTime,
            config.type,
            "",
            values = jsonObject,
            syncState = 2,
            detailList = list
        )
    }

    /**
     * 处理健康数据 - 血压数据
     */
    fun dealWakeBloodPressureData(
        config: HealthConfig, data: HealthBloodPressureStatistics
    ): HealthData {
        // Blood pressure summary keeps the three average field names as keys.
        val jsonObject = JSONObject()
        jsonObject.put("averageDiastolic", data.averageDiastolic)
        jsonObject.put("averageSystolic", data.averageSystolic)
        jsonObject.put("averagePulse", data.averagePulse)
        val list = mutableListOf<HealthItem>()
        for (item in data.list) {
            val detailJsonObject = JSONObject()
            detailJsonObject.put("averageDiastolicY", item.averageDiastolicY)
            detailJsonObject.put("averageSystolicY", item.averageSystolicY)
            // The per-entry pulse is stored under plain "pulse" with no "Y" suffix, unlike the two
            // pressure keys beside it.
            detailJsonObject.put("pulse", item.pulse)
            list.add(HealthItem(item.x, detailJsonObject))
        }
        return HealthData(
            config.startTime,
            config.type,
            "",
            values = jsonObject,
            syncState = 2,
            detailList = list
        )
    }

    /**
     * 处理健康数据 - 代谢数据
     */
    fun dealWakeMetData(config: HealthConfig, data: HealthMetStatistics): HealthData? {
        // The summary is filled before the zero check, but it is only used when at least one of
        // the three totals is non-zero.
        val jsonObject = JSONObject()
        jsonObject.put("avgMet", data.avgMet)
        jsonObject.put("goalMet", data.goalMet)
        jsonObject.put("sumMet", data.sumMet)
        // If avgMet, goalMet and sumMet are all zero, no record is produced and the list is never
        // read, so callers must handle null. If only one total is non-zero, for example sumMet=5
        // with the others 0, a full record is built.
        if (data.avgMet == 0 && data.goalMet == 0 && data.sumMet == 0) {
            return null
        } else {
            val list = mutableListOf<HealthItem>()
            for (item in data.list) {
                val detailJsonObject = JSONObject()
                detailJsonObject.put("y", item.y)
                list.add(HealthItem(item.x, detailJsonObject))
            }
            return HealthData(
                config.startTime,
                config.type,
                "",
                values = jsonObject,
                syncState = 2,
                detailList = list
            )
        }
    }

    /**
     * 处理健康数据 - 通用数据
     */
    fun dealWakeCommonData(
        config: HealthConfig, data: HealthCommonStatistics
    ): HealthData {
        // The common and common-float converters write the same four summary keys and the same
        // maxY/minY detail keys. A reader can therefore treat both shapes alike, whatever numeric
        // type the source fields have.
        val jsonObject = JSONObject()
        jsonObject.put("average", data.average)
        jsonObject.put("maximum", data.maximum)
        jsonObject.put("minimum", data.minimum)
        jsonObject.put("recently", data.recently)
        val list = mutableListOf<HealthItem>()
        for (item in data.list) {
            val detailJsonObject = JSONObject()
            detailJsonObject.put("maxY", item.maxY)
            detailJsonObject.put("minY", item.minY)
            list.add(HealthItem(item.x, detailJsonObject))
        }
        return HealthData(
            config.startTime,
            config.type,
            "",
            values = jsonObject,
            syncState = 2,
            detailList = list
        )
    }

    /**
     * 处理健康数据 - 通用浮点数据
     */
    fun dealWakeCommonFloatData(
        config: HealthConfig, data: HealthCommonFloatStatistics
    ): HealthData {
        // This is the same layout as dealWakeCommonData; only the input statistics type differs.
        val jsonObject = JSONObject()
        jsonObject.put("average", data.average)
        jsonObject.put("maximum", data.maximum)
        jsonObject.put("minimum", data.minimum)
        jsonObject.put("recently", data.recently)
        val list = mutableListOf<HealthItem>()
        for (item in data.list) {
            val detailJsonObject = JSONObject()
            detailJsonObject.put("maxY", item.maxY)
            detailJsonObject.put("minY", item.minY)
            list.add(HealthItem(item.x, detailJsonObject))
        }
        return HealthData(
            config.startTime,
            config.type,
            "",
            values = jsonObject,
            syncState = 2,
            detailList = list
        )
    }

    /**
     * 处理健康数据 - 体重数据
     */
    fun dealWakeWeightData(
        config: HealthConfig, data: HealthWeightStatistics
    ): HealthData {
        val jsonObject = JSONObject()
        jsonObject.put("avgWeight", data.avgWeight)
        // The key "bmi" stores data.avgBmi. The other weight keys keep their field names, and each
        // detail object holds only "y".
        jsonObject.put("bmi", data.avgBmi)
        jsonObject.put("lastWeight", data.lastWeight)
        jsonObject.put("weight", data.weight)
        val list = mutableListOf<HealthItem>()
        for (item in data.list) {
            val detailJsonObject = JSONObject()
            detailJsonObject.put("y", item.y)
            list.add(HealthItem(item.x, detailJsonObject))
        }
        return HealthData(
            config.startTime,
            config.type,
            "",
            values = jsonObject,
            syncState = 2,
            detailList = list
        )
    }

    /**
     * 处理健康数据 - 血糖数据
     */
    fun dealWakeBloodSugarData(
        config: HealthConfig, data: HealthBloodGlucoseStatistics
    ): HealthData {
        // The blood glucose summary uses the same four keys as the common converters, so the
        // summary is read the same way as for that data.
        val jsonObject = JSONObject()
        jsonObject.put("average", data.average)
        jsonObject.put("maximum", data.maximum)
        jsonObject.put("minimum", data.minimum)
        jsonObject.put("recently", data.recently)
        val list = mutableListOf<HealthItem>()
        for (item in data.list) {
            val detailJsonObject = JSONObject()
            detailJsonObject.put("minY", item.minY)
            detailJsonObject.put("maxY", item.maxY)
            // Besides min/max values, each entry records maxType and minType under the snake_case
            // keys "bs_max_type" and "bs_min_type", which differ from the field names.
            detailJsonObject.put("bs_max_type", item.maxType)
            detailJsonObject.put("bs_min_type", item.minType)
            list.add(HealthItem(item.x, detailJsonObject))
        }
        return HealthData(
            config.startTime,
            config.type,
            "",
            values = jsonObject,
            syncState = 2,
            detailList = list
        )
    }

    /**
     * 处理健康数据 - 活动力量数据
     */
    fun dealWakeActiveStrengthData(
        config: HealthConfig, data: ActiveStrengthStatistics
    ): HealthData {
        // Activity strength summary: the percent keys use snake_case and do not match the
        // camelCase field names, and "total" and "avg" sit beside them in the same object.
        val jsonObject = JSONObject()
        jsonObject.put("cycle_percent", data.cyclePercent)
        jsonObject.put("run_percent", data.runPercent)
        jsonObject.put("walk_percent", data.walkPercent)
        // The key "train_percent" stores data.exercisePercent, not a field named train.
        jsonObject.put("train_percent", data.exercisePercent)
        jsonObject.put("other_percent", data.otherPercent)
        jsonObject.put("total", data.total)
        jsonObject.put("avg", data.avg)
        val list = mutableListOf<HealthItem>()
        for (item in data.list) {
            val detailJsonObject = JSONObject()
            detailJsonObject.put("y", item.y)
            list.add(HealthItem(item.x, detailJsonObject))
        }
        return HealthData(
            config.startTime,
            config.type,
            "",
            values = jsonObject,
            syncState = 2,
            detailList = list
        )
    }

    /**
     * 处理健康数据 - 活动时间数据
     */
    fun dealWakeActiveTimeData(
        config: HealthConfig, data: ActiveTimeStatistics
    ): HealthData {
        // Activity time has no percentage breakdown, only "total" and "avg", and a single "y" for
        // each entry.
        val jsonObject = JSONObject()
        jsonObject.put("total", data.total)
        jsonObject.put("avg", data.avg)
        val list = mutableListOf<HealthItem>()
        for (item in data.list) {
            val detailJsonObject = JSONObject()
            detailJsonObject.put("y", item.y)
            list.add(HealthItem(item.x, detailJsonObject))
        }
        return HealthData(
            config.startTime,
            config.type,
            "",
            values = jsonObject,
            syncState = 2,
            detailList = list
        )
    }

    /**
     * 处理健康数据 - 活动热量数据
     */
    fun dealWakeActiveHeatData(
        config: HealthConfig, data: ActiveHeatStatistics
    ): HealthData {
        // Activity heat writes exactly the same summary keys as dealWakeActiveStrengthData,
        // including "train_percent" from exercisePercent. A reader cannot tell the two apart from
        // values alone; it must use config.type.
        val jsonObject = JSONObject()
        jsonObject.put("cycle_percent", data.cyclePercent)
        jsonObject.put("run_percent", data.runPercent)
        jsonObject.put("walk_percent", data.walkPercent)
        jsonObject.put("train_percent", data.exercisePercent)
        jsonObject.put("other_percent", data.otherPercent)
        jsonObject.put("total", data.total)
        jsonObject.put("avg", data.avg)
        val list = mutableListOf<HealthItem>()
        for (item in data.list) {
            val detailJsonObject = JSONObject()
            detailJsonObject.put("y", item.y)
            list.add(HealthItem(item.x, detailJsonObject))
        }
        // As in every converter here, the record is returned with syncState 2 and the type taken
        // from config.
        return HealthData(
            config.startTime,
            config.type,
            "",
            values = jsonObject,
            syncState = 2,
            detailList = list
        )
    }
}
