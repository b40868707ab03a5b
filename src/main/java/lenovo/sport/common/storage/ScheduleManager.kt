/*
 * Keeps a per-user, per-month cache of schedule entries and turns them into alarms. Each month's
 * list is stored under a key built from the user id, the month start and a fixed suffix.
 * getScheduleList reads a month back with Gson, and the update, merge and delete methods each read
 * a month, change it and save the whole list again. startNotification fetches a span of months
 * from the server on an IO coroutine and merges them into the cache. It then schedules alarms on
 * the main thread for the current month's cached entries through notifyNotification. The two
 * covert methods convert between the flat list and per-day groups split into all-day and reminder
 * entries.
 */
package lenovo.sport.common.storage

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.Serializable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import lenovo.sport.common.log.LogUtils
import lenovo.sport.common.network.RetrofitManager
import lenovo.sport.common.network.entity.schedule.ScheduleModel
import lenovo.sport.common.network.entity.schedule.ScheduleMonthModel
import lenovo.sport.common.utils.DateUtil

object ScheduleManager {
    private const val CACHE_KEY = "_scheduleData"

    /**
     * Returns a fresh mutable list, so callers can edit it and save it back; a missing or empty
     * cached string yields an empty list.
     */
    fun getScheduleList(monthTimeStamp: Long): MutableList<ScheduleModel> {
        val scheduleCacheKey = UserDao.getUid() + "_" + monthTimeStamp + CACHE_KEY
        val scheduleStr = CacheManager.getString(scheduleCacheKey)

        if (TextUtils.isEmpty(scheduleStr)) return mutableListOf()

        return Gson().fromJson<MutableList<ScheduleModel>>(
            scheduleStr, object : TypeToken<List<ScheduleModel>>() {}.type
        ).toMutableList()
    }

    /**
     * Merges server entries into the cache month by month; entries that are already cached keep
     * their cached fields.
     */
    private fun updateScheduleList(dataList: MutableList<ScheduleMonthModel>) {
        val scheduleList = covertMonthModelToModel(dataList)

        //将返回的数据按月进行分组
        val groupData = scheduleList.groupBy { DateUtil.getFirstDayOfMonth(it.startTime) }

        for (entry in groupData.entries) {
            val monthScheduleCacheKey = UserDao.getUid() + "_" + entry.key + CACHE_KEY

            val cacheSchedule = getScheduleList(entry.key)

            // With a cache present, only ids not yet in the list are appended, so a server copy
            // never overwrites a cached one and repeated ids in the server data are dropped; with
            // no cache, the server group is saved as it came.
            if (cacheSchedule.isNotEmpty()) {
                entry.value.forEach {
                    val isContains = cacheSchedule.any { scheduleModel ->
                        scheduleModel.id == it.id
                    }
                    if (!isContains) {
                        cacheSchedule.add(it)
                    }
                }
                CacheManager.saveData(monthScheduleCacheKey, cacheSchedule)
            } else {
                CacheManager.saveData(monthScheduleCacheKey, entry.value)
            }
        }
    }

    /**
     * Inserts the entry into the month of its startTime, or updates it if an entry with the same
     * id is already there.
     */
    fun updateScheduleData(model: ScheduleModel) {
        val monthTimeStamp = DateUtil.getFirstDayOfMonth(model.startTime)
        val monthCacheKey = UserDao.getUid() + "_" + monthTimeStamp + CACHE_KEY
        val monthSchedule = getScheduleList(monthTimeStamp)

        if (monthSchedule.any { it.id == model.id }) {
            // replaceScheduleData edits the cached object in place, so the list saved below
            // already holds the new fields.
            replaceScheduleData(monthSchedule.first { it.id == model.id }, model)
        } else {
            monthSchedule.add(model)
        }
        CacheManager.saveData(monthCacheKey, monthSchedule)
    }

    fun deleteScheduleData(model: ScheduleModel) {
        val monthTimeStamp = DateUtil.getFirstDayOfMonth(model.startTime)
        val monthCacheKey = UserDao.getUid() + "_" + monthTimeStamp + CACHE_KEY
        val monthSchedule = getScheduleList(monthTimeStamp)

        // Only the first entry with the id is removed, and the month is saved back even when
        // nothing matched.
        if (monthSchedule.any { it.id == model.id }) {
            val index = monthSchedule.indexOfFirst { it.id == model.id }
            monthSchedule.removeAt(index)
        }
        CacheManager.saveData(monthCacheKey, monthSchedule)
    }

    private fun replaceScheduleData(
        oldScheduleModel: ScheduleModel,
        newScheduleModel: ScheduleModel
    ) {
        oldScheduleModel.systemScheduleId = newScheduleModel.systemScheduleId
        oldScheduleModel.title = newScheduleModel.title
        oldScheduleModel.remark = newScheduleModel.remark
        oldScheduleModel.reminderList = newScheduleModel.reminderList
        oldScheduleModel.allDay = newScheduleModel.allDay
        oldScheduleModel.startTime = newScheduleModel.startTime
        oldScheduleModel.endTime = newScheduleModel.endTime
        oldScheduleModel.dayNo = newScheduleModel.dayNo
        oldScheduleModel.source = newScheduleModel.source
        oldScheduleModel.isNotify = newScheduleModel.isNotify
    }

