/*
 * Implements AliIotService by forwarding each call to a manager. Pay-code calls go to
 * AliPayCodeMgr, and IoT and device-data calls go to the shared BusCodeManager instance. init
 * registers an AliSocketAnalyzer with the device service before initialising AliSocketMgr.
 */
package lenovo.sport.aliiot

import android.content.Context

import lenovo.sport.aliiot.order.AliSocketAnalyzer
import lenovo.sport.common.storage.model.DeviceModel
import lenovo.sport.commponent.ServiceManager
import lenovo.sport.commponent.api.AliIotService

class AliIotServiceImpl : AliIotService {
    override fun beginAliPayCode() {
        AliPayCodeMgr.startConnect()
    }

    override fun aliCodeUpData(bytes: ByteArray) {
        AliPayCodeMgr.uploadData(bytes)
    }

    override fun aliCodeDisconnect() {
        AliPayCodeMgr.disconnect()
    }

    override fun init(context: Context?) {
        ServiceManager.getDeviceService().addAnalyzer(AliSocketAnalyzer())
        AliSocketMgr.init()
    }

    override fun initAliiot() {
        BusCodeManager.getInstance().initAliiot()
    }

    override fun disConnectIot() {
        BusCodeManager.getInstance().disConnectIot()
    }

    override fun parseDeviceData(bytes: ByteArray) {
        // Exceptions from parsing are caught and dropped without logging, so a bad frame does not
        // reach the caller.
        try {
            BusCodeManager.getInstance().parseDeviceData(bytes)
        } catch (e: Exception) {
        }
    }

    override fun getTernaryInfo(deviceModel: DeviceModel, deviceVersion: String) {
        BusCodeManager.getInstance().getTernaryInfo(deviceModel, deviceVersion)
    }
}
