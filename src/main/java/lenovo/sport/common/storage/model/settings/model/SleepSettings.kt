package lenovo.sport.common.storage.model.settings.model

// 开始时间，结束时间，NONE（00:00 - 00:00）
class SleepSettings {
    // 是否启用睡眠自动检测（自动睡眠）
    var trackingSwitch: Boolean = false
    // 是否启用睡眠开始提醒，默认否
    var autoSwitch: Boolean = false
    // 是否启用起床时间显示，默认否
    var showTimeSwitch: Boolean = false
    // 是否启用低电量睡觉提醒，默认否
    var chargeRemindSwitch: Boolean = false
    // 睡眠开始时间，从0点开始计算，默认 22小时 单位：分钟
    var startTime: Int = 22 * 60
    // 睡眠结束时间，从0点开始计算，默认 08小时 单位：分钟
    var endTime: Int = 8 * 60
}