    fun startNotification(context: Context) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                //获取前后四个月的日程数据
                val startTime = DateUtil.getFirstDayOfMonth(
                    DateUtil.addMonth(System.currentTimeMillis(), -4) / 1000
                )
                val endTime = DateUtil.getEndDayOfMonth(
                    DateUtil.addMonth(System.currentTimeMillis(), 4) / 1000
                )
                // Both bounds are in seconds, because the millisecond results of addMonth are
                // divided by 1000 before taking the month boundary.
                val resultModel =
                    RetrofitManager.getInstance().apiSchedule.getMonthScheduleList(
                        startTime,
                        endTime
                    )
                // On failure or an empty result the cache is left as it is, and alarms are still
                // set from whatever it holds.
                if (resultModel.isSuccess() && resultModel.data.isNotEmpty()) {
                    updateScheduleList(resultModel.data.toMutableList())
                }

                withContext(Dispatchers.Main) {
                    // Only the current month's entries get alarms, though four months on either
                    // side are fetched.
                    val currentTimeStamp = DateUtil.getFirstDayOfMonth(System.currentTimeMillis() / 1000)
                    getScheduleList(
                        currentTimeStamp
                    ).forEach { notifyNotification(context, it) }
                }
            } catch (e: Exception) {
                // Any exception from the request, the cache or the alarm setup ends the whole run
                // here.
                e.printStackTrace()
            }
        }
    }

    fun notifyNotification(context: Context, model: ScheduleModel) {
        // Only entries with source 1 that are not yet marked notified and have at least one
        // reminder get an alarm, and only the first reminder is used.
        if (model.source != 1) return

        if (model.isNotify == true) return

        val reminders = model.reminderList
        if (reminders.isNullOrEmpty()) return

        if (model.allDay == 1) {
            if (reminders[0] <= System.currentTimeMillis() / 1000) return
        } else {
            // Timed entries get a 30-minute grace: with now at 1000000 s, a reminder at 998500 s
            // still passes, since it is above 998200.
            if (reminders[0] <= System.currentTimeMillis() / 1000 - 30 * 60) return
        }

        LogUtils.i("ScheduleManager", "notify schedule = $model")

        val intent = Intent()
        intent.action = "send_schedule"
        intent.setClassName(
            context.packageName,
            "lenovo.sport.watch.android.receiver.ScheduleReceiver"
        )
        intent.putExtra("data", model.id as Serializable?)
        intent.putExtra("time", DateUtil.getFirstDayOfMonth(model.startTime))
        // The request code is the schedule id, or 0 when the id is null. With FLAG_UPDATE_CURRENT,
        // a repeat call for the same id reuses that PendingIntent, so the alarm is replaced rather
        // than doubled.
        val sender = PendingIntent.getBroadcast(
            context, (model.id ?: 0).toInt(), intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        val am = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // The inexact alarm needs no exact-alarm permission, so it is set on every API level.
        // Reminder seconds are converted to milliseconds for AlarmManager, e.g. 1700000000
        // becomes 1700000000000.
        am.set(AlarmManager.RTC_WAKEUP, reminders[0] * 1000, sender)
    }

    fun covertMonthModelToModel(monthList: MutableList<ScheduleMonthModel>): MutableList<ScheduleModel> {
        val result = mutableListOf<ScheduleModel>()
        // Each month item adds its all-day entries before its reminder entries.
        for (item in monthList) {
            result.addAll(item.fullDaySchedule)
            result.addAll(item.reminderSchedule)
        }

        return result
    }

    fun covertModelToMonthModel(dataList: MutableList<ScheduleModel>): MutableList<ScheduleMonthModel> {
        //将数据按天进行分组
        val monthList = mutableListOf<ScheduleMonthModel>()
        // Groups keep the order in which their first entry appears in dataList.
        val groupData = dataList.groupBy { DateUtil.getDay(it.startTime) }

        for (entry in groupData.entries) {
            val allDaySchedule = mutableListOf<ScheduleModel>()
            val reminderSchedule = mutableListOf<ScheduleModel>()
            entry.value.forEach {
                // Anything whose allDay is not 1, including null, goes into the reminder list.
                if (it.allDay == 1) {
                    allDaySchedule.add(it)
                } else {
                    reminderSchedule.add(it)
                }
            }

            val scheduleMonthModel = ScheduleMonthModel()
            scheduleMonthModel.x = entry.key
            scheduleMonthModel.fullDaySchedule = allDaySchedule
            scheduleMonthModel.reminderSchedule = reminderSchedule

            monthList.add(scheduleMonthModel)
        }
        return monthList
    }
}
