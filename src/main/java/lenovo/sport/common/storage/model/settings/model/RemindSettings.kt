package lenovo.sport.common.storage.model.settings.model

// 开始时间
// 提醒时间
// 结束时间
// 间隔时间
// 重复的时间
// 提醒次数
data class RemindSettings(
    var switch: Boolean = false,// 久坐提醒是否开启
) {
    /**
     * Only switch is in the constructor, so equals compares switch alone and ignores these values.
     */
    var startTime: Int = 0
    var endTime: Int = 0
    var intervalTime: Int = 45
    var remindTime: Int = 0
    var repeatDay: Int = 128
    var count: Int = 100
}
