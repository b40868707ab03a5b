/*
 * Handles health-reminder reports (first value 0xAB, command 0xA0) by unpacking a bitmask into the
 * stored device settings for that MAC. The model is loaded from DeviceSettingDao and each reminder
 * switch is overwritten from one bit. The model is then saved, and only after that is
 * TYPE_SICHE_SETTING_CHANGE sent. Shorter packets are logged as hex and change nothing.
 */
package lenovo.sport.module.device.work.analyzer

import com.google.gson.Gson
import lenovo.sport.common.log.LogUtils
import lenovo.sport.common.storage.DeviceSettingDao
import lenovo.sport.common.utils.ByteUtils
import lenovo.sport.commponent.module.device.BleOrderAnalyzer
import lenovo.sport.commponent.module.device.EventType
import lenovo.sport.module.device.work.DeviceEventMgr

class SettingsAnalyzer : BleOrderAnalyzer {
    private val TAG = "SettingsAnalyzer"
    override fun analyzeOrder(mac: String, bytes: ByteArray, datas: MutableList<Int>) {
        if (datas.size < 5) return
        val byte0 = datas[0]
        val byte4 = datas[4]
        when {
            byte0 == 0xAB && byte4 == 0xA0 -> {// 健康提醒
                getHealthReminder(mac, bytes, datas)
            }
        }
    }

    private fun getHealthReminder(mac: String, bytes: ByteArray, datas: MutableList<Int>) {
        if (datas.size < 7) {
            LogUtils.e(TAG, "0xA0 data error: " + ByteUtils.bytesToHexStr(bytes))
            return
        }
        // Despite its name, this is the seventh value, at index 6. Bits 0 to 7 each set one
        // switch, 1 for on and 0 for off; e.g. 0x05 turns on the sedentariness and heart-rate
        // warnings and turns the other six off.
        val byte7 = datas[6]
        LogUtils.i(TAG, "健康提醒 - 进来了吗 byte7 = $byte7")
        val model = DeviceSettingDao.getDeviceSettingModel(mac)
        LogUtils.i(TAG, "model 同步完成前的结果: " + Gson().toJson(model))
        model.setSedentarinessWarnControl(byte7 shr 0 and 0b1)
        model.setDrinkWaterControl(byte7 shr 1 and 0b1)// 喝水
        model.setHrWarnControl(byte7 shr 2 and 0b1)// 心率
        model.setLookWarnControl(byte7 shr 3 and 0b1)
        model.setSportWarnControl(byte7 shr 4 and 0b1)// 运动
        model.setEatWarnControl(byte7 shr 5 and 0b1)// 饭时提醒
        model.setBookWarnControl(byte7 shr 6 and 0b1)
        model.setWalkWarnControl(byte7 shr 7 and 0b1)// 走动
        // The daily reminder comes from bit 0 of the next value only when that value is present.
        // On a 7-value packet the stored daily setting is left as it was.
        if (datas.size > 7) {
            val byte8 = datas[7]
            // 日常提醒开关 0x01
            model.setDailyReminder(byte8 and 0b1)
        }
        LogUtils.i(TAG, "model 同步完成后的结果: " + Gson().toJson(model))
        DeviceSettingDao.save(model)
        DeviceEventMgr.send(EventType.TYPE_SICHE_SETTING_CHANGE)
    }

}
