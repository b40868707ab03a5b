/*
 * Declares a provider contract for the IoT link: start and disconnect, parsing raw device bytes, a
 * begin/update/disconnect code session, and reporting a device model with its version.
 */
package lenovo.sport.commponent.api

import com.alibaba.android.arouter.facade.template.IProvider
import lenovo.sport.common.storage.model.DeviceModel

interface AliIotService : IProvider {
    fun initAliiot()
    fun disConnectIot()
    fun parseDeviceData(arrayOfByte: ByteArray)
    fun beginAliPayCode()
    fun aliCodeDisconnect()
    fun aliCodeUpData(arrayOfByte: ByteArray)
    fun getTernaryInfo(
        deviceModel: DeviceModel,
        deviceVersion: String
    )
}
