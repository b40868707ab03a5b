/*
 * Serializable alarm settings; equals, hashCode and copy compare only isAvailable, because the
 * other fields live in the body.
 */
package lenovo.sport.common.storage.model.settings.model

import java.io.Serializable

// 重复提醒时间点
// 提醒时间
// 是否开启智能闹钟
data class AlarmSettings(
    val isAvailable: Boolean,
) : Serializable {
    var repeat: Int = 128
    var tipStr = ""
    var time: Int = 0
    var switch = true
    var laterSwitch: Boolean = false
}
