/*
 * Turns stored sleep records into a time-ordered list of sleep segments. The input is expanded by
 * one of two rules chosen from its contents. Both rules sort by time and treat each type-1 record
 * as a span that runs from its time for value_duration times 60. Each span is split around the
 * records that start inside it, and the gaps are filled with type-1 pieces. zkSleep also inserts a
 * type-4 piece between consecutive spans. dayGroup separately buckets records into days that
 * change over at 20:00.
 */
package lenovo.sport.module.data.handler

import lenovo.sport.common.utils.DateUtil
import lenovo.sport.module.data.entity.HealthEntity
import lenovo.sport.module.data.sync.HealthDataDaoManager
import org.json.JSONObject

object SleepHandler{

    /**
     * 处理睡眠 分组数据
     * isDesc：是否倒序
     */
    fun handlerSleepGroupData(mac: String?, list: List<HealthEntity>,isDesc:Boolean): List<HealthEntity> {
        //判断当前设备睡眠设备类型
        val newSleep = isNewSleep(list)//判断是否是新旧睡眠
        // any() needs only one type-3 or type-17 record, so mixed data follows the new rule.
        return if (newSleep){
            sicheSleep(list,isDesc)
        }else{
            zkSleep(list,isDesc)
        }
    }

    /**
     * The segment takes its id, uid, mac, type, otherValue, sync state and update time from the
     * enclosing span. Several segments can therefore share one id. The value JSON holds only the
     * sleep type and duration.
     */
    private fun combinationHealthEntity(start: Long, sleepType: Int, sleepDuration: Int, healthEntity: HealthEntity) = HealthEntity(healthEntity.id,start,healthEntity.uid,healthEntity.mac,healthEntity.type,JSONObject().put("value_sleep_type", sleepType).put("value_duration", sleepDuration),healthEntity.otherValue,healthEntity.syncState,healthEntity.updateTime)

    // 根据开始时间和结束时间筛选数据集合返回
    private fun combinationShallowList(originalHealthList: List<HealthEntity>, dataStartTime: Long, dataEndTime: Long) = mutableListOf<HealthEntity>().apply {
        originalHealthList.forEach {
            // Both ends are exclusive. For a span at 1000 lasting 60 (end 4600), a record at 1000
            // (the span itself) or at 4600 is not a child.
            if (dataStartTime + 1 <= it.time && it.time < dataEndTime)add(it)
        }
    }

    /**
     * 按天分组 20点作为一天的分割
     */
    fun dayGroup(list: List<HealthEntity>): Map<Long, MutableList<HealthEntity>> {
        //按天分组 20点作为一天的分割
        val daSleep = mutableMapOf<Long, MutableList<HealthEntity>>()
        list.forEach {
            // Records before 20:00 belong to their own calendar day. From 20:00 onward they key
            // under the next day's start, so 21:30 on day D groups with day D+1.
            val time =if (DateUtil.getHour(it.time) < 20) {
                DateUtil.getDayStartTime(it.time)
            } else {
                // addDay is given milliseconds here, so the day start is multiplied by 1000 and
                // the result divided back.
                DateUtil.addDay(DateUtil.getDayStartTime(it.time) * 1000, 1) / 1000
            }

            // Each key's list keeps the input order of its records.
            if (!daSleep.containsKey(time))daSleep[time] = mutableListOf()
            daSleep[time]!!.add(it)
        }
        return daSleep
    }
    /**
     * 新版睡眠数据处理
     */
    private fun sicheSleep(originalHealthList: List<HealthEntity>,isDesc:Boolean): List<HealthEntity> {
        // Sorting first lets the child loop move its cursor forward and measure gaps in time
        // order.
        val sortedBy = originalHealthList.sortedBy { it.time }
        val sleepList = mutableListOf<HealthEntity>()
        sortedBy.forEach {
            val sleepType =  HealthDataDaoManager.getValue(it,"value_sleep_type")
            when (sleepType) {
                1 -> { //旧版本睡眠数据 校验是否存在深睡 浅睡
                    val duration = HealthDataDaoManager.getValue(it,"value_duration")
                    var sleepStartTime = it.time
                    val sleepEndTime = it.time + duration * 60
                    val sleepCombinationShallowList = combinationShallowList(sortedBy, sleepStartTime, sleepEndTime)
                    if (sleepCombinationShallowList.isNotEmpty()) {
                        sleepCombinationShallowList.forEachIndexed { index, childData ->
                            val childSleepType = HealthDataDaoManager.getValue(childData, "value_sleep_type")
                            val duration1 = HealthDataDaoManager.getValue(childData, "value_duration")
                            val endTime = childData.time + duration1 * 60
                            // This is the uncovered time between the cursor and the child's start.
                            // For a cursor at 1000 and a child at 1900, 900 becomes a 15-minute
                            // type-1 filler, rounded down by integer division.
                            val warpTimeDuration = childData.time - sleepStartTime

                            if (warpTimeDuration > 0) {
                                sleepList.add(combinationHealthEntity(sleepStartTime, 1, (warpTimeDuration / 60).toInt(), it))
                            }
                            sleepList.add(combinationHealthEntity(childData.time, childSleepType, duration1, it))
                            // After the last child, any span time left past that child's end is
                            // filled with type 1.
                            if (index == sleepCombinationShallowList.size - 1 && sleepEndTime > endTime) {
                                sleepList.add(combinationHealthEntity(endTime, 1, ((sleepEndTime - endTime) / 60).toInt(), it))
                            }

                            // Moving the cursor to the child's end means overlapping children give
                            // a gap of zero or less, so no filler is added.
                            sleepStartTime = endTime
                        }


                    } else {
                        // A span with no children comes out as a single rebuilt segment.
                        sleepList.add(combinationHealthEntity(sleepStartTime, sleepType, duration, it))
                    }
                }
                // Types 4 and 17 pass through unchanged. Other types appear only as children of a
                // type-1 span, so one outside every span is dropped.
                4,17 -> { //最后一条清醒 不处理 添加
                    sleepList.add(it)
                }
            }
        }

        //校验集合是否为空
        if (sleepList.isNotEmpty()) {
            // The final order follows isDesc, whatever order the pieces were built in.
            if (isDesc){ //降序
                if (sleepList.size > 1)sleepList.sortByDescending { it.time }
            }else{//升序
                if (sleepList.size > 1)sleepList.sortBy { it.time }
            }
        }
        return sleepList
    }

