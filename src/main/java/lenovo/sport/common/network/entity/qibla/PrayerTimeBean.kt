/*
 * Prayer entry whose icon, name and time are fixed integers; the reminder settings can change, and
 * supportRemind defaults to true.
 */
package lenovo.sport.common.network.entity.qibla

class PrayerTimeBean(
    val id: Int,
    val icon: Int,
    val prayName: Int,
    val time: Int,
    var remindEnable: Boolean,
    var reminding: Boolean = false,
    var ringType: Int = 0,
    var timeDelay: Int = 0,
    var supportRemind: Boolean = true
)
