/*
 * Holds the app's shared event buses, each fetched from FlowBus.by under its own fixed name the
 * first time it is read and then kept for reuse. Every bus is exposed twice: as a Kotlin property
 * and as a @JvmStatic getter that returns that same property, so Java callers reach it statically.
 * The integer codes at the top are the values posted on the common bus.
 */
package lenovo.sport.common

import lenovo.sport.common.event.NavigationEvent
import lenovo.sport.common.utils.FlowBus

/**
 * Values sent on getCommonEvent(); every code here must stay distinct, since receivers tell events
 * apart only by this number.
 */
object EventMgr {
    //commonEvent的事件类型
    const val COMMON_UNIT = 0
    const val COMMON_TARGET = 1
    const val COMMON_NOTES = 2
    const val COMMON_KORAN = 3
    const val COMMON_ANNUAL = 4
    const val COMMON_COURSE_CLICK = 5
    /**
     * Session codes start at 10, which leaves 7 to 9 free for new common codes.
     */
    const val LOGIN_SUCCESS = 10
    const val LOG_OFF = 11
    const val SPORT_DATA_REFRESH = 12
    const val LOG_FAILED = 13

    /**
     * This code is declared apart from the 0–5 group but is numbered 6, so no new code may reuse
     * it.
     */
    const val REFRESH_USERINFO = 6

    @get:JvmName("commonEventBus") val commonEvent: FlowBus.EventBus<Int> by lazy { FlowBus.by("commonEvent") }

    @JvmStatic
    fun getCommonEvent(): FlowBus.EventBus<Int> = commonEvent

    @get:JvmName("navigationEventBus") val navigationEvent: FlowBus.EventBus<NavigationEvent> by lazy { FlowBus.by("navigationEvent") }

    @JvmStatic
    fun getNavigationEvent(): FlowBus.EventBus<NavigationEvent> = navigationEvent

    @get:JvmName("prePageEventBus") val prePageEvent: FlowBus.EventBus<Int> by lazy { FlowBus.by("prePageEvent") }

    @JvmStatic
    fun getPrePageEvent(): FlowBus.EventBus<Int> = prePageEvent

    @get:JvmName("switchEventBus") val switchEvent: FlowBus.EventBus<Int> by lazy { FlowBus.by("switchEvent") }

    @JvmStatic
    fun getSwitchEvent(): FlowBus.EventBus<Int> = switchEvent

    @get:JvmName("courseChangeEventBus") val courseChangeEvent: FlowBus.EventBus<Int> by lazy { FlowBus.by("courseChangeEvent") }

    @JvmStatic
    fun getCourseChangeEvent(): FlowBus.EventBus<Int> = courseChangeEvent

    /**
     * Each event carries three values, an Int, a Float and a Boolean, unlike the buses that carry
     * a single Int.
     */
    @get:JvmName("sportPlaySetEventBus") val sportPlaySetEvent: FlowBus.EventBus<Triple<Int, Float, Boolean>> by lazy { FlowBus.by("sportPlaySetEvent") }

    @JvmStatic
    fun getSportPlaySetEvent(): FlowBus.EventBus<Triple<Int, Float, Boolean>> = sportPlaySetEvent

    @get:JvmName("aigcStateEventBus") val aigcStateEvent: FlowBus.EventBus<Int> by lazy { FlowBus.by("aigcStateEvent") }

    @JvmStatic
    fun getAigcStateEvent(): FlowBus.EventBus<Int> = aigcStateEvent

    @get:JvmName("sportRecordEventBus") val sportRecordEvent: FlowBus.EventBus<Int> by lazy { FlowBus.by("sportRecordEvent") }

    @JvmStatic
    fun getSportRecordEvent(): FlowBus.EventBus<Int> = sportRecordEvent

    @get:JvmName("userEventBus") val userEvent: FlowBus.EventBus<Int> by lazy { FlowBus.by("userEvent") }

    @JvmStatic
    fun getUserEvent(): FlowBus.EventBus<Int> = userEvent

    @get:JvmName("dialRefreshEventBus") val dialRefreshEvent: FlowBus.EventBus<Int> by lazy { FlowBus.by("dialRefreshEvent") }

    @JvmStatic
    fun getDialRefreshEvent(): FlowBus.EventBus<Int> = dialRefreshEvent

    @get:JvmName("addUserDialEventBus") val addUserDialEvent: FlowBus.EventBus<List<String>> by lazy { FlowBus.by("addUserDialEvent") }

    @JvmStatic
    fun getAddUserDialEvent(): FlowBus.EventBus<List<String>> = addUserDialEvent

    @get:JvmName("refreshSportRecordEventBus") val refreshSportRecordEvent: FlowBus.EventBus<Int> by lazy { FlowBus.by("refreshSportRecordEvent") }

    @JvmStatic
    fun getRefreshSportRecordEvent(): FlowBus.EventBus<Int> = refreshSportRecordEvent
}
