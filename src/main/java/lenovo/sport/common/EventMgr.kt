package lenovo.sport.common

import lenovo.sport.common.event.NavigationEvent
import lenovo.sport.common.utils.FlowBus

/**
 * Values sent on commonEvent; every code here must stay distinct, since receivers tell events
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
    const val LOGIN_SUCCESS = 10
    const val LOG_OFF = 11
    const val SPORT_DATA_REFRESH = 12
    const val LOG_FAILED = 13

    /**
     * Still part of the commonEvent codes even though it sits apart from them, so 6 cannot be
     * reused above.
     */
    const val REFRESH_USERINFO = 6

    @JvmStatic
    val commonEvent: FlowBus.EventBus<Int> by lazy { FlowBus.by("commonEvent") }

    @JvmStatic
    val navigationEvent: FlowBus.EventBus<NavigationEvent> by lazy { FlowBus.by("navigationEvent") }

    @JvmStatic
    val prePageEvent: FlowBus.EventBus<Int> by lazy { FlowBus.by("prePageEvent") }

    @JvmStatic
    val switchEvent: FlowBus.EventBus<Int> by lazy { FlowBus.by("switchEvent") }

    @JvmStatic
    val courseChangeEvent: FlowBus.EventBus<Int> by lazy { FlowBus.by("courseChangeEvent") }

    /**
     * The payload is an Int, a Float and a Boolean, in that order; senders and receivers must
     * agree on it.
     */
    @JvmStatic
    val sportPlaySetEvent: FlowBus.EventBus<Triple<Int, Float, Boolean>> by lazy { FlowBus.by("sportPlaySetEvent") }

    @JvmStatic
    val aigcStateEvent: FlowBus.EventBus<Int> by lazy { FlowBus.by("aigcStateEvent") }

    @JvmStatic
    val sportRecordEvent: FlowBus.EventBus<Int> by lazy { FlowBus.by("sportRecordEvent") }

    @JvmStatic
    val userEvent: FlowBus.EventBus<Int> by lazy { FlowBus.by("userEvent") }

    @JvmStatic
    val dialRefreshEvent: FlowBus.EventBus<Int> by lazy { FlowBus.by("dialRefreshEvent") }

    @JvmStatic
    val addUserDialEvent: FlowBus.EventBus<List<String>> by lazy { FlowBus.by("addUserDialEvent") }

    @JvmStatic
    val refreshSportRecordEvent: FlowBus.EventBus<Int> by lazy { FlowBus.by("refreshSportRecordEvent") }
}
