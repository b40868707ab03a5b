/*
 * Looks up stored info for the last device. It returns null when no last MAC is stored or the
 * stored MAC is empty; otherwise it returns DeviceInfoDao's result for that MAC.
 */
package lenovo.sport.commponent.module.device.work

import android.text.TextUtils

import lenovo.sport.common.storage.DeviceDao
import lenovo.sport.common.storage.DeviceInfoDao
import lenovo.sport.common.storage.model.DeviceInfoModel

object DeviceUtils {

    fun getDeviceInfoModel(): DeviceInfoModel? {
        val lastDeviceAddress = DeviceDao.getLastDeviceMac() ?: return null
        if (TextUtils.isEmpty(lastDeviceAddress)) return null
        return DeviceInfoDao.getDeviceInfoModel(lastDeviceAddress)
    }
}
