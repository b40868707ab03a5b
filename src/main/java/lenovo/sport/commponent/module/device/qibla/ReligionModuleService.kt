/*
 * ARouter provider with two operations that take no arguments: sendPrayerTime and clearPlay.
 */
package lenovo.sport.commponent.module.device.qibla

import com.alibaba.android.arouter.facade.template.IProvider

interface ReligionModuleService : IProvider {
    fun sendPrayerTime()
    fun clearPlay()
}
