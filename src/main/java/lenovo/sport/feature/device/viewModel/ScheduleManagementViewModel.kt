/*
 * Builds one month of calendar entries for a schedule screen from three sources: entries fetched
 * from the server or read back from a per-user month cache, events read from the device calendar
 * provider with their repeat rules expanded, and solar-term and holiday markers computed for each
 * day. requestScheduleMonthData gathers the device events and the day markers, chooses cache or
 * network, and hands everything to covertScheduleData. That method splits events spanning several
 * days into per-day copies and files each event under its day of the shown month. It then
 * publishes the per-day models and a date-keyed map of colored display items through the two
 * LiveData fields. Times are handled as Unix seconds, and the splitting step writes
 * startInventedTime and endInventedTime on the models in place; filing by day reads those fields,
 * so splitting must come before merging.
 */
package lenovo.sport.feature.device.viewModel

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.database.Cursor
import android.provider.CalendarContract
import android.text.TextUtils

import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.necer.utils.CalendarUtil

import java.util.Calendar

import lenovo.sport.common.base.BaseViewModel
import lenovo.sport.common.log.LogUtils
import lenovo.sport.common.network.RetrofitManager
import lenovo.sport.common.network.entity.schedule.ScheduleModel
import lenovo.sport.common.network.entity.schedule.ScheduleMonthModel
import lenovo.sport.common.permissions.PermissionsManager
import lenovo.sport.common.storage.CacheManager
import lenovo.sport.common.storage.ScheduleManager
import lenovo.sport.common.storage.UserDao
import lenovo.sport.common.utils.DateUtil
import lenovo.sport.common.utils.ScheduleUtil
import lenovo.sport.commonui.calendar.CalendarStretchData
import lenovo.sport.feature.device.R

import org.joda.time.LocalDate

/**
 * Keeps no state besides the two LiveData outputs; each requestScheduleMonthData call rebuilds
 * both for one year and month.
 */
class ScheduleManagementViewModel: BaseViewModel() {

    /**
     * Per-day models of the requested month, one ScheduleMonthModel per day that has at least one
     * event, with x holding the day of the month; set directly at the end of covertScheduleData.
     */
    var scheduleMonthListLiveData = MutableLiveData<List<ScheduleMonthModel>>()
     /**
      * The first element maps a Joda yyyy-MM-dd date string to that day's display items; the
      * second lists the date strings of days with at least one entry whose isHoliday is not true.
      */
     var scheduleDayLiveData = MutableLiveData<Pair<Map<String, List<CalendarStretchData>>, List<String>>>()

    /**
     * month is 1-based: it is passed straight to a Joda LocalDate, reduced by one for
     * java.util.Calendar and compared with getMonth plus one. Everything derived before launchGo
     * is captured by the lambdas, so the cache key and the month bounds are fixed at call time.
     */
    fun requestScheduleMonthData(context: Context, year: Int, month: Int) {

        val thisMonthTimeStamp = DateUtil.getTime(year, month, 1)
        // The key joins the user id and the month timestamp, so each user and month has its own
        // cache entry; uid 42 and month timestamp T give 42_T_scheduleData.
        val cacheKey = "${UserDao.getUid()}_${thisMonthTimeStamp}_scheduleData"
        val cacheMonthScheduleDataJsonStr = CacheManager.getString(cacheKey)

        val firstDayTimeStampOfMonth = DateUtil.getFirstDayOfMonth(thisMonthTimeStamp)
        val endDayTimeStampOfMonth = DateUtil.getEndDayOfMonth(thisMonthTimeStamp)

        val systemScheduleModelList = mutableListOf<ScheduleModel>()
        val holidayScheduleModelList = mutableListOf<ScheduleModel>()

        // Current time in seconds, the unit the DateUtil helpers are given throughout this class.
        val currentTimeStamp = System.currentTimeMillis() / 1000L
        val currentMonthFirstTimeStamp = DateUtil.getFirstDayOfMonth(currentTimeStamp)
        // Month gap between the requested month and the current one; a gap above 4 never reaches
        // the network and always takes the cache branch below.
        val differMonth = DateUtil.getDifferMonth(thisMonthTimeStamp, currentMonthFirstTimeStamp)

        launchGo({
            // Device calendar events, with their repeats, and the day markers are gathered on
            // every request, whichever way the fetched entries are obtained, so they never come
            // from the cache.
            systemScheduleModelList.addAll(queryAccountEvent(thisMonthTimeStamp, context))
            holidayScheduleModelList.addAll(createHolidayScheduleModel(year, month))

            // Cached data wins over the network; the server is asked only when nothing is cached
            // for this key and the month is within the gap limit.
            if (!TextUtils.isEmpty(cacheMonthScheduleDataJsonStr) || differMonth > 4L) {
                // The cache holds a flat list of ScheduleModel, which covertModelToMonthModel
                // regroups into per-day models before processing; isSave is false on this path, so
                // the cache is not rewritten.
                val resultCacheScheduleDataList: MutableList<ScheduleModel> =
                    Gson().fromJson<MutableList<ScheduleModel>>(cacheMonthScheduleDataJsonStr, object : TypeToken<List<ScheduleModel>>() {}.type).toMutableList()
                covertScheduleData(context, year, month, systemScheduleModelList, holidayScheduleModelList,
                    ScheduleManager.covertModelToMonthModel(resultCacheScheduleDataList), cacheKey, false)
            } else {
                // The request spans from the first to the last day timestamp of the requested
                // month.
                val result = RetrofitManager.getInstance().apiSchedule.getMonthScheduleList(firstDayTimeStampOfMonth, endDayTimeStampOfMonth)
                // An unsuccessful response yields an empty list. Because isSave stays true, that
                // empty list is still written under the cache key, and later requests for this
                // month take the cache branch.
                val resultData = if (result.isSuccess()) {
                    result.data.toMutableList()
                } else {
                    mutableListOf()
                }
                covertScheduleData(context, year, month, systemScheduleModelList, holidayScheduleModelList, resultData, cacheKey, true)
            }
        }, {
            // If launchGo runs this second lambda, the month is built with no fetched entries and
            // nothing is cached; the system and holiday lists hold whatever the first lambda had
            // added before it stopped.
            covertScheduleData(context, year, month, systemScheduleModelList, holidayScheduleModelList, mutableListOf(), cacheKey, false)
        }, {

        }, false)
    }