    /**
     * 展开睡眠
     */
    private fun zkSleep(originalHealthList: List<HealthEntity>,isDesc:Boolean): List<HealthEntity> {
        //处理睡眠 分组数据
        val sortedBy = originalHealthList.sortedBy { it.time }
        val daSleep = mutableListOf<HealthEntity>()
        sortedBy.forEach {
            val sleepType = HealthDataDaoManager.getValue(it,"value_sleep_type")
            // Only type-1 records start output here. Every other record appears only as a child
            // inside a span.
            if (sleepType == 1) {
                val duration = HealthDataDaoManager.getValue(it,"value_duration")

                var sleepStartTime = it.time
                val sleepEndTime = it.time + duration * 60
                // This is the start of the next type-1 record after this one, or 0 when there is
                // none, so the last span gets no wake piece.
                val clearTime = sortedBy.firstOrNull { fi ->
                    fi.time > sleepStartTime && HealthDataDaoManager.getValue(fi,"value_sleep_type") == 1
                }?.time ?: 0L
                //浅睡 深睡 数据
                val sleepCombinationShallowList = combinationShallowList(sortedBy, sleepStartTime, sleepEndTime)
                if (sleepCombinationShallowList.isNotEmpty()) {
                    sleepCombinationShallowList.forEachIndexed { index, childData ->
                        val childSleepType = HealthDataDaoManager.getValue(childData,"value_sleep_type")
                        val duration1 = HealthDataDaoManager.getValue(childData,"value_duration")
                        val endTime = childData.time + duration1 * 60
                        val warpTimeDuration = childData.time - sleepStartTime

                        if (warpTimeDuration > 0) {
                            daSleep.add(combinationHealthEntity(sleepStartTime, 1, (warpTimeDuration / 60).toInt(), it))
                        }

                        daSleep.add(combinationHealthEntity(childData.time, childSleepType, duration1, it))

                        if (index == sleepCombinationShallowList.size - 1 && sleepEndTime > endTime) {
                            daSleep.add(combinationHealthEntity(endTime, 1, ((sleepEndTime - endTime) / 60).toInt(), it))
                        }
                        sleepStartTime = endTime
                    }
                } else {
                    daSleep.add(combinationHealthEntity(sleepStartTime, sleepType, duration, it))
                }

                //睡眠结束，醒来插入数据
                if (clearTime != 0L) {
                    // The wake piece covers the time from this span's end to the next span's
                    // start.
                    daSleep.add(combinationHealthEntity(sleepEndTime, 4, ((clearTime - sleepEndTime) / 60).toInt(), it))
                }
            }
        }

        //校验集合是否为空
        if (daSleep.isNotEmpty()) {
            if (isDesc){ //降序
                if (daSleep.size > 1)daSleep.sortByDescending { it.time }
            }else{//升序
                if (daSleep.size > 1)daSleep.sortBy { it.time }
            }
        }
        return daSleep
    }

    /**
     * 判断是否是新版的睡眠数据  新旧睡眠共存数据按照新睡眠规则
     */
    private fun isNewSleep(originalHealthList: List<HealthEntity>): Boolean {
        // The two reads per record each go through HealthDataDaoManager. The first match stops the
        // scan.
        return originalHealthList.any { HealthDataDaoManager.getValue(it,"value_sleep_type") == 3 || HealthDataDaoManager.getValue(it,"value_sleep_type") == 17 }
    }

}
