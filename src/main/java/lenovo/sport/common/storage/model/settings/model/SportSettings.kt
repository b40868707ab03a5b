/*
 * Workout toggles; by default every switch is on except pausing by key press.
 */
package lenovo.sport.common.storage.model.settings.model

class SportSettings {
    // 自动暂停开关
    var autoPauseSwitch: Boolean = true

    // 按键暂停开关
    var keyPauseSwitch: Boolean = false

    // 开始提醒开关
    var startRemindSwitch: Boolean = true

    // 结束提醒开关
    var endRemindSwitch: Boolean = true
}
