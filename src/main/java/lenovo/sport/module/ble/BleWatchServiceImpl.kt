/*
 * Turns each BleWatchService request into a BleOrderModel that pairs a job name with the bytes to
 * write. Most methods encode their arguments with the small converters (ints, u16, u32, text,
 * lengthText, date, flag) and hand them to ab or ea. These call frame to put the header in front
 * and fill in the length, then pass the frame to BleUtil.handleMessageBytes. A few methods skip
 * the packet cutting or the header and return raw bytes for the file, dial and 0xD5/0xD6
 * transfers. Nothing is stored between calls: each call builds new arrays, only sendUserToken
 * reads outside state, and sendMenstrualInfo hands off to a top-level function and returns
 * nothing.
 */
package lenovo.sport.module.ble

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import java.util.Calendar
import lenovo.sport.common.location.LocationBean
import lenovo.sport.common.network.entity.weather.WeatherAllInfo
import lenovo.sport.common.temp.BleUtil
import lenovo.sport.commponent.constant.BLE_WATCH_SERVICE
import lenovo.sport.commponent.module.ble.BleOrderModel
import lenovo.sport.commponent.module.ble.BleWatchService
import lenovo.sport.commponent.module.ble.DeviceSportStatus
import lenovo.sport.commponent.module.health.MenstrualBean
import lenovo.sport.commponent.module.sport.SportCacheData

/**
 * The watch command frames. Each frame has the layout that the analyzers in
 * module/device/work/analyzer read from the watch for the same command, and that the builders
 * already in the code write (TransferOrder, TranslateOrder, SendMenstrualInfo, GptOrder, EQOrder):
 *
 * - 0xAB frames: AB, length (2 bytes, big-endian, all bytes after the first three), 0xFF, command,
 *   0x80 (set), data; data starts at byte 6, where the analyzers read it.
 * - 0xEA frames: EA, length, 0x00, command, action, data.
 *
 * A frame longer than one 20-byte packet is cut by BleUtil.handleMessageBytes (index byte in front
 * of each further packet), which WatchNotify's DataPackager reassembles on the watch's side of the
 * same protocol. Numbers are big-endian; dates are year-2000, month, day, hour, minute, second as
 * in the watch's data frames. The names are the ones the jobs compare write results against
 * (DataSyncMgr, DeviceConnectMgr, WriteQueue, SetContactUtil, DialUtil, OrderPrint).
 *
 * A command whose bytes nothing in the code reads or builds is returned as a frame without bytes
 * ([untraced]); the write of an empty frame fails and the job sees that failure.
 */
@Route(path = BLE_WATCH_SERVICE)
class BleWatchServiceImpl : BleWatchService {

    /**
     * No setup is needed: the class keeps no fields, so ARouter's init call on the provider has
     * nothing to do.
     */
    override fun init(context: Context?) {
    }

    // ---- frame helpers ----

    private fun frame(head: Int, third: Int, cmd: Int, action: Int, data: ByteArray): ByteArray {
        // Builds the six-byte header with both length bytes left at zero and appends the data. The
        // length is only known once the data is attached, so it is patched in afterwards.
        val out = BleUtil.addBytes(
            byteArrayOf(head.toByte(), 0, 0, third.toByte(), cmd.toByte(), action.toByte()), data
        )
        // The length counts every byte after the first three, high byte first. A 300-byte data
        // part gives out.size 306 and length 303, so bytes 1 and 2 become 1 and 47; a length of
        // 65536 or more no longer fits in two bytes.
        out[1] = ((out.size - 3) / 256).toByte()
        out[2] = ((out.size - 3) % 256).toByte()
        return out
    }

    /**
     * AB frames always carry 0xFF at byte 3 and 0x80 at byte 5, and each Int argument becomes one
     * data byte, in argument order.
     */
    private fun ab(name: String, cmd: Int, vararg data: Int): BleOrderModel =
        abBytes(name, cmd, ints(*data))

    private fun abBytes(name: String, cmd: Int, data: ByteArray): BleOrderModel =
        BleOrderModel(name, BleUtil.handleMessageBytes(frame(0xAB, 0xFF, cmd, 0x80, data)))

    /**
     * EA frames carry 0x00 at byte 3 and the caller's action at byte 5. The action separates
     * several jobs under one command: under 0x15, 0x01 is the camera preview and 0x02 the photo.
     */
    private fun ea(name: String, cmd: Int, action: Int, vararg data: Int): BleOrderModel =
        eaBytes(name, cmd, action, ints(*data))

