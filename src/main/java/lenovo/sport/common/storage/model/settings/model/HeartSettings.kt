/*
 * Heart-rate switches and limits for sleep, resting and aerobic states; by default only the
 * aerobic switch is on, capped at 150.
 */
package lenovo.sport.common.storage.model.settings.model

// 心率上限
// 心率下限
class HeartSettings {
    var sleepHeartSwitch: Boolean = false
    var staticHeartSwitch: Boolean = false
    var aerobicHeartSwitch: Boolean = true
    var aerobicMax: Int = 150
    var staticHeartMax: Int = 150
    var staticHeartMin: Int = 40
    var sleepHeartMin: Int = 40
    var sleepHeartMax: Int = 150
}
