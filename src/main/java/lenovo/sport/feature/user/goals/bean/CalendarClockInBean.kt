/*
 * Mutable holder pairing a month value with its clock-in detail list, defaulting to 0 and an empty
 * list.
 */
package lenovo.sport.feature.user.goals.bean

/**
 *@description 打卡记录数据格子实体
 */
class CalendarClockInBean {
    var month = 0L
    var detailList : List<CalendarClockInDetailBean> = ArrayList()
}
