/*
 * Decodes general device frames whose first value is 0xab, choosing one handler by the command at
 * index 4. Handlers read fields by index from the int list and use the raw byte array only to copy
 * or log bytes. Results are stored as device settings through DeviceSettingDao, as per-device
 * values in CacheManager, or as flags in PreferencesUtils. DeviceEventMgr events then tell
 * listeners what changed, and unknown command codes are ignored.
 */
package lenovo.sport.module.device.work.analyzer

import lenovo.sport.common.PreferencesUtils
import lenovo.sport.common.log.LogUtils
import lenovo.sport.common.storage.CacheManager
import lenovo.sport.common.storage.DeviceSettingDao
import lenovo.sport.common.storage.model.DeviceSettingModel
import lenovo.sport.common.temp.BleUtil
import lenovo.sport.common.utils.ByteUtils
import lenovo.sport.commponent.module.device.BleOrderAnalyzer
import lenovo.sport.commponent.module.device.EventType
import lenovo.sport.module.device.work.DeviceEventMgr
import lenovo.sport.module.device.work.utils.FindPhoneUtils
import lenovo.sport.module.device.work.utils.SnUtils

/**
 * 通用指令解析器
 *
 * 该解析器用于处理多个指令码的解析
 * 它将针对每个命令码提供具体的解析逻辑
 *
 */
class CommonAnalyzer : BleOrderAnalyzer {
    private val TAG = "CommonAnalyzer"

    override fun analyzeOrder(mac: String, bytes: ByteArray, datas: List<Int>) {
        // Only the header and command index are checked here; handlers that read further fields
        // check the length themselves.
        if (datas.size < 5) return
        if (datas[0] != 0xab) return
        
        val cmd = datas[4]
        when (cmd) {
            0xaa -> handleSn(mac, bytes)
            0x87 -> receiveSwitch(mac, datas)
            0x79 -> sendTake(datas)
            0x91 -> getBattery(mac, datas)
            0xC9 -> getMarketApplication(bytes, datas)
            0xA8 -> getQrResultEvent(bytes, datas)
            0x7D -> findPhone(datas)
            0x7B -> setLanguage(datas, mac)
            else -> {}
            // 不处理其他命令码
        }
    }

    /**
     * 解析 setLanguage (0x7B)
     */
    private fun setLanguage(data: List<Int>, mac: String) {
        if (data.size < 7) return

        // The language id sits at index 6, and the same id drives both mappings below.
        val languageId = data[6]
        LogUtils.i(TAG, "device select language: $languageId")

        // 更新本地数据库
        val model = DeviceSettingDao.getDeviceSettingModel(mac)
        // The raw id is stored as a string even when neither mapping knows it, so an id above 29
        // updates language but leaves the abbreviation and conversion language as they were.
        model.language = languageId.toString()

        setGptSelectLanguage(languageId, model)

        // Both mappings must run before the save so that one write persists all three fields, and
        // the change event follows the save so listeners read the new values.
        setLanguageAbbreviation(languageId, model)
        // 保存到数据库
        DeviceSettingDao.save(model)

        // 发送事件通知 UI 更新
        DeviceEventMgr.send(EventType.TYPE_SICHE_SETTING_CHANGE)
    }