    /**
     * The name is used as it stands. Mutates resultScheduleMonthModelList in place: split copies
     * and the system and holiday events are added to its day models, and that same list object is
     * then published.
     */
    private fun covertScheduleData(context: Context,
                                   year: Int, month: Int,
                                   systemScheduleModelList: MutableList<ScheduleModel>,
                                   holidayScheduleModelList: MutableList<ScheduleModel>,
                                   resultScheduleMonthModelList: MutableList<ScheduleMonthModel>,
                                   cacheKey: String, isSave: Boolean) {
        // Saving happens before any splitting or merging, so the cache holds only the fetched
        // entries, without per-day copies or system and holiday events, which are rebuilt on every
        // request.
        if (isSave) {
            CacheManager.saveData(cacheKey, ScheduleManager.covertMonthModelToModel(resultScheduleMonthModelList))
        }
        // Fetched entries are split first, and their per-day copies are merged back into the same
        // list.
        resolveScheduleList(month, year, resultScheduleMonthModelList)
        // System and holiday events are split before merging so that events spanning several days
        // are also copied onto each day they cover, even when they start in an earlier month.
        val splitScheduleModelList = mutableListOf<ScheduleModel>()
        // Each original gets its invented times set here, which mergeScheduleList reads below;
        // only the extra per-day copies go to splitScheduleModelList.
        for (scheduleModel in systemScheduleModelList + holidayScheduleModelList) {
            resolveScheduleData(splitScheduleModelList, scheduleModel)
        }
        // mergeScheduleList keeps only events whose invented start falls in the requested year and
        // month, which drops the earlier and later system events that queryAccountEvent also
        // returns.
        mergeScheduleList(month, year, systemScheduleModelList, resultScheduleMonthModelList)
        mergeScheduleList(month, year, holidayScheduleModelList, resultScheduleMonthModelList)
        // Copies are filed under the day of their own invented start, so an event running three
        // days appears on each of those days.
        mergeScheduleList(month, year, splitScheduleModelList, resultScheduleMonthModelList)

        val dayDataList: MutableList<CalendarStretchData> = mutableListOf()
        val holidayDayList: MutableList<String> = mutableListOf()
        // Days without a model never reach this loop; days come in list order, which is the
        // fetched order followed by days created during merging.
        for (item in resultScheduleMonthModelList) {
            // Joda LocalDate takes a 1-based month, so month passes through unchanged, and item.x
            // is the day of the month.
            val mDate = LocalDate(year, month, item.x)
            // Starts true and turns false as soon as any entry of the day has isHoliday not true,
            // so a day holding only holiday markers stays true.
            var isHoliday = true
            for (scheduleModel in item.fullDaySchedule) {
                if (scheduleModel.isHoliday != true) {
                    isHoliday = false
                }
                // All-day entries marked as holidays get the holiday colors; every other all-day
                // entry is colored by its source.
                val calendarStretchData = CalendarStretchData(mDate, scheduleModel.title,
                    getScheduleBackgroundColor(context, scheduleModel.source, scheduleModel.isHoliday == true),
                    getScheduleTextColor(context, scheduleModel.source, scheduleModel.isHoliday == true))
                dayDataList.add(calendarStretchData)
            }
            for (scheduleModel in item.reminderSchedule) {
                if (scheduleModel.isHoliday != true) {
                    isHoliday = false
                }
                // Timed entries always get the non-holiday colors, though they still count toward
                // isHoliday through the check above.
                val calendarStretchData = CalendarStretchData(mDate, scheduleModel.title,
                    getScheduleBackgroundColor(context, scheduleModel.source, false),
                    getScheduleTextColor(context, scheduleModel.source, false))
                dayDataList.add(calendarStretchData)
            }
            // holidayDayList therefore collects dates that have at least one non-holiday entry; a
            // day whose entries are all holiday markers is left out.
            if (!isHoliday) {
                holidayDayList.add(mDate.toString())
            }
        }
        // groupBy keys each item by its Joda yyyy-MM-dd date string and keeps insertion order
        // within a day. postValue may be called from any thread and delivers the value later.
        scheduleDayLiveData.postValue(Pair(dayDataList.groupBy { it.date.toString()}, holidayDayList))
        // setValue must run on the main thread, so this line needs covertScheduleData to be called
        // there. Because the day map above is posted, observers can receive this month list before
        // the map.
        scheduleMonthListLiveData.value = resultScheduleMonthModelList
    }

    /**
     * 创建节气，节假日日程
     * @param year Int
     * @param month Int
     * @return MutableList<ScheduleModel>
     */
    private fun createHolidayScheduleModel(year: Int, month: Int): MutableList<ScheduleModel> {
        // Produces at most one all-day marker per day of the month, for days that have a solar
        // term, a lunar holiday or a solar holiday; other days add nothing.
        val scheduleModelList = mutableListOf<ScheduleModel>()
        // getInstance starts from the current time, so its time of day carries into calendar.time
        // below; only the formatted date is used from it.
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.DAY_OF_MONTH, 1)
        calendar.set(Calendar.YEAR, year)
        // Calendar months are 0-based, so month 1 becomes 0. The day of the month is 1 until the
        // loop sets it, so a day 31 can't roll the month into the next one.
        calendar.set(Calendar.MONTH, month - 1)