    private fun eaBytes(name: String, cmd: Int, action: Int, data: ByteArray): BleOrderModel =
        BleOrderModel(name, BleUtil.handleMessageBytes(frame(0xEA, 0x00, cmd, action, data)))

    /** A frame the caller built whole (health replies, file and dial packets). */
    private fun whole(name: String, data: ByteArray): BleOrderModel =
        BleOrderModel(name, BleUtil.handleMessageBytes(data))

    /**
     * Returns a model with no bytes at all, not even a header, and passes false as the third
     * constructor argument, as sendNucleicAcidCodeData does. The calling methods' own arguments
     * are ignored.
     */
    private fun untraced(name: String): BleOrderModel = BleOrderModel(name, ByteArray(0), false)

    /**
     * Keeps only the low 8 bits of each Int. 0xAB becomes the byte 0xAB (-85 as a Kotlin Byte),
     * 300 becomes 44 and -1 becomes 0xFF, so every argument passed through ab or ea must already
     * fit in one byte.
     */
    private fun ints(vararg data: Int): ByteArray = ByteArray(data.size) { data[it].toByte() }

    /**
     * Writes the low 16 bits as two bytes, high byte first: 0x1234 gives 0x12, 0x34, and 70000
     * (0x11170) gives 0x11, 0x70.
     */
    private fun u16(value: Int): ByteArray = ints(value shr 8 and 0xFF, value and 0xFF)

    /**
     * Writes four bytes, high byte first; ints keeps the low 8 bits of each shifted value, so
     * 0x01020304 gives 01 02 03 04.
     */
    private fun u32(value: Long): ByteArray =
        ints((value shr 24).toInt(), (value shr 16).toInt(), (value shr 8).toInt(), value.toInt())

    /**
     * Produces the UTF-8 bytes with no length byte and no terminator; callers that need a length
     * use lengthText.
     */
    private fun text(value: String): ByteArray = value.toByteArray(Charsets.UTF_8)

    /**
     * Writes one length byte, then the UTF-8 bytes. The length counts bytes, not characters: "ab"
     * gives 02 61 62, and each CJK character adds 3. Because ints keeps 8 bits, text longer than
     * 255 bytes gets a wrapped length.
     */
    private fun lengthText(value: String): ByteArray {
        val bytes = text(value)
        return BleUtil.addBytes(ints(bytes.size), bytes)
    }