    /**
     * Maps ids 0 to 29 to a locale abbreviation; for example, id 7 gives zh_tw, and other ids
     * leave the field untouched.
     */
    private fun setLanguageAbbreviation(
        languageId: Int,
        model: DeviceSettingModel
    ) {
        when(languageId) {
            0 -> model.languageAbbreviation = "zh"
            1 -> model.languageAbbreviation = "en"
            2 -> model.languageAbbreviation = "it"
            3 -> model.languageAbbreviation = "es"
            4 -> model.languageAbbreviation = "pt"
            5 -> model.languageAbbreviation = "ru"
            6 -> model.languageAbbreviation = "ja"
            7 -> model.languageAbbreviation = "zh_tw"
            8 -> model.languageAbbreviation = "de"
            9 -> model.languageAbbreviation = "ko"
            10 -> model.languageAbbreviation = "th"
            11 -> model.languageAbbreviation = "ar"
            12 -> model.languageAbbreviation = "tr"
            13 -> model.languageAbbreviation = "fr"
            14 -> model.languageAbbreviation = "pl"
            15 -> model.languageAbbreviation = "in"
            16 -> model.languageAbbreviation = "ms"
            17 -> model.languageAbbreviation = "fa"
            18 -> model.languageAbbreviation = "el"
            19 -> model.languageAbbreviation = "iw"
            20 -> model.languageAbbreviation = "cs"
            21 -> model.languageAbbreviation = "la"
            22 -> model.languageAbbreviation = "ro"
            23 -> model.languageAbbreviation = "nl"
            24 -> model.languageAbbreviation = "vi"
            25 -> model.languageAbbreviation = "da"
            26 -> model.languageAbbreviation = "sv"
            27 -> model.languageAbbreviation = "nb"
            28 -> model.languageAbbreviation = "fi"
            29 -> model.languageAbbreviation = "uk"
        }
    }

    /**
     * Only ten ids have a conversion language, so id 7 sets an abbreviation above but keeps the
     * previous convertLanguage here.
     */
    private fun setGptSelectLanguage(
        languageId: Int,
        model: DeviceSettingModel
    ) {
        when (languageId) {

            0 -> model.convertLanguage = "zh_cn" // 中文
            1 -> model.convertLanguage = "en_us" // 英文
            5 -> model.convertLanguage = "ru-ru" // 俄文
            6 -> model.convertLanguage = "ja_jp" // 日文
            8 -> model.convertLanguage = "de_DE" // 德文
            9 -> model.convertLanguage = "ko_kr" // 韩文
            10 -> model.convertLanguage = "th_TH" // 泰文
            11 -> model.convertLanguage = "ar_il" // 阿拉伯文
            13 -> model.convertLanguage = "fr_fr" // 法文
            24 -> model.convertLanguage = "vi_VN" // 越南文
        }
    }

    /**
     * 设备电池
     * */
    private fun getBattery(mac: String, bytes: List<Int>) {
        // Index 7 holds the level, so a frame shorter than 8 values is ignored.
        if (bytes.size < 8) return
        val battery = bytes[7]
        LogUtils.i(TAG, "获取电池电量:$battery")
        // The level is cached per device under battery_ plus the MAC, and the event is sent
        // without the value.
        CacheManager.saveInt("battery_$mac", battery)
        DeviceEventMgr.send(EventType.TYPE_DEVICE_BATTERY)
    }

    /**
     * 处理查手机的协议
     */
    private fun findPhone(bytes: List<Int>) {
        // Frames without index 6 are ignored; only the value 1 starts finding, and any other
        // value stops it.
        if (bytes.size < 7) return
        val sound = bytes[6] == 1
        LogUtils.i(TAG, "findPhone ${if (sound) "开启" else "关闭"}")
        if (sound) FindPhoneUtils.startFind()
        else FindPhoneUtils.stopFind()
        
    }