        // Actual bounds for the month and year just set, e.g. 1 and 29 for February in a leap
        // year, and 1 and 28 otherwise.
        val min: Int = calendar.getActualMinimum(Calendar.DAY_OF_MONTH)
        val max: Int = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
        for (dayIndex in min..max) {
            calendar.set(Calendar.DAY_OF_MONTH, dayIndex)
            // Formatting to yyyy-MM-dd and parsing back keeps only the date, dropping the time of
            // day, for the Joda date.
            val mDate = org.joda.time.LocalDate.parse(DateUtil.toString(calendar.time.time, "yyyy-MM-dd"))
            val calendarDate = CalendarUtil.getCalendarDate(mDate)
            if (!TextUtils.isEmpty(calendarDate.solarTerm) ||
                    !TextUtils.isEmpty(calendarDate.lunarHoliday) ||
                    !TextUtils.isEmpty(calendarDate.solarHoliday)) {

                // A solar term takes priority over a lunar holiday, which takes priority over a
                // solar holiday, so a day that has two of them shows only one title.
                val mTitle = if (!TextUtils.isEmpty(calendarDate.solarTerm)) {
                    calendarDate.solarTerm
                } else if (!TextUtils.isEmpty(calendarDate.lunarHoliday)) {
                    calendarDate.lunarHoliday
                } else {
                    calendarDate.solarHoliday
                }
                val scheduleModel = ScheduleModel()
                // The marker spans from the start to the end of its day; Joda toDate gives
                // midnight in the default zone, and dividing by 1000 turns that into seconds.
                scheduleModel.startTime = DateUtil.getDayStartTime(mDate.toDate().time / 1000L)
                scheduleModel.endTime = DateUtil.getDayEndTime(mDate.toDate().time / 1000L)
                scheduleModel.title = mTitle
                // queryAccountEvent sets the same source 2, but the color helpers check isHoliday
                // before source, so these markers still get the holiday colors.
                scheduleModel.source = 2
                // allDay 1 makes mergeScheduleList file the marker under fullDaySchedule.
                scheduleModel.allDay = 1
                scheduleModel.isHoliday = true
                scheduleModelList.add(scheduleModel)
            }
        }