    /** year-2000, month, day, hour, minute, second, as the watch writes dates in its data frames. */
    private fun date(millis: Long): ByteArray {
        // Reads the fields in the phone's default time zone, so the watch gets local wall-clock
        // time.
        val c = Calendar.getInstance()
        c.timeInMillis = millis
        // MONTH is zero-based, hence the +1, so January is sent as 1; a year 2000+n is sent as n.
        return ints(
            c.get(Calendar.YEAR) - 2000, c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH),
            c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), c.get(Calendar.SECOND)
        )
    }

    private fun flag(value: Boolean) = if (value) 1 else 0

    // ---- connection (ConnectAnalyzer: 0x20, 0x92, 0x9B, 0xA1, 0xCB, 0xE0; CommonAnalyzer 0xAA) ----

    /** Answered by the pairing-type frame 0x20 (platform byte 6, capability bytes 7..10). */
    override fun setSendPhoneSystem(): BleOrderModel = ab("发送手机系统类型", 0x20, 0x01)

    /** Answered by 0xE0 (byte 6: 0 accepted .. 4 account mismatch). */
    override fun sendConnectRequestType(connectType: Int, deviceModel: String): BleOrderModel =
        abBytes("蓝牙连接请求", 0xE0, BleUtil.addBytes(ints(connectType), lengthText(deviceModel)))

    /**
     * With no data the frame is only the six-byte header: AB 00 03 FF 92 80.
     */
    override fun getDeviceInfoData(): BleOrderModel = ab("设备获取版本信息", 0x92)

    override fun getAudioBleMac(): BleOrderModel = ab("获取音频蓝牙MAC", 0xA1)

    override fun setSendLicenseNum(): BleOrderModel = ab("设置码牌信息", 0xCB)

    override fun getDeviceSN(): BleOrderModel = ab("获取设备SN", 0xAA)

    /** 0x87 is answered with the result at byte 7 and the flag at byte 8. */
    override fun switchSpeed(isOpen: Boolean): BleOrderModel = ab("切换高速模式", 0x87, flag(isOpen))

    /**
     * Uses the same command as switchSpeed, with a second data byte, type, after the flag.
     */
    override fun switchSpeed2(isOpen: Boolean, type: Int): BleOrderModel =
        ab("切换高速模式", 0x87, flag(isOpen), type)

    /**
     * Builds EA 00 04 00 A7 01 followed by type, a seven-byte frame whose length field is 4.
     */
    override fun getMtu(type: Int): BleOrderModel = ea("获取MTU", 0xA7, 0x01, type)

    override fun replyDeviceHeartBeat(): BleOrderModel = ea("回复设备心跳", 0x0B, 0x01)

    /**
     * The data byte is always 1; this method never reports the app as being in the background.
     */
    override fun sendIsForeground(): BleOrderModel = ea("发送是否在前台", 0x11, 0x03, 1)

    /**
     * A missing token becomes empty data, giving a header-only frame with length 3. The token
     * bytes carry no length byte of their own, so only the frame length bounds them.
     */
    override fun sendUserToken(): BleOrderModel =
        eaBytes("发送用户Token", 0x1D, 0x01, text(lenovo.sport.common.storage.UserDao.getToken() ?: ""))

    override fun getNetworkShareState(state: Int): BleOrderModel = ea("蓝牙共享开关状态", 0x2D, 0x01, state)

    override fun getScreen(): BleOrderModel = ea("设备屏幕显示类型", 0x14, 0x01)

    override fun getDevVideoInfo(): BleOrderModel = ea("视频表盘像素尺寸", 0x0D, 0x03)

    override fun getDeviceThumbInfo(): BleOrderModel = ea("缩略图类型", 0x17, 0x06)

    override fun getDeviceThumbResolution(type: Int): BleOrderModel = ea("缩略图尺寸", 0x17, 0x07, type)

    override fun getAvailableMemory(type: Int): BleOrderModel = ea("获取可用空间", 0x2F, 0x01, type)

    /**
     * getSicheLog and getDeviceLog build identical bytes under the same name.
     */
    override fun getSicheLog(): BleOrderModel = ea("获取设备日志", 0x22, 0x01)

    override fun getDeviceLog(): BleOrderModel = ea("获取设备日志", 0x22, 0x01)

    // ---- settings (SicheSettingAnalyzer reads the same layouts, EA type 1 and AB) ----

    override fun setWakeUpScreenSettings(knobTwiddleUp: Int, backToHome: Int): BleOrderModel =
        ea("唤醒屏幕设置", 0x77, 0x01, knobTwiddleUp, backToHome)

    /**
     * EA 0x76 and setDisturbanceModel's AB 0x76 share the command number, and the frame's first
     * byte keeps them apart; 0x77 and 0x7F pair up in the same way.
     */
    override fun notDisturbMode(allDay: Int, sportDisturb: Int): BleOrderModel =
        ea("同步免打扰设置", 0x76, 0x01, allDay, sportDisturb)

    /**
     * Sends four data bytes, in parameter order.
     */
    override fun setPhysicalTraining(
        autoPauseResume: Int, startPrompt: Int, stopPrompt: Int, keyPauseResume: Int
    ): BleOrderModel =
        ea("体能训练设置", 0x01, 0x01, autoPauseResume, startPrompt, stopPrompt, keyPauseResume)

    override fun setSleepMode(autoOpen: Int, sleepMode: Int, sleepTracking: Int, chargeMind: Int): BleOrderModel =
        ea("睡眠模式配置", 0x7F, 0x01, autoOpen, sleepMode, sleepTracking, chargeMind)

    override fun mesNotifyPush(iconPrompt: Int, notifyDisplay: Int, hideNotifyDetail: Int): BleOrderModel =
        ea("消息通知推送设置", 0x72, 0x01, iconPrompt, notifyDisplay, hideNotifyDetail)

    /**
     * Sends eight data bytes in parameter order: the aerobic pair, control, the resting minimum
     * and maximum, then the sleep control and its bounds. Every threshold must be 0..255 because
     * ints keeps only 8 bits.
     */
    override fun setHrEarlyWarning(
        aerobicFitnessNotificationControl: Int, aerobicFitnessNotificationVal: Int, control: Int,
        restingHrNotificationMinVal: Int, restingHrNotificationMaxVal: Int,
        sleepHrNotificationControl: Int, sleepHrNotificationMinVal: Int, sleepHrNotificationMaxVal: Int
    ): BleOrderModel = ea(
        "心率预警设置", 0xA0, 0x01, aerobicFitnessNotificationControl, aerobicFitnessNotificationVal,
        control, restingHrNotificationMinVal, restingHrNotificationMaxVal,
        sleepHrNotificationControl, sleepHrNotificationMinVal, sleepHrNotificationMaxVal
    )

    /** The answer to the watch's EA 0x02 CRC check: which part, whether it matched, the CRC. */
    override fun synchronousRequest(syncType: Int, checkCrc: Int, newCrc: Int): BleOrderModel =
        eaBytes("设备请求同步数据", 0x02, 0x01, BleUtil.addBytes(ints(syncType, checkCrc), u16(newCrc)))

    /**
     * The AB form of 0x76 sends the open flag, then the start and end times as hour and minute
     * bytes: 22:30 to 07:00 gives 22 30 7 0.
     */
    override fun setDisturbanceModel(
        isOpen: Int, startHour: Int, startMinute: Int, endHour: Int, endMinute: Int
    ): BleOrderModel = ab("免打扰时间段", 0x76, isOpen, startHour, startMinute, endHour, endMinute)

    /**
     * Uses the same layout as setDisturbanceModel: a control byte, then bedtime and wake time as
     * hour and minute bytes.
     */
    override fun setSleepTimeRange(
        control: Int, sleepHour: Int, sleepMinute: Int, soberHour: Int, soberMinute: Int
    ): BleOrderModel = ab("睡眠时间段配置", 0x7F, control, sleepHour, sleepMinute, soberHour, soberMinute)

    override fun setUpHandLightScreen(control: Int): BleOrderModel = ab("抬手亮屏开关", 0x77, control)

    /**
     * Sends six one-byte values, so the repeat and remindFlags masks must each fit in 8 bits.
     */
    override fun setAlertClock(
        id: Int, status: Int, hour: Int, minute: Int, repeat: Int, remindFlags: Int
    ): BleOrderModel = ab("设置闹钟", 0x73, id, status, hour, minute, repeat, remindFlags)

    /** Bytes 6..13 as getUserInfo reads them: age, gender, height, weight, unit, goal/1000, units. */
    override fun sendUserInfo(
        unit: Int, temperatureUnit: Int, birthday: Long, height: Int, weight: Float,
        goalNum: Int, gender: Int, energyUnit: Int
    ): BleOrderModel {
        // birthday is in epoch milliseconds, and only its year is used.
        val born = Calendar.getInstance().apply { timeInMillis = birthday }
        // Age is the difference of calendar years alone, so someone born in December already
        // counts a year older from January.
        val age = Calendar.getInstance().get(Calendar.YEAR) - born.get(Calendar.YEAR)
        // weight.toInt() drops the fraction (65.8 gives 65), unit becomes 1 only when it is 1 and
        // 0 otherwise, and goalNum / 1000 rounds down (8500 gives 8).
        return ab(
            "发送用户信息", 0x74, age, gender, height, weight.toInt(), if (unit == 1) 1 else 0,
            goalNum / 1000, temperatureUnit, energyUnit
        )
    }

    /** Phone number as getContact reads it: length, then two digits a byte, low nibble first. */
    override fun sendContactPhone(id: Int, phone: String, type: Int): BleOrderModel {
        // The digits come from the string OrderUtil.keepDigital returns, and that string's length
        // goes out as the first data byte.
        val digits = OrderUtil.keepDigital(phone)
        // Each pair of digits becomes one byte, with the last digit alone when the count is odd:
        // 11 digits give 6 bytes, the sixth made from a single digit. Each slice is turned into a
        // number by OrderUtil.string2Int before toByte keeps its low 8 bits.
        val packed = ByteArray((digits.length + 1) / 2) {
            OrderUtil.string2Int(digits.substring(2 * it, minOf(2 * it + 2, digits.length))).toByte()
        }
        // Built with frame directly because byte 5 carries type here instead of the 0x80 that ab
        // writes. The data is the digit count, id, then the packed bytes.
        return BleOrderModel(
            "设置联系人电话号码", BleUtil.handleMessageBytes(
                frame(0xAB, 0xFF, 0xA3, type, BleUtil.addBytes(ints(digits.length, id), packed))
            )
        )
    }

    /**
     * Uses the same command 0xA3 as the phone and name frames, but goes through ab, so byte 5 is
     * 0x80 and the data is id, then num.
     */
    override fun setContactNum(id: Int, num: Int): BleOrderModel = ab("设置联系人个数和谁是SOS", 0xA3, id, num)

    /**
     * Byte 5 holds type, as in sendContactPhone; the data is id, then the name with its one-byte
     * length.
     */
    override fun sendContactName(id: Int, name: String, type: Int): BleOrderModel =
        BleOrderModel(
            "设置联系人姓名", BleUtil.handleMessageBytes(
                frame(0xAB, 0xFF, 0xA3, type, BleUtil.addBytes(ints(id), lengthText(name)))
            )
        )

    /** SettingsAnalyzer's 0xA0: byte 6 one switch a bit (sedentary at bit 0), byte 7 bit 0 the daily reminder. */
    override fun reminderSwitch(controlStr: String, other: String): BleOrderModel =
        ab("提醒开关", 0xA0, controlStr.toInt(2), other.toInt(2))

    /**
     * setSetLanguageSettings and setBandLanguage produce the same frame.
     */
    override fun setSetLanguageSettings(language: Int): BleOrderModel = ab("设置语言", 0x7B, language)

    override fun setBandLanguage(language: Int): BleOrderModel = ab("设置语言", 0x7B, language)

    // ---- health (HealthDataAnalyzer 0x31 measuring, 0x51 data, 0x52 sleep, 0x9F, 0xB7) ----

    override fun setOnceOrRealTimeMeasure(status: Int, control: Int): BleOrderModel =
        ab("单次或实时测量", 0x31, status, control)

    /**
     * 0x81 goes where setOnceOrRealTimeMeasure puts status, followed by control.
     */
    override fun bodyTempMeasure(control: Int): BleOrderModel = ab("单次测量体温", 0x31, 0x81, control)

    /**
     * The data is the six date bytes for timeInMillis, in local time.
     */
    override fun setSyncDataHr(timeInMillis: Long): BleOrderModel =
        abBytes("下拉同步时间数据2.0", 0x51, date(timeInMillis))

    /**
     * Builds the same layout as setSyncDataHr, but under command 0x52.
     */
    override fun syncSleepData(timeInMillis: Long): BleOrderModel =
        abBytes("下拉同步睡眠数据", 0x52, date(timeInMillis))

    /**
     * time goes out as four bytes, high byte first, and a negative Int keeps its two's-complement
     * pattern after toLong.
     */
    override fun syncGpsData(time: Int): BleOrderModel = abBytes("同步运动数据", 0xB7, u32(time.toLong()))

    /**
     * Not passed through handleMessageBytes, so the model holds one uncut frame. Byte 5 is 0x03
     * instead of 0x80, and the data is two bytes: 90 gives 00 5A.
     */
    override fun exerciseDuration(data: Int): BleOrderModel =
        BleOrderModel("同步锻炼时长", frame(0xAB, 0xFF, 0x9F, 0x03, u16(data)))

    /**
     * Uncut like exerciseDuration, with 0x04 at byte 5 and times in a single byte.
     */
    override fun numberOfActivities(times: Int): BleOrderModel =
        BleOrderModel("同步活动次数", frame(0xAB, 0xFF, 0x9F, 0x04, ints(times)))

    /** Replies to the watch's 0xC7 requests come built whole (0xC8 frames). */
    override fun sendGlucose(data: ByteArray): BleOrderModel = whole("发送血糖", data)

    override fun sendBreathe(data: ByteArray): BleOrderModel = whole("静心呼吸", data)

    override fun sendWeight(data: ByteArray): BleOrderModel = whole("发送体重", data)

    override fun setSendBmi(bytes: ByteArray): BleOrderModel = whole("发送BMI", bytes)

    /**
     * setSendWeight and sendWeight pass the caller's bytes through in the same way and differ only
     * in the name.
     */
    override fun setSendWeight(bytes: ByteArray): BleOrderModel = whole("发送体重", bytes)

    override fun sendFriendHealthData(data: ByteArray): BleOrderModel = whole("发送好友健康数据", data)

    // ---- menstrual (MenstrualAnalyzer 0xE7; the info frame is SendMenstrualInfo.kt) ----

    override fun sendMenstrualInfo(list: List<MenstrualBean>, crc: Int) {
        // Qualified with its package because an unqualified call here would bind to this member
        // function and call itself without end. The member returns Unit, so no model reaches the
        // caller.
        lenovo.sport.module.ble.sendMenstrualInfo(list, crc)
    }

    /**
     * An uncut frame with 0x00 at byte 5; the data is the index, then the status.
     */
    override fun sendMenstrualCheckData(index: Int, status: Int): BleOrderModel =
        BleOrderModel("经期校验应答", frame(0xAB, 0xFF, 0xE7, 0x00, ints(index, status)))

    // ---- sport (SportAnalyzer 0xE1, 0xE9, 0xEB) ----

    override fun sendSwitchResponse(status: Int): BleOrderModel = ab("APP同步switch状态", 0xE9, status)

    /**
     * Sends the numeric status field of the DeviceSportStatus, then the sport type.
     */
    override fun sendSportStatus(status: DeviceSportStatus, sportType: Int): BleOrderModel =
        ab("同步运动状态", 0xE1, status.status, sportType)

    /**
     * With no data, this is the six-byte header alone.
     */
    override fun checkSportDisConnectStatus(): BleOrderModel = ab("查询独立运动状态", 0xEB)

    // ---- find, camera, music, navigation, GPS, files ----

    /** CommonAnalyzer 0x7D: byte 6 is 1 to ring, 0 to stop. */
    override fun findBand(): BleOrderModel = ab("查找手环", 0x7D, 1)

    override fun setSharkTakePhoto(control: Int): BleOrderModel = ab("手环拍照", 0x79, control)

    /**
     * Under EA 0x15, action 0x01 reports the preview as running (1) or paused (0);
     * sendCameraPhotoState uses 0x02.
     */
    override fun sendCameraPreviewState(isResume: Boolean): BleOrderModel =
        ea("相机预览状态", 0x15, 0x01, flag(isResume))

    override fun sendCameraPhotoState(state: Int, error: Int, num: Int): BleOrderModel =
        ea("相机拍照命令", 0x15, 0x02, state, error, num)

    /**
     * The data puts status before naviType, the reverse of the parameter order, then the
     * destination's UTF-8 bytes with no length byte.
     */
    override fun sendMapNaviStatus(naviType: Int, status: Int, destination: String): BleOrderModel =
        eaBytes("地图导航状态", 0x09, 0x01, BleUtil.addBytes(ints(status, naviType), text(destination)))

    /**
     * Sends the direction byte, then the destination text with no length byte; the frame length
     * marks where the text ends.
     */
    override fun sendMapNaviData(direction: Int, destination: String): BleOrderModel =
        eaBytes("地图导航数据", 0x09, 0x02, BleUtil.addBytes(ints(direction), text(destination)))

    /**
     * Sends three data bytes: state, errorCode, then 1 when offline.
     */
    override fun sendEphemerisState(state: Int, errorCode: Int, isOffline: Boolean): BleOrderModel =
        ea("星历状态", 0x1B, 0x04, state, errorCode, flag(isOffline))

    /**
     * Sends type first, then the QR text with its one-byte length, so a text over 255 bytes gets a
     * wrapped length.
     */
    override fun setQr(qr: String, type: Int): BleOrderModel =
        abBytes("设置二维码", 0xA8, BleUtil.addBytes(ints(type), lengthText(qr)))

    override fun marketInstall(typeId: Int, data: Int, weChatPaySwitch: Int): BleOrderModel =
        ab("应用市场安装", 0xC9, typeId, data, weChatPaySwitch)

    /**
     * Shares EA command 0x0D with getDevVideoInfo, which uses action 0x03; action 0x04 asks for
     * the installed list.
     */
    override fun getDialInstallList(): BleOrderModel = ea("读取已安装表盘列表", 0x0D, 0x04)

    /** FriendsAnalyzer answers the watch's 0xC3 with this. */
    override fun verifyFriendInfo(friendIndex: Int, checkResult: Int): BleOrderModel =
        ab("校验好友信息", 0xC3, friendIndex, checkResult)

    /**
     * Not framed: 0xD6, the two-byte package number, then the data, with no length field and no
     * packet cutting.
     */
    override fun sendNucleicAcidCodeData(package_no: Int, data: ByteArray): BleOrderModel =
        BleOrderModel("核酸码包", BleUtil.addBytes(BleUtil.addBytes(ints(0xD6), u16(package_no)), data), false)

    /**
     * Ten bytes with no frame: 0xD5, then block_size, block_no and crc as two bytes each, then
     * status, then dataSize as two bytes.
     */
    override fun sendNucleicAcidCodeHead(
        block_size: Int, block_no: Int, crc: Int, status: Int, dataSize: Int
    ): BleOrderModel = BleOrderModel(
        "核酸码头", BleUtil.addBytes(
            BleUtil.addBytes(BleUtil.addBytes(ints(0xD5), u16(block_size)), u16(block_no)),
            BleUtil.addBytes(BleUtil.addBytes(u16(crc), ints(status)), u16(dataSize))
        )
    )

    /** File-transfer frames are built whole by their callers and go to the file channel. */
    override fun sendFileTransHead(data: ByteArray): BleOrderModel = BleOrderModel("文件传输文件头", data)

    /**
     * The caller's bytes go out unchanged, with no header and no cutting.
     */
    override fun sendFileTransData(data: ByteArray): BleOrderModel = BleOrderModel("文件传输文件数据", data)

    /**
     * Two bytes: 0xA0, then the response code.
     */
    override fun sendFileReceiveHeadResp(responseCode: Int): BleOrderModel =
        BleOrderModel("文件传输文件头响应", ints(0xA0, responseCode))

    /**
     * Four bytes: 0xA1, the block number high byte first, then the code, so block 258 gives A1 01
     * 02 followed by the code.
     */
    override fun sendFileReceiveDataResp(blockNo: Int, responseCode: Int): BleOrderModel =
        BleOrderModel("文件传输文件数据响应", BleUtil.addBytes(BleUtil.addBytes(ints(0xA1), u16(blockNo)), ints(responseCode)))

    /** DialAnalyzer reads the watch's 0xB0 answer; laid out as TransferOrder's 0xAD and 0xB2 requests. */
    override fun sendDialReq(dataLength: Int, req: Int, crc: Int, status: Int, fileSize: Int): BleOrderModel =
        BleOrderModel(
            "发送表盘市场序号", BleUtil.addBytes(
                ints(0xB0, dataLength / 256, dataLength % 256, req / 256, req % 256, crc / 256, crc % 256, status),
                u32(fileSize.toLong())
            )
        )

    /** Packets already cut by BleUtil.subMtu; the caller sets the split size. */
    override fun sendDialData(bytes: ByteArray): BleOrderModel = BleOrderModel("发送表盘序号", bytes)

    // ---- no trace of these frames' bytes in the code ----

    override fun setTimeSync(): BleOrderModel = untraced("设置同步时间")
    /**
     * Every method from here on ignores its arguments and returns the byte-less model from
     * untraced.
     */
    override fun setTimeZoneSync(): BleOrderModel = untraced("同步时区")
    override fun sendHeartSetting(enable: Int, intervalTime: Int): BleOrderModel = untraced("心率设置")
    override fun setClearData(): BleOrderModel = untraced("重置数据")
    override fun setResetBand(): BleOrderModel = untraced("重置设备")
    override fun set12HourSystem(control: Int): BleOrderModel = untraced("12小时制设置")
    override fun sendWeatherInfo(weatherAllInfo: WeatherAllInfo): BleOrderModel = untraced("天气推送")
    override fun getShortVideoLikeNumOrder(likes: Int): BleOrderModel = untraced("短视频点赞数")
    override fun syncGpsLog(): BleOrderModel = untraced("同步GPS日志")
    override fun sendYouJieKey(type: Int, key: String): BleOrderModel = untraced("音乐键值")
    override fun sendCityWeather(weatherAllInfo: WeatherAllInfo): BleOrderModel = untraced("城市天气")
    override fun sendBtStatus(state: Int): BleOrderModel = untraced("发送蓝牙状态")
    override fun syncMetGoal(met: Int): BleOrderModel = untraced("同步MET目标")
    override fun checkDeviceNaviStatus(): BleOrderModel = untraced("判断设备是否是导航状态")
    override fun sendNaviState(state: Int, error: Int, frame: Int): BleOrderModel = untraced("导航状态")
    override fun sendTemperatureUnit(state: Int): BleOrderModel = untraced("温度单位")
    override fun sendCityName(cityName: String): BleOrderModel = untraced("下发城市名称")
    override fun sendWeatherInfo2(weatherAllInfo: WeatherAllInfo): BleOrderModel = untraced("天气推送2")
    override fun sendNaviTransferOverState(state: Int): BleOrderModel = untraced("导航传输结束")
    override fun smartWarnNoContent(messageId: Int, type: Int): BleOrderModel = untraced("不带内容的智能提醒")
    override fun setSmartWarnCarryContent(messageId: Int, type: Int, content: String): BleOrderModel =
        untraced("带内容的智能提醒")
    override fun sendRTTAvatarImgWithIndex(friendIndex: Int, imageCrc: Int): BleOrderModel = untraced("好友头像")
    /**
     * Methods that return an Array give a one-element array holding the byte-less model.
     */
    override fun heartReminder(otherStr: String, controlStr: String, type: Int, num: Int): Array<BleOrderModel> =
        arrayOf(untraced("健康提醒"))
    override fun setRemind(
        otherStr: String, controlStr: String, type: Int, num: Int, control: Int, hour: Int, minute: Int, repeat: Byte
    ): BleOrderModel = untraced("设置提醒")
    override fun setDrinkWater(
        otherStr: String, controlStr: String, control: Int, startHour: Int, startMin: Int,
        endHour: Int, endMin: Int, interval: Int
    ): Array<BleOrderModel> = arrayOf(untraced("喝水提醒"))
    override fun setSedentaryWarn(
        otherStr: String, controlStr: String, control: Int, startHour: Int, startMinute: Int,
        endHour: Int, endMinute: Int, interval: Int
    ): Array<BleOrderModel> = arrayOf(untraced("久坐提醒"))
    override fun sendBulletState(state: Int, errorCode: Int): BleOrderModel = untraced("弹幕状态")
    override fun setOnTimeMeasure(control: Int): BleOrderModel = untraced("定时测量")
    override fun sendNfcState(state: Int, errorCode: Int): BleOrderModel = untraced("NFC状态")
    override fun sendSleepKey(key: String): BleOrderModel = untraced("睡眠key")
    override fun sendMapNaviDirection(direction: Int): BleOrderModel = untraced("导航方向")
    override fun sendProjectMessageNotification(content: String, title: String): BleOrderModel =
        untraced("项目消息通知")
    override fun sendFriendNameAndDate(
        friendIndex: Int, year: Int, month: Int, day: Int, hour: Int, min: Int, name: String
    ): BleOrderModel = untraced("好友姓名和日期")
    override fun sendFriendAddressAndLocation(data: ByteArray, friendIndex: Int, type: Int): BleOrderModel =
        untraced("好友地址和位置")
    override fun sendFriendImage(imageCrc: Int, packageSize: Long, friendIndex: Int): BleOrderModel =
        untraced("好友图片")
    override fun sendFriendImageData(imageData: ByteArray, packageNo: Int): BleOrderModel = untraced("好友图片数据")
    override fun sendAirPressureAndUV(weatherAllInfo: WeatherAllInfo): BleOrderModel = untraced("气压和紫外线")
    override fun sendAltitudeAndPressure(altitude: Int, weatherInfo: WeatherAllInfo): BleOrderModel =
        untraced("海拔和气压")
    override fun sendCallStatus(status: Int): BleOrderModel = untraced("通话状态")
    override fun sendWeatherSwitch(state: Boolean): BleOrderModel = untraced("天气开关")
    override fun sendAudioBle(open: Boolean): BleOrderModel = untraced("音频蓝牙")
    override fun sendSportData(sportData: SportCacheData): BleOrderModel = untraced("运动数据")
    override fun startZkOta(): BleOrderModel = untraced("中科OTA开始")
    override fun sendZkOtaFix2(): BleOrderModel = untraced("中科OTA修复指令2")
    override fun sendZkOtaFix1(): BleOrderModel = untraced("中科OTA修复指令1")
    override fun sendLocation(bean: LocationBean): BleOrderModel = untraced("发送位置")
    override fun sendMetData(dataList: MutableList<Int>): BleOrderModel = untraced("MET数据")
    override fun sendMapMode(mode: Int): BleOrderModel = untraced("地图模式")
    override fun setSendBodyFatRate(rate: Int, flag: Int, state: Int, fatRate7Integer: Int): BleOrderModel =
        untraced("体脂率")
    override fun setSendMuscleMass(rate: Int, flag: Int, state: Int, muscleMassInteger: Int): BleOrderModel =
        untraced("肌肉量")
    override fun setSendUserinfoRequest(imageCrc: Int, name: String): BleOrderModel = untraced("用户信息请求")
}