    private fun getMarketApplication(value: ByteArray, bytes: List<Int>) {
        val length = bytes.size
        // Index 6 holds a bit mask and is required, while index 7 is optional.
        if (length < 7) {
            LogUtils.e(TAG, "0xc9 data error: ${ByteUtils.bytesToHexStr(value)}")
            return
        }

        LogUtils.i(TAG, "getMarketApplication: ${BleUtil.bytesToHexStr(value)}")

        val i = bytes[6]

        // Each bit of index 6 becomes a 0 or 1 preference, with bit 0 going to key 1 and so on up
        // to bit 5 for key 6; for example, 0x41 stores 1 for keys 1 and 10 and 0 for the rest.
        val integer = i shr 0 and 0x1
        PreferencesUtils.putInt("market_application1", integer)

        val integer2 = i shr 1 and 0x01
        PreferencesUtils.putInt("market_application2", integer2)

        val integer3 = i shr 2 and 0x01
        PreferencesUtils.putInt("market_application3", integer3)

        val integer4 = i shr 3 and 0x01
        PreferencesUtils.putInt("market_application4", integer4)

        val integer5 = i shr 4 and 0x01
        PreferencesUtils.putInt("market_application5", integer5)

        val integer6 = i shr 5 and 0x01
        PreferencesUtils.putInt("market_application6", integer6)

        // Bit 6 goes to key 10 and bit 7 to key 9, not in numeric order.
        val integer10 = i shr 6 and 0x01
        PreferencesUtils.putInt("market_application10", integer10)

        val integer9 = i shr 7 and 0x01
        PreferencesUtils.putInt("market_application9", integer9)

        if (length >= 8) {
            // Only bit 1 of index 7 is read, and it is stored as key 11.
            val integer11 = (bytes[7] shr 1) and 0x01
            PreferencesUtils.putInt("market_application11", integer11)
        }


    }

    private fun getQrResultEvent(value: ByteArray, bytes: List<Int>) {
        if (bytes.size < 7) {
            LogUtils.e(TAG, "0xA8 data error: ${ByteUtils.bytesToHexStr(value)}")
            return
        }
        val state = bytes[5]
        val result = bytes[6]
        // Only the result at index 6 is forwarded with the event.
        DeviceEventMgr.send(EventType.TYPE_DEVICE_SET_QR, result)
    }

    /**
     * 处理 SN
     */
    private fun handleSn(mac: String, value: ByteArray) {
        // The SN starts at byte 6, so a six-byte frame leaves an empty SN buffer.
        if (value.size < 6) return
        try {
            val snBytes = ByteArray(value.size - 6)
            System.arraycopy(value, 6, snBytes, 0, snBytes.size)
            // Any nonzero byte means the device sent a real SN; an empty or all-zero buffer counts
            // as none.
            var nonZero = false
            for (item in snBytes) {
                if (item * 0xFF != 0) {
                    nonZero = true
                    break
                }
            }
            val originalSn = if (nonZero) String(snBytes) else ""
            // Without a device SN, originalSn becomes empty while sn falls back to
            // SnUtils.getSn(mac), so the two cached values differ in that case.
            val sn = if (nonZero) String(snBytes) else SnUtils.getSn(mac)
            LogUtils.i(TAG, "device originalSn: $originalSn ,buildSn: $sn")
            // originalSn is stored per MAC, but device_gpt_sn is a single key, so the last device
            // handled overwrites it.
            CacheManager.saveString("device_sn$mac", originalSn)
            CacheManager.saveString("device_gpt_sn", sn)
        } catch (e: Exception) {
        }
    }

    private fun sendTake(data: List<Int>) {
        val action = 1
        // Action 1 is sent for every 0x79 frame, and the payload is not read.
        DeviceEventMgr.send(EventType.TYPE_DEVICE_TAKE, action)
    }

    private fun receiveSwitch(mac: String, data: List<Int>) {
        // Missing fields default to failure and flag 0; for example, a 9-value frame with index 7
        // equal to 1 and index 8 equal to 3 gives success with flag 3.
        val isSuccess = if (data.size > 7) data[7] == 1 else false
        val flag = if (data.size > 8) data[8] else 0
        LogUtils.i(TAG, "切换高速模式回复 isSuccess: $isSuccess, flag: $flag  size: ${data.size}")
        // The result and the flag travel together as a Pair in the event's third argument.
        DeviceEventMgr.send(EventType.TYPE_DEVICE_SWITCH, 0, with(isSuccess) {

            this to flag
        } as Pair<Boolean, Int>)
    }
}