        return scheduleModelList
    }

    /**
     * 获取系统日历中第一个账户的ID，没有账户时返回 -1
     * @param context Context
     * @return Long
     */
    @SuppressLint("Range", "MissingPermission")
    fun checkCalendarAccount(context: Context): Long {
        val contentResolver = context.contentResolver
        // Queries every column of every calendar, with no filter and no sort order, so which row
        // comes first depends on the provider's default order.
        val cursor: Cursor? = contentResolver.query(CalendarContract.Calendars.CONTENT_URI, null, null, null, null)
        // use closes the cursor once the block returns; a null cursor skips the block, and the
        // elvis gives -1.
        return cursor?.use {
            var calId = -1L
            // A cursor with no rows leaves calId at -1, which queryAccountEvent treats as having
            // no account.
            if (it.count > 0) {
                it.moveToFirst()
                // The id is read as an Int and widened to Long.
                calId = it.getInt(it.getColumnIndex(CalendarContract.Calendars._ID)).toLong()
            }
            calId
        } ?: -1L
    }

    /**
     * 搜索系统日历事件
     * @param thisMonthTimeStamp Long
     * @param context Context
     * @return MutableList<ScheduleModel>
     */
    @SuppressLint("Range", "MissingPermission")
    fun queryAccountEvent(thisMonthTimeStamp: Long, context: Context): MutableList<ScheduleModel> {
        // Builds the query window: the lower bound comes from the month before, and the upper
        // bound from the month after.
        val firstDayTimeStampOfMonth = DateUtil.getFirstDayOfMonth(thisMonthTimeStamp)
        // Stepping one hour back from the month's first timestamp lands in the previous month, so
        // the query's lower bound comes from that month, and events starting there can still reach
        // into the shown month.
        val previousMonthFirstTimeStampOfMonth = DateUtil.getFirstDayOfMonth(firstDayTimeStampOfMonth - 3600L)
        // Likewise, one hour past this month's end lands in the next month; repeat expansion in
        // dealSystemSchedule stops at this bound.
        val nextMonthEndTimeStampOfMonth = DateUtil.getEndDayOfMonth(DateUtil.getEndDayOfMonth(thisMonthTimeStamp) + 3600L)

        val systemScheduleModelList = mutableListOf<ScheduleModel>()

        // Without READ_CALENDAR the provider is never queried and an empty list comes back, so the
        // screen still shows fetched entries and holiday markers.
        if (!PermissionsManager.checkPermission(Manifest.permission.READ_CALENDAR)){
            return systemScheduleModelList
        }

        // Only the one calendar id returned by checkCalendarAccount is read; events in any other
        // calendar are left out.
        val accountId = checkCalendarAccount(context)
        if (accountId < 0) {
            return systemScheduleModelList
        }

        val mContentResolver = context.contentResolver
        // The projection only limits what the provider returns; every value below is read by
        // column name, so the order and the numbers noted beside the columns don't affect the
        // reads.
        val columns = arrayOf("calendar_id",  // 0
            CalendarContract.Events.TITLE,  // 1 标题
            CalendarContract.Events.DESCRIPTION,  // 2 描述
            CalendarContract.Events.EVENT_LOCATION,  // 3 地点
            CalendarContract.Events.DISPLAY_COLOR,  // 4 颜色
            CalendarContract.Events.STATUS,  // 5 状态
            CalendarContract.Events.DTSTART,  // 6  开始时间
            CalendarContract.Events.DTEND,  // 7 结束时间
            CalendarContract.Events.DURATION,  // 8 持续时间
            CalendarContract.Events.EVENT_TIMEZONE,  // 9 开始时区
            CalendarContract.Events.EVENT_END_TIMEZONE,  // 10 结束时区
            CalendarContract.Events.ALL_DAY, // 11 是否全天
            CalendarContract.Events.ACCESS_LEVEL, // 12 访问级别
            CalendarContract.Events.AVAILABILITY, // 13 忙闲状态
            CalendarContract.Events.HAS_ALARM, // 14 有提醒
            CalendarContract.Events.RRULE, // 15 rrule 循环规则
            CalendarContract.Events.RDATE, // 16 rdate 循环日期
            CalendarContract.Events.HAS_ATTENDEE_DATA, // 17 日程关联的人员
            CalendarContract.Events.LAST_DATE, // 18 上次时间戳
            CalendarContract.Events.ORGANIZER, // 19
            CalendarContract.Events.IS_ORGANIZER, // 20
            CalendarContract.Events._ID // 21 id
        )

        val eventUri = CalendarContract.Events.CONTENT_URI
        // dtstart has only a lower bound, so events starting anywhere after it are returned. Those
        // outside the shown month are dropped later by mergeScheduleList.
        val selection = "(calendar_id = ?) AND (dtstart >= ?) "
        val selectionArgs = arrayOf(accountId.toString(), previousMonthFirstTimeStampOfMonth.toString())
        val eventCursor = mContentResolver.query(eventUri, columns, selection, selectionArgs, null)
        // A null or empty cursor skips the loop, and an empty list is returned.
        if (eventCursor!=null && eventCursor.moveToFirst()) {
            do {
                val eventId = eventCursor.getLong(eventCursor.getColumnIndex(CalendarContract.Events._ID)) // 日程id
                val title = eventCursor.getString(eventCursor.getColumnIndex(CalendarContract.Events.TITLE)) // 标题
                val remark = eventCursor.getString(eventCursor.getColumnIndex(CalendarContract.Events.DESCRIPTION)) // 备注
                val startMilliseconds = eventCursor.getLong(eventCursor.getColumnIndex(CalendarContract.Events.DTSTART)) // 开始时间
                // DTSTART and DTEND are milliseconds since the epoch; dividing by 1000 gives the
                // seconds used throughout this class.
                val startTimeStamp = startMilliseconds / 1000L
                var endTimeStamp = eventCursor.getLong(eventCursor.getColumnIndex(CalendarContract.Events.DTEND)) / 1000L // 结束时间
                val isAllDay = eventCursor.getInt(eventCursor.getColumnIndex(CalendarContract.Events.ALL_DAY)) // 是否全天
                val rule = eventCursor.getString(eventCursor.getColumnIndex(CalendarContract.Events.RRULE)) // 循环规则
                val rDate = eventCursor.getString(eventCursor.getColumnIndex(CalendarContract.Events.RDATE)) // 循环日期
                val duration = eventCursor.getString(eventCursor.getColumnIndex(CalendarContract.Events.DURATION)) // 持续时间

                LogUtils.i(TAG, "title = $title ; rule = $rule ; $rDate ; $duration")
                // 提醒时间列表
                val clockParamList = mutableListOf<Long>()

                // A zero end is rebuilt, as start plus the parsed DURATION when one is present, or
                // else as the end of the start day.
                if (endTimeStamp == 0L) {
                    if (!TextUtils.isEmpty(duration)) {
                        val timeStamp = ScheduleUtil.parseDuration(duration!!)
                        endTimeStamp = startTimeStamp + timeStamp
                    } else {
                        endTimeStamp = DateUtil.getDayEndTime(startTimeStamp)
                    }
                }

                val reminderColumns = arrayOf(
                    CalendarContract.Reminders._ID, // id
                    CalendarContract.Reminders.EVENT_ID, // 日程ID
                    CalendarContract.Reminders.MINUTES, // 提醒时间，单位（分钟）
                    CalendarContract.Reminders.METHOD // 方式
                )

                // The reminder lookup uses the same _ID as eventId, read again here as an Int.
                val remindersEventId = eventCursor.getInt(eventCursor.getColumnIndex(CalendarContract.Events._ID))
                val mSelection = "(${CalendarContract.Reminders.EVENT_ID} = ?)"
                val mSelectionArgs = arrayOf(remindersEventId.toString())

                // use closes the reminders cursor after each event, and a null cursor just leaves
                // the reminder list empty.
                mContentResolver.query(CalendarContract.Reminders.CONTENT_URI, reminderColumns, mSelection, mSelectionArgs, null)?.use {
                    if(it.moveToFirst()){
                        do {
                            val minutes = it.getInt(it.getColumnIndex(CalendarContract.Reminders.MINUTES))
                            // Only positive offsets become alarm times, each being the start minus
                            // the minutes in seconds; a start of 36000 with a 15-minute reminder
                            // gives 36000 - 900 = 35100.
                            if (minutes > 0) {
                                val clockParam = startTimeStamp - (minutes * 60)
                                clockParamList.add(clockParam)
                            }
                        } while (it.moveToNext())
                    }
                }

                val scheduleModel = ScheduleModel()
                scheduleModel.systemScheduleId = eventId.toString()
                scheduleModel.title = title
                scheduleModel.remark = remark
                scheduleModel.startTime = startTimeStamp
                scheduleModel.endTime = endTimeStamp
                scheduleModel.source = 2
                scheduleModel.allDay = isAllDay
                // dayNo is the start date as a yyyyMMdd number, formatted in the formatter's time
                // zone.
                val day = DateUtil.toString(startTimeStamp * 1000L, "yyyyMMdd") // 20221112
                scheduleModel.dayNo = day.toInt()
                // An empty list is stored as null, so the clockParam?.map steps in
                // dealSystemSchedule give copies a null reminder list as well.
                scheduleModel.reminderList = clockParamList.ifEmpty {  null }
                scheduleModel.rule = rule

                // dealSystemSchedule adds this event itself and any repeats its rule generates to
                // the result list.
                dealSystemSchedule(rule, scheduleModel, nextMonthEndTimeStampOfMonth, systemScheduleModelList)
            } while (eventCursor.moveToNext())
            eventCursor.close()
        }

        return systemScheduleModelList
    }

    /**
     * 处理系统日历表的日程已经重复任务
     * @param rule String?
     * @param scheduleModel ScheduleModel
     * @param nextMonthEndTimeStampOfMonth Long
     * @param systemScheduleModelList MutableList<ScheduleModel>
     */
    private fun dealSystemSchedule(rule: String?,
                                   scheduleModel: ScheduleModel,
                                   nextMonthEndTimeStampOfMonth: Long,
                                   systemScheduleModelList: MutableList<ScheduleModel>) {
        // 基本日程
        systemScheduleModelList.add(scheduleModel)

        /**
         * "RRULE": "FREQ=DAILY;UNTIL=20230414T000000;WKST=MO",
         * "RRULE": "FREQ=MONTHLY;COUNT=4;BYDAY=2TH,-1FR;INTERVAL=2",  -- 每个月的第二个星期四，最后一个周五
         * "RRULE": "FREQ=MONTHLY;COUNT=4;BYDAY=2TH,-1FR", -- 每个月的第二个星期四，最后一个周五
         * "RRULE": "FREQ=MONTHLY;COUNT=4;BYDAY=2TH;INTERVAL=2", --  每两个月的周四第二周
         * "RRULE": "FREQ=MONTHLY;COUNT=3;INTERVAL=3"， -- 每三个月第一天
         * "RRULE": "FREQ=WEEKLY;BYDAY=WE,TH", -- 每周的周三和周四
         * "RRULE": "FREQ=WEEKLY;INTERVAL=2;WKST=SU;BYDAY=SU,MO,WE"， -- 每两周的星期天，星期一和星期三
         */
        if (!TextUtils.isEmpty(rule)) {
            // Each part separated by a semicolon is split at '=' into key and value, so
            // FREQ=WEEKLY;BYDAY=WE,TH maps FREQ to WEEKLY and BYDAY to WE,TH; a repeated key keeps
            // its last value.
            val ruleParams: MutableMap<String, String> = HashMap()
            val list = rule!!.split(";")
            for (item in list) {
                val params = item.split("=".toRegex()).toTypedArray()
                ruleParams[params[0]] = params[1]
            }

            if (ruleParams.containsKey("FREQ")) {

                val freq = ruleParams["FREQ"]

                freq?.apply {
                    // A missing COUNT reads as 0, which the branches below treat as no count
                    // limit; a missing INTERVAL reads as 1.
                    val count = ruleParams["COUNT"]?.toInt() ?: 0
                    val until = ruleParams["UNTIL"] ?: ""
                    val interval = ruleParams["INTERVAL"]?.toInt() ?: 1
                    // Copies are shifted from the original's start, end and reminder times; the
                    // original model itself is not changed here.
                    val startTimeStamp = scheduleModel.startTime
                    val endTimeStamp = scheduleModel.endTime
                    val clockParam = scheduleModel.reminderList

                    // Branches are tried in this order with contains, so a FREQ value is handled
                    // by the first of DAILY, WEEKLY or MONTHLY that it contains; any other
                    // frequency adds no copies.
                    when {
                        freq.contains("DAILY") -> {
                            var dayCount = 0
                            // 天日程
                            if (!TextUtils.isEmpty(until)) {
                                // If String2Data returns null for UNTIL, the next month's end
                                // bound is used instead.
                                val endTime = DateUtil.String2Data(until,"yyyyMMdd'T'HHmmss")?.time?.div(1000L) ?: nextMonthEndTimeStampOfMonth
                                // This counts whole intervals from the start day to UNTIL. Taking
                                // 20230414T000000 as UNTIL, 20230410 as the start day and an
                                // interval of 1 gives 4 copies.
                                dayCount = ((endTime - DateUtil.getDayStartTime(scheduleModel.startTime)) / (24 * 3600 * interval)).toInt()
                            } else {
                                // With COUNT the original is one occurrence, so COUNT=5 gives 4
                                // copies. Without COUNT, the count is the number of whole days
                                // from the start day's midnight to the next month's end, and the
                                // break below trims it.
                                dayCount = if (count > 0) count - 1 else ((nextMonthEndTimeStampOfMonth - DateUtil.getDayStartTime(scheduleModel.startTime)) / (24 * 3600)).toInt()
                            }
                            if (dayCount >= 1) {
                                for (dayIndex in 1 .. dayCount) {
                                    // Copy n is shifted by n times interval days and keeps the
                                    // original's time of day and length; with interval 2 the
                                    // copies start 2, 4 and 6 days after the original.
                                    val newStartTimeStamp = startTimeStamp + (dayIndex * interval) * (24 * 3600)
                                    val newEndTimeStamp = endTimeStamp + (dayIndex * interval) * (24 * 3600)
                                    val newClockParam = clockParam?.map {
                                        it + dayIndex * interval * (24 * 3600)
                                    }
                                    // Copies come in rising order, so the first one ending past
                                    // the bound ends the loop.
                                    if (newEndTimeStamp > nextMonthEndTimeStampOfMonth) {
                                        break
                                    }
                                    val newScheduleModel = ScheduleModel()
                                    newScheduleModel.systemScheduleId = scheduleModel.systemScheduleId
                                    newScheduleModel.title = scheduleModel.title
                                    newScheduleModel.remark = scheduleModel.remark
                                    newScheduleModel.startTime = newStartTimeStamp
                                    newScheduleModel.endTime = newEndTimeStamp
                                    newScheduleModel.source = scheduleModel.source
                                    newScheduleModel.allDay = scheduleModel.allDay
                                    val day = DateUtil.toString(newStartTimeStamp * 1000L, "yyyyMMdd") // 20221112
                                    newScheduleModel.dayNo = day.toInt()
                                    newScheduleModel.reminderList = newClockParam?.toMutableList()
                                    newScheduleModel.rule = rule
                                    systemScheduleModelList.add(newScheduleModel)
                                }
                            }
                        }
                        freq.contains("WEEKLY") -> {
                            // 周日程
                            val byDayList = ruleParams["BYDAY"]?.split(",") ?: arrayListOf<String>()
                            if (byDayList.isNotEmpty()) {
                                // firstWeekDayOfStartFirstTimeStamp is used only to count weeks;
                                // mStartTimeStamp and mEndTimeStamp are the bases that the day
                                // offsets are added to.
                                val firstWeekDayOfStartFirstTimeStamp = DateUtil.getFirstDayOfWeek(scheduleModel.startTime)
                                var mStartTimeStamp = DateUtil.getFirstDayOfWeekFromDay(scheduleModel.startTime)
                                var mEndTimeStamp = DateUtil.getFirstDayOfWeekFromDay(scheduleModel.endTime)

                                var weekCount = 0
                                // Starts at 1 so that the original event counts toward COUNT.
                                var occurrenceCount = 1
                                if (!TextUtils.isEmpty(until)) {
                                    val monthEndTimeStamp = DateUtil.String2Data(until,"yyyyMMdd'T'HHmmss")?.time?.div(1000L) ?: nextMonthEndTimeStampOfMonth
                                    // Weeks from that base to UNTIL are rounded up: a gap of 10
                                    // days, 864000 s, gives div 1 and mod 259200, so weekCount is
                                    // 2 and the loop visits weeks 0, 1 and 2.
                                    val differTimeStamp = monthEndTimeStamp - firstWeekDayOfStartFirstTimeStamp
                                    val div = differTimeStamp / (7 * 24 * 3600)
                                    val mod = differTimeStamp % (7 * 24 * 3600)
                                    weekCount = div.toInt() + if (mod > 0) {
                                        1
                                    } else { 0 }
                                } else {
                                    if (count > 0) {
                                        // With COUNT, the week range is the count itself; the
                                        // occurrenceCount check below, not this range, is what
                                        // stops additions at COUNT.
                                        weekCount = count
                                    } else {
                                        val differTimeStamp = nextMonthEndTimeStampOfMonth - firstWeekDayOfStartFirstTimeStamp
                                        val div = differTimeStamp / (7 * 24 * 3600)
                                        val mod = differTimeStamp % (7 * 24 * 3600)
                                        weekCount = div.toInt() + if (mod > 0) {
                                            1
                                        } else { 0 }
                                    }
                                }

                                if (weekCount >= 0) {
                                    // Week 0 is the original's own week, so BYDAY days later in
                                    // that same week are copied too.
                                    for (weekIndex in 0 .. weekCount) {

                                        for (item in byDayList) {
                                            var dayIndex = 0
                                            // Only the bare two-letter codes match; any other
                                            // token, such as one with a number in front, keeps
                                            // offset 0, the same as SU.
                                            when(item) {
                                                "SU" -> {
                                                    dayIndex = 0
                                                }
                                                "MO" -> {
                                                    dayIndex = 1
                                                }
                                                "TU" -> {
                                                    dayIndex = 2
                                                }
                                                "WE" -> {
                                                    dayIndex = 3
                                                }
                                                "TH" -> {
                                                    dayIndex = 4
                                                }
                                                "FR" -> {
                                                    dayIndex = 5
                                                }
                                                "SA" -> {
                                                    dayIndex = 6
                                                }
                                            }
                                            // Week w of the rule lies w times 7 times interval
                                            // days after the base week; with interval 2 and week
                                            // 1, TH falls 14 + 4 = 18 days after the base.
                                            val newStartTimeStamp = mStartTimeStamp + ((weekIndex * (7 * interval)) + dayIndex) * (24 * 3600)
                                            val newEndTimeStamp = mEndTimeStamp + ((weekIndex * (7 * interval)) + dayIndex) * (24 * 3600)
                                            val newClockParam = clockParam?.map {
                                                 // Reminders shift by the same amount as the start
                                                 // time.
                                                 it + (newStartTimeStamp - startTimeStamp)
                                            }
                                            // The original occurrence is already in the list, so
                                            // only later copies are added; a copy must start after
                                            // it and must end by the end of the month after the
                                            // shown one. With COUNT, the original counts as one.
                                            if ((count <= 0 || occurrenceCount < count) && newEndTimeStamp >= endTimeStamp + 1L && newEndTimeStamp <= nextMonthEndTimeStampOfMonth && newStartTimeStamp > startTimeStamp) {
                                                // With COUNT=3 the original accounts for 1, and two
                                                // copies raise this to 2 and then 3, after which the
                                                // condition fails for every later day.
                                                occurrenceCount++
                                                val newScheduleModel = ScheduleModel()
                                                newScheduleModel.systemScheduleId = scheduleModel.systemScheduleId
                                                newScheduleModel.title = scheduleModel.title
                                                newScheduleModel.remark = scheduleModel.remark
                                                newScheduleModel.startTime = newStartTimeStamp
                                                newScheduleModel.endTime = newEndTimeStamp
                                                newScheduleModel.source = scheduleModel.source
                                                newScheduleModel.allDay = scheduleModel.allDay
                                                val day = DateUtil.toString(newStartTimeStamp * 1000L, "yyyyMMdd") // 20221112
                                                newScheduleModel.dayNo = day.toInt()
                                                newScheduleModel.reminderList = newClockParam?.toMutableList()
                                                newScheduleModel.rule = rule
                                                systemScheduleModelList.add(newScheduleModel)
                                            }
                                        }
                                    }
                                }
                            }

                        }
                        freq.contains("MONTHLY") -> {

                            // 月日程
                            val byMonthDayList = ruleParams["BYMONTHDAY"]?.split(",") ?: arrayListOf<String>()   // 每月的具体某天
                            val byDayList = ruleParams["BYDAY"]?.split(",") ?: arrayListOf<String>() // 每周的周几
                            // Only rules with an interval of 1, or none given, are expanded; a
                            // larger INTERVAL adds no monthly copies.
                            if (interval <= 1) {
                                // A monthly rule with neither BYMONTHDAY nor BYDAY, such as
                                // FREQ=MONTHLY;COUNT=3;INTERVAL=3, adds no copies here.
                                if (byMonthDayList.isNotEmpty() || byDayList.isNotEmpty()) {
                                    val mStartTimeStamp = DateUtil.getFirstDayOfMonthFromDay(scheduleModel.startTime)
                                    val mEndTimeStamp = DateUtil.getFirstDayOfMonthFromDay(scheduleModel.endTime)

                                    // monthStep takes the values 0 and 1. COUNT and UNTIL are not
                                    // read in this branch; the end-bound check below is what
                                    // limits the copies.
                                    repeat(2) { monthStep ->
                                        if (byMonthDayList.isNotEmpty()) {
                                            for (item in byMonthDayList) {
                                                // Day d is placed d - 1 days after the month start
                                                // given by the helper, so BYMONTHDAY=15 adds 14 *
                                                // 86400 = 1209600 s.
                                                val newStartTimeStamp = DateUtil.getFirstDayOfNextMonthFromDay(mStartTimeStamp, monthStep) + ((item.toInt() - 1) * 24 * 3600)
                                                val newEndTimeStamp = DateUtil.getFirstDayOfNextMonthFromDay(mEndTimeStamp, monthStep) + ((item.toInt() - 1) * 24 * 3600)
                                                val newClockParam = clockParam?.map {
                                                    // For monthly copies, reminders shift by the same
                                                    // amount as the start time.
                                                    it + (newStartTimeStamp - startTimeStamp)
                                                }
                                                // The same filters as the weekly case: a copy must
                                                // start after the original, end after it, and end no
                                                // later than the next month's end.
                                                if (newEndTimeStamp >= endTimeStamp + 1L && newEndTimeStamp <= nextMonthEndTimeStampOfMonth && newStartTimeStamp > startTimeStamp) {
                                                    val newScheduleModel = ScheduleModel()
                                                    newScheduleModel.systemScheduleId = scheduleModel.systemScheduleId
                                                    newScheduleModel.title = scheduleModel.title
                                                    newScheduleModel.remark = scheduleModel.remark
                                                    newScheduleModel.startTime = newStartTimeStamp
                                                    newScheduleModel.endTime = newEndTimeStamp
                                                    newScheduleModel.source = scheduleModel.source
                                                    newScheduleModel.allDay = scheduleModel.allDay
                                                    val day = DateUtil.toString(newStartTimeStamp * 1000L, "yyyyMMdd") // 20221112
                                                    newScheduleModel.dayNo = day.toInt()
                                                    newScheduleModel.reminderList = newClockParam?.toMutableList()
                                                    newScheduleModel.rule = rule
                                                    systemScheduleModelList.add(newScheduleModel)
                                                }
                                            }
                                        } else {
                                            // BYDAY is used only when BYMONTHDAY is absent, since
                                            // BYMONTHDAY takes the branch above.
                                            if (byDayList.isNotEmpty()) {
                                                for (item in byDayList) {
                                                    // A token such as 2TH yields weekIndex 5 and
                                                    // weekOfMonth 2, and -1FR yields 6 and -1; a bare TH
                                                    // yields 5 and 0.
                                                    var weekOfMonth = 0
                                                    var weekIndex = 0

                                                    // weekIndex 取值 1（周日）到 7（周六）
                                                    when {
                                                        // Tokens are matched with contains, so each token is
                                                        // handled by the first day code it contains in this
                                                        // order.
                                                        item.contains("SU") -> {
                                                            weekIndex = 1
                                                            val numberStr = item.replace("SU", "")
                                                            weekOfMonth = if (!TextUtils.isEmpty(numberStr)) numberStr.toInt() else 0
                                                        }
                                                        item.contains("MO") -> {
                                                            weekIndex = 2
                                                            val numberStr = item.replace("MO", "")
                                                            weekOfMonth = if (!TextUtils.isEmpty(numberStr)) numberStr.toInt() else 0
                                                        }
                                                        item.contains("TU") -> {
                                                            weekIndex = 3
                                                            val numberStr = item.replace("TU", "")
                                                            weekOfMonth = if (!TextUtils.isEmpty(numberStr)) numberStr.toInt() else 0
                                                        }
                                                        item.contains("WE") -> {
                                                            weekIndex = 4
                                                            val numberStr = item.replace("WE", "")
                                                            weekOfMonth = if (!TextUtils.isEmpty(numberStr)) numberStr.toInt() else 0
                                                        }
                                                        item.contains("TH") -> {
                                                            weekIndex = 5
                                                            val numberStr = item.replace("TH", "")
                                                            weekOfMonth = if (!TextUtils.isEmpty(numberStr)) numberStr.toInt() else 0
                                                        }
                                                        item.contains("FR") -> {
                                                            weekIndex = 6
                                                            val numberStr = item.replace("FR", "")
                                                            weekOfMonth = if (!TextUtils.isEmpty(numberStr)) numberStr.toInt() else 0
                                                        }
                                                        item.contains("SA") -> {
                                                            weekIndex = 7
                                                            val numberStr = item.replace("SA", "")
                                                            weekOfMonth = if (!TextUtils.isEmpty(numberStr)) numberStr.toInt() else 0
                                                        }
                                                    }
                                                    // Weekday index of the first day of the target
                                                    // month; it is compared below with weekIndex, which
                                                    // runs from 1 for Sunday to 7 for Saturday.
                                                    val previousMonthStartDayOfWeek = DateUtil.getWeekOfDayIndex(
                                                        DateUtil.getFirstDayOfNextMonthFromDay(
                                                            mStartTimeStamp,
                                                            monthStep
                                                        )
                                                    )
                                                    // The week number passed is weekOfMonth when the
                                                    // month's first-day index is above the target's, and
                                                    // one less otherwise; for 2TH (weekIndex 5), a month
                                                    // starting at index 6 passes 2, and one starting at
                                                    // index 3 passes 1.
                                                    val newStartTimeStamp = DateUtil.setWeekNumberAndWeek(
                                                        DateUtil.getFirstDayOfNextMonthFromDay(mStartTimeStamp, monthStep),
                                                        weekIndex,
                                                        if (previousMonthStartDayOfWeek > weekIndex) weekOfMonth else weekOfMonth - 1
                                                    )
                                                    val newEndTimeStamp = DateUtil.setWeekNumberAndWeek(
                                                        DateUtil.getFirstDayOfNextMonthFromDay(mEndTimeStamp, monthStep),
                                                        weekIndex,
                                                        if (previousMonthStartDayOfWeek > weekIndex) weekOfMonth else weekOfMonth - 1
                                                    )
                                                    // Reminder times move by the same amount as the
                                                    // start time.
                                                    val newClockParam = clockParam?.map {
                                                        it + (newStartTimeStamp - startTimeStamp)
                                                    }

                                                    // As with BYMONTHDAY, a copy is kept only if it
                                                    // starts after the original, ends after it, and ends
                                                    // by the next month's end.
                                                    if (newEndTimeStamp >= endTimeStamp + 1L && newEndTimeStamp <= nextMonthEndTimeStampOfMonth && newStartTimeStamp > startTimeStamp) {
                                                        val newScheduleModel = ScheduleModel()
                                                        newScheduleModel.systemScheduleId = scheduleModel.systemScheduleId
                                                        newScheduleModel.title = scheduleModel.title
                                                        newScheduleModel.remark = scheduleModel.remark
                                                        newScheduleModel.startTime = newStartTimeStamp
                                                        newScheduleModel.endTime = newEndTimeStamp
                                                        newScheduleModel.source = scheduleModel.source
                                                        newScheduleModel.allDay = scheduleModel.allDay
                                                        val day = DateUtil.toString(newStartTimeStamp * 1000L, "yyyyMMdd") // 20221112
                                                        newScheduleModel.dayNo = day.toInt()
                                                        newScheduleModel.reminderList = newClockParam?.toMutableList()
                                                        newScheduleModel.rule = rule
                                                        systemScheduleModelList.add(newScheduleModel)
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }


                        }
                    }
                }
            }
        }
    }

    /**
     * 合并日程列表
     * @param month Int
     * @param year Int
     * @param mergeList MutableList<ScheduleModel>
     * @param resultData MutableList<ScheduleMonthModel>
     */
    private fun mergeScheduleList(
        month: Int,
        year: Int,
        mergeList: MutableList<ScheduleModel>,
        resultData: MutableList<ScheduleMonthModel>
    ) {
        // Each model is filed by its invented start when one is set, which resolveScheduleData
        // assigns, and otherwise by its real start.
        for (scheduleModel in mergeList) {
            val startTimeStamp = scheduleModel.startInventedTime ?: scheduleModel.startTime
            val mDay = DateUtil.getDay(startTimeStamp) // 日
            val mMonth = DateUtil.getMonth(startTimeStamp) + 1 // 月 0到11
            val mYear = DateUtil.getYear(startTimeStamp) // 年

            // Events outside the given month and year are skipped rather than carried over.
            if (mMonth == month && mYear == year) {
                // The first day model with a matching x receives the event; when none matches, a
                // new day model is appended, so new days appear in the order they are first seen.
                val resultDataDay = resultData.firstOrNull { it.x == mDay }
                resultDataDay?.apply {
                    // 有记录
                    if (scheduleModel.allDay == 1) {
                        // allDay 1 goes to fullDaySchedule, and every other value goes to
                        // reminderSchedule.
                        fullDaySchedule.add(scheduleModel)
                    } else {
                        reminderSchedule.add(scheduleModel)
                    }
                } ?: run {
                    // 没有记录
                    val newMonthModel = ScheduleMonthModel()
                    newMonthModel.x = mDay
                    if (scheduleModel.allDay == 1) {
                        newMonthModel.fullDaySchedule.add(scheduleModel)
                    } else {
                        newMonthModel.reminderSchedule.add(scheduleModel)
                    }
                    resultData.add(newMonthModel)
                }
            }
        }
    }

    /**
     * 将间隔天的日程放大到单天多日程
     * @param resultData MutableList<ScheduleMonthModel>
     */
    private fun resolveScheduleList(month: Int, year: Int, resultData: MutableList<ScheduleMonthModel>) {
        // Copies are gathered in a separate list and merged only after the loops, so resultData
        // and its day lists are not changed while they are being iterated.
        val scheduleList = mutableListOf<ScheduleModel>()
        for (item in resultData) {
            for (scheduleModel in item.fullDaySchedule) {
                resolveScheduleData(scheduleList, scheduleModel)
            }
            for (scheduleModel in item.reminderSchedule) {
                resolveScheduleData(scheduleList, scheduleModel)
            }
        }
        // The copies land under their own days; the originals stay where they were, now carrying
        // invented times.
        mergeScheduleList(month, year, scheduleList, resultData)
    }


    /**
     * 拉伸单日程为多日程
     * @param resolveList MutableList<ScheduleModel>
     * @param scheduleModel ScheduleModel
     */
    private fun resolveScheduleData(resolveList: MutableList<ScheduleModel>, scheduleModel: ScheduleModel) {
        val startTimeStamp = scheduleModel.startTime
        val endTimeStamp = scheduleModel.endTime

        // Only the day of the month is compared, so a start and an end with the same day number
        // count as a single day.
        if (DateUtil.getDay(scheduleModel.startTime) != DateUtil.getDay(scheduleModel.endTime)) {
            val startOfDay = DateUtil.getDayStartTime(scheduleModel.startTime)
            val endOfDay = DateUtil.getDayStartTime(scheduleModel.endTime)
            // Whole days between the two midnights; if an event runs from 22:00 on the 3rd to
            // 02:00 on the 5th and this gives 2, the loop covers indexes 0, 1 and 2.
            val countDay = DateUtil.getTimeDifferenceDays(startOfDay, endOfDay)
            if (countDay >= 0) {
                for (index in 0..countDay) {
                    if (index == 0) {
                        // Index 0 changes the original itself: its invented span runs from its
                        // real start to the end of its first day, e.g. from 22:00 to the end of
                        // the 3rd.
                        scheduleModel.apply {
                            this.startInventedTime = startTimeStamp
                            this.endInventedTime = DateUtil.getDayEndTime(this.startTime)
                        }
                    } else {
                        // Copies keep the real start and end, and only the invented span moves;
                        // index 1 covers the whole 4th, and index 2 runs from midnight on the 5th
                        // to 02:00.
                        val newScheduleModel = ScheduleModel()
                        newScheduleModel.id = scheduleModel.id
                        newScheduleModel.systemScheduleId = scheduleModel.systemScheduleId
                        newScheduleModel.title = scheduleModel.title
                        newScheduleModel.remark = scheduleModel.remark
                        newScheduleModel.startTime = startTimeStamp
                        newScheduleModel.endTime = endTimeStamp
                        // addDay works in milliseconds here, hence the conversion into and back
                        // out of seconds.
                        newScheduleModel.startInventedTime = DateUtil.addDay(DateUtil.getDayStartTime(startTimeStamp) * 1000L, index) / 1000L
                        newScheduleModel.endInventedTime = if (index == countDay) {
                            endTimeStamp
                        } else {
                            DateUtil.addDay(DateUtil.getDayEndTime(startTimeStamp) * 1000L, index) / 1000L
                        }
                        newScheduleModel.source = scheduleModel.source
                        newScheduleModel.allDay = scheduleModel.allDay
                        newScheduleModel.dayNo = scheduleModel.dayNo
                        // The reminder list object is shared with the original rather than copied.
                        newScheduleModel.reminderList = scheduleModel.reminderList
                        newScheduleModel.rule = scheduleModel.rule
                        newScheduleModel.isHoliday = scheduleModel.isHoliday

                        resolveList.add(newScheduleModel)
                    }
                }
            }
        } else {
            // A single-day event gets invented times equal to its real ones, so mergeScheduleList
            // files it by its start.
            scheduleModel.startInventedTime = startTimeStamp
            scheduleModel.endInventedTime = endTimeStamp
        }
    }

    /**
     * The holiday flag wins over source: holiday markers get one color, source 2 entries, which
     * include device calendar events, get another, and every other source gets a third.
     */
    @ColorInt
    private fun getScheduleBackgroundColor(context: Context, source: Int, isHoliday: Boolean): Int {
        return if (isHoliday) {
            ContextCompat.getColor(context, R.color.color_C2EFC2)
        } else if (source == 2) {
            ContextCompat.getColor(context, R.color.color_DEF1FF)
        } else {
            ContextCompat.getColor(context, R.color.color_FFECD2)
        }
    }

    /**
     * Text color follows the same three-way choice as the background, so each background and text
     * pair matches.
     */
    @ColorInt
    private fun getScheduleTextColor(context: Context, source: Int, isHoliday: Boolean): Int {
        return if (isHoliday) {
            ContextCompat.getColor(context, R.color.color_56C256)
        } else if (source == 2) {
            ContextCompat.getColor(context, R.color.color_329DFD)
        } else {
            ContextCompat.getColor(context, R.color.color_ff7300)
        }
    }

}
