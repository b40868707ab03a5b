/*
 * Decodes packets from a device, identified by its mac, into sport sessions and health records. It
 * passes them to HiDataManager, either as an upload with a result callback or as a local save.
 * Most public methods read the device time from fixed positions of datas: the year as an offset
 * from 2000 at index 6, then month, day, hour and usually minute. A future year is clamped to the
 * current one, getTime turns the fields into epoch seconds, and isIgnore drops records older than
 * the cached retention window. Heart readings also feed handlerHRAbnormal, inertBs and
 * inertPressure, which save extra records of their own. Shared state lives only in CacheManager
 * and the DAOs; saveCurrentStep also writes the latest hourly sport time and count there.
 */
package lenovo.sport.module.device.work.dataSync

import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.TimeUtils
import com.google.gson.Gson
import java.util.Calendar
import lenovo.sport.common.EventMgr
import lenovo.sport.common.base.BaseCallback
import lenovo.sport.common.log.LogUtils
import lenovo.sport.common.network.entity.sport.SportUploadRecordResponse
import lenovo.sport.common.storage.CacheManager
import lenovo.sport.common.storage.DeviceDao
import lenovo.sport.common.storage.DeviceLocalSupports
import lenovo.sport.common.storage.DeviceSettingDao
import lenovo.sport.common.storage.UserDao
import lenovo.sport.common.temp.BleUtil
import lenovo.sport.common.utils.DateUtil
import lenovo.sport.common.utils.NumberUtils
import lenovo.sport.commponent.module.data.HealthConfig
import lenovo.sport.commponent.module.data.HealthData
import lenovo.sport.commponent.module.data.HiDataManager
import lenovo.sport.commponent.module.data.SportData

/**
 * Holds no fields besides TAG, so one instance can serve any device; every method gets the mac and
 * the raw packet per call.
 */
class DataSyncProxy {

    private val TAG = "DataSyncMgr"

    /**
     * Parses a sport session: type at index 5, start time at 6..10, then 2-byte duration, step and
     * kcal fields read from bytes at 11, 13 and 15, distance at 17..18 and an optional average
     * heart rate at 19. The list must have at least 19 entries. The session is uploaded through
     * HiDataManager.uploadSportData and is not saved locally; on result code 0, sportRecordEvent
     * is posted with 0.
     */
    fun saveSport(mac: String, bytes: ByteArray, datas: List<Int>) {  //运动模式3.0
        val type = datas[5]
        val year = 2000 + datas[6]
        val yearNow = Calendar.getInstance().get(Calendar.YEAR)
        // Only the year is clamped; month, day, hour and minute pass through unchanged. For
        // example, datas[6] = 30 gives 2030, which becomes the current year whenever 2030 is still
        // in the future.
        val timestamp = getTime(if (year <= yearNow) year else yearNow,
            datas[7],
            datas[8],
            datas[9],
            datas[10])
        val duration = BleUtil.bytesToInt(BleUtil.subBytes(bytes, 11, 2))
        val step = BleUtil.bytesToInt(BleUtil.subBytes(bytes, 13, 2))
        val kcal = BleUtil.bytesToInt(BleUtil.subBytes(bytes, 15, 2))
        val distanceInteger = datas[17]
        val distanceDecimal = datas[18]
        // Shorter packets end at index 18, so the heart rate defaults to 0 when index 19 is
        // absent.
        val heart = if (datas.size > 19) datas[19] else 0
        // Joins a whole part and a hundredths part into one integer scaled by 1000: integer 3 and
        // decimal 25 give 3 * 1000 + 25 * 10 = 3250.
        var distance = distanceInteger * 1000 + distanceDecimal * 10
        if (type == 22 || type == 46 || type == 47) { //如果是跳绳或者绳风
            distance = 0
        }
        LogUtils.i(TAG,
            "运动模式3.0" + "    type = " + type + "    timestamp = " + timestamp + "    duration = " + duration + "    step = " + step + "    kcal = " + kcal + "    distance = " + distance + "  heart = " + heart)
        // The filter runs after logging, so dropped records still appear in the log.
        if (isIgnore(timestamp)) return
        val user = UserDao.getUser()
        // Without a logged-in user the record is still built with uid 0, and an unknown device
        // gives an empty name.
        val uid = user?.uid ?: 0
        val device = DeviceDao.getDevice(mac)
        val deviceName = device?.name ?: ""
        val sportData = SportData().create(uid,
            mac,
            type,
            timestamp,
            duration,
            step,
            kcal,
            distance,
            deviceName,
            heart)
        // Only sessions with a positive duration and timestamp are uploaded; others are built and
        // then discarded.
        if (duration > 0 && timestamp > 0) {
            HiDataManager.uploadSportData(sportData, object : BaseCallback<SportUploadRecordResponse>() {
                override fun callback(code: Int, t: SportUploadRecordResponse?) {
                    LogUtils.i(TAG, "中科上传单挑新运动数据： $code")
                    if (code == 0) {
                        EventMgr.sportRecordEvent.post(0)
                    }
                }
            })
        }
    }

    /**
     * Handles the current-day totals packet. It takes no time from the packet: the timestamp is
     * the start of the current local hour. Packets with fewer than 17 entries are ignored. The
     * optional hourly sport time and count are cached under sportTime and sportCount before the
     * step check, so they are written even when the step total is 0.
     */
    fun saveCurrentStep(mac: String, bytes: ByteArray, datas: List<Int>) {
        if (datas.size < 17) return
        val calendar = Calendar.getInstance()
        // Milliseconds are not cleared here; the division by 1000 below drops them anyway.
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        val value = calendar.timeInMillis
        val timestamp = value / 1000
        // Step and calorie totals are three-entry big-endian values: datas[6..8] = 0, 1, 44 gives
        // (1 shl 8) + 44 = 300.
        val step = datas[8] + (datas[7] shl 8) + (datas[6] shl 16)
        val kacl = datas[11] + (datas[10] shl 8) + (datas[9] shl 16)
        // Sleep fields come as hours then minutes and are converted to milliseconds: 2 h 30 min
        // gives (2 * 60 + 30) * 60 * 1000 = 9,000,000. These sleep values and soberCount are only
        // logged, not saved.
        val shallowSleep = ((datas[12] * 60 + datas[13]) * 60 * 1000).toLong()
        val deepSleep = ((datas[14] * 60 + datas[15]) * 60 * 1000).toLong()
        val sleepTime = shallowSleep + deepSleep
        val soberCount = datas[16].toLong()
        // The two bytes at 17..18 are read when the list has at least 19 entries.
        val hourSportTime = if (datas.size >= 19) BleUtil.bytesToInt(BleUtil.subBytes(bytes,
            17,
            2)) else 0
        // The count needs index 19, so a list of exactly 19 entries yields a sport time but a
        // count of 0.
        val hourSportCount = if (datas.size > 19) datas[19] else 0
        CacheManager.saveInt("sportTime", hourSportTime)
        CacheManager.saveInt("sportCount", hourSportCount)

        LogUtils.i(TAG,
            "当前计步、卡路里、睡眠值:" + "    step = " + step + "    kacl = " + kacl + "    shallowSleep = " + shallowSleep + "    deepSleep = " + deepSleep + "    sleepTime = " + sleepTime + "    soberCount = " + soberCount + "  time：" + TimeUtils.millis2String(
                timestamp * 1000)+", sportTime: "+hourSportTime+", sportCount: "+hourSportCount)

        // A zero step total saves nothing, which also skips the calories and hourly sport values
        // that would travel with it.
        if (step > 0) {
            val device = DeviceDao.getDevice(mac)
            val deviceName = device?.name ?: ""
            val healthData = HealthData.createStep(HealthData.DATA_TYPE_STEP,
                timestamp,
                mac,
                deviceName,
                step,
                kacl,
                hourSportTime,
                hourSportCount)
            HiDataManager.saveData(healthData)
        }
    }

    /**
     * Saves one sleep segment: start time at indexes 6..10, the sleep kind at 11 and a 2-byte
     * duration from bytes 12..13.
     */
    fun saveSleep(mac: String, bytes: ByteArray, datas: List<Int>) {
        val year = 2000 + datas[6]
        val yearNow = Calendar.getInstance().get(Calendar.YEAR)
        val month = datas[7]
        val day = datas[8]
        val hour = datas[9]
        val min = datas[10]
        val type = datas[11] //low 深度睡眠  high 浅睡
        val duration =
            BleUtil.bytesToInt(BleUtil.subBytes(bytes, 12, 2)) //两个字节
        val timestamp = getTime(if (year <= yearNow) year else yearNow, month, day, hour, min)
        LogUtils.i(TAG,
            "睡眠时间记录：" + "sleepType:" + type + "  sleepDuration:" + duration + "    " + (if (year <= yearNow) year else yearNow) + "-" + month + "-" + day + " " + hour + ":" + min)
        if (isIgnore(timestamp)) return
        // Only durations from 1 to 719 are stored; 0 and values of 720 or more are dropped after
        // being logged.
        if (duration in 1..719) {
            val device = DeviceDao.getDevice(mac)
            val deviceName = device?.name ?: ""
            val healthData = HealthData.createSleep(HealthData.DATA_TYPE_SLEEP,
                timestamp,
                mac,
                deviceName,
                type,
                duration)
            HiDataManager.saveData(healthData)
        }
    }

    /**
     * Turns one hourly measurement packet into up to seven records and saves them together in one
     * saveData call: step, heart, oxygen, blood pressure, derived pressure, hourly sport time and
     * hourly sport count. A heart reading also triggers handlerHRAbnormal and inertBs, which save
     * on their own. The packet has no minute, so every record sits on the hour. Step and sport
     * activity records are moved back one hour.
     */
    fun hourlyMeasure1(mac: String, bytes: ByteArray, datas: List<Int>) {
        LogUtils.i(TAG, "-->>data: ${Gson().toJson(datas)}")
        val year = 2000 + datas[6]
        val yearNow = Calendar.getInstance().get(Calendar.YEAR)

        val month = datas[7]
        val day = datas[8]
        val hour = datas[9]
        // 整点测量：年、月、日、时、分、步数（3 字节）、卡路里（3 字节）、心率、血氧、收缩压、舒张压（各 1 字节），保 留字节（1 字节）
        val step = datas[12] + (datas[11] shl 8) + (datas[10] shl 16) // 步数
        val kacl = datas[15] + (datas[14] shl 8) + (datas[13] shl 16) //卡路里

        val heart = datas[16] // 心率
        val bloodOxygen = datas[17] // 血氧
        val max = datas[18] // 收缩压
        val min = datas[19] // 舒张压
        // Maps heart rate to a pressure value. Above 139 gives 99, below 40 gives 0, 40 to 79
        // subtracts 30, and 80 to 139 subtracts 40. For example, 72 gives 42 and 100 gives 60.
        // inertPressure uses the same mapping.
        val fatigue: Int = when {
            heart > 139 -> 99
            heart < 40 -> 0
            heart <= 79 -> {
                heart - 30
            }
            else -> {
                heart - 40
            }
        }

        // The two bytes at 25..26 are read only when bytes has more than 26 entries; otherwise the
        // value is 0.
        val hourSportTime = if (bytes.size > 26) BleUtil.bytesToInt(BleUtil.subBytes(bytes,
            25,
            2)) else 0
        val hourSportCount = if (datas.size > 27) datas[27] else 0
        // Start of the reported hour. The heart, oxygen, blood pressure and pressure blocks below
        // each recompute this same value.
        val timestamp = getTime(if (year <= yearNow) year else yearNow, month, day, hour, 0)
        LogUtils.i(TAG,
            "整点测量:" + "    步数:" + step + "    卡路里:" + kacl + "    心率:" + heart + "    血氧:" + bloodOxygen + "     收缩压" + max + "舒张压" + min + "    压力：" + fatigue + "     " + (if (year <= yearNow) year else yearNow) + "-" + month + "-" + day + " " + hour+" hourSportTime: "+hourSportTime+" hourSportCount: "+hourSportCount)

        if (isIgnore(timestamp)) return
        val list = ArrayList<HealthData>()


        if (step > 0) {
            val time = getTime(if (year <= yearNow) year else yearNow, month, day, hour, 0)
            // 步数记到上一个小时
            val timeStamp = DateUtil.addHour(time, -1)
            LogUtils.i(TAG,
                "整点测量步数格式化时间: ${
                    DateUtil.toString(timeStamp * 1000,
                        "yyyy-MM-dd HH:mm:ss")
                }")
            val device = DeviceDao.getDevice(mac)
            val deviceName = device?.name ?: ""

            // This createStep call carries no hourly sport values; those get their own records
            // further down.
            list.add(HealthData.createStep(HealthData.DATA_TYPE_STEP,timeStamp, mac, deviceName, step, kacl))

        }

        if (heart > 0) {
            val time = getTime(if (year <= yearNow) year else yearNow, month, day, hour, 0)
            val healthData = HealthData.create(HealthData.DATA_TYPE_HEART, time, mac, heart)
            list.add(healthData)
            // The abnormal-rate records and the blood sugar insert are saved immediately, before
            // the list below is saved.
            handlerHRAbnormal(mac, time, heart)
            // fromHourTime is only logged by inertBs. Because this time has minute 0, inertBs
            // always passes its minute check here.
            inertBs(time, mac, true)
        }
        // Oxygen values of 60 or below are treated as no reading, the same rule saveMeasureBO
        // uses.
        if (bloodOxygen > 60) {
            val time = getTime(if (year <= yearNow) year else yearNow, month, day, hour, 0)
            val healthData = HealthData.create(HealthData.DATA_TYPE_BO, time, mac, bloodOxygen)
            list.add(healthData)
        }

        // createBP takes the diastolic value before the systolic one, so min is passed ahead of
        // max.
        if (max > 0 && min > 0) {
            val time = getTime(if (year <= yearNow) year else yearNow, month, day, hour, 0)
            val healthData = HealthData.createBP(HealthData.DATA_TYPE_BP,
                time,
                mac,
                min,
                max,
                0)
            list.add(healthData)
        }

        // The heart-derived pressure is stored only for devices without native pressure support;
        // supported devices send their own values through savePressure.
        if (fatigue > 0 && !DeviceLocalSupports.isSupportPressure(mac)) {
            val time = getTime(if (year <= yearNow) year else yearNow, month, day, hour, 0)
            val healthData = HealthData.create(HealthData.DATA_TYPE_PRESSURE, time, mac, fatigue)
            list.add(healthData)
        }

        if (hourSportTime > 0) {
            val time = getTime(if (year <= yearNow) year else yearNow, month, day, hour, 0)
            val timeStamp = DateUtil.addHour(time, -1)
            LogUtils.i(TAG,
                "整点测量锻炼时长: ${
                    DateUtil.toString(timeStamp * 1000,
                        "yyyy-MM-dd HH:mm:ss")
                }")
            val device = DeviceDao.getDevice(mac)
            val deviceName = device?.name ?: ""

            list.add(HealthData.createHourSportDuration(HealthData.DATA_TYPE_SPORT_DURATION,timeStamp, mac, deviceName, hourSportTime))

        }

        if (hourSportCount > 0) {
            val time = getTime(if (year <= yearNow) year else yearNow, month, day, hour, 0)
            val timeStamp = DateUtil.addHour(time, -1)
            LogUtils.i(TAG,
                "整点测量活动次数: ${
                    DateUtil.toString(timeStamp * 1000,
                        "yyyy-MM-dd HH:mm:ss")
                }")
            val device = DeviceDao.getDevice(mac)
            val deviceName = device?.name ?: ""

            list.add(HealthData.createHourSportCount(HealthData.DATA_TYPE_SPORT_COUNT,timeStamp, mac, deviceName, hourSportCount))

        }
        // An empty list means no field passed its check, so no save is made.
        if (list.size > 0) {
            HiDataManager.saveData(list)
        }
    }

    /**
     * Handles the hourly temperature and immunity packet. Each value becomes a separate record at
     * the start of the reported hour.
     */
    fun hourlyMeasure2(mac: String, datas: List<Int>) {
        val year = 2000 + datas[6]
        val yearNow = Calendar.getInstance().get(Calendar.YEAR)
        val month = datas[7]
        val day = datas[8]
        val hour = datas[9]
//        免疫力
        var imm = datas[10]
        if (imm > 100) {
            imm = 100
        }
        val temperatureInteger = datas[11] // 体温整数
        val temperatureDecimal = datas[12] // 体温小数

        val timestamp = getTime(if (year <= yearNow) year else yearNow, month, day, hour, 0)
        LogUtils.i(TAG,
            "整点测量体温、免疫力:" + "    免疫力:" + imm + "    体温整数:" + temperatureInteger + "    体温小数:" + temperatureDecimal + "    " + (if (year <= yearNow) year else yearNow) + "-" + month + "-" + day + " " + hour)

        if (isIgnore(timestamp)) return
        // Temperature is rebuilt by joining the two entries as text. For example, 36 and 5 give
        // 36.5, while 36 and 15 give 36.15.
        val temperatureFormat = "%s.%s".format(temperatureInteger, temperatureDecimal) //体温格式化
        var temp = temperatureFormat.toFloat()
        // Values of 50 or more are replaced by 36.5 instead of being dropped.
        if (temp >= 50) {
            temp = 36.5f
        }
        // Entries 0 and 0 give 0.0, which is not stored.
        if (temp != 0f) {
            val healthDatas =
                HealthData.create(HealthData.DATA_TYPE_TEMPERATURE, timestamp, mac, temp)
            HiDataManager.saveData(healthDatas)
        }

        if (imm != 0) {
            val healthDatas =
                HealthData.create(HealthData.DATA_TYPE_IMMUNITY, timestamp, mac, imm)
            HiDataManager.saveData(healthDatas)
        }

    }

    /**
     * Saves a heart rate measured on demand at its exact minute. It then runs the abnormal-limit
     * check and adds derived blood sugar and pressure records.
     */
    fun saveMeasureHR(mac: String, datas: List<Int>) {
        val year = 2000 + datas[6]
        val yearNow = Calendar.getInstance().get(Calendar.YEAR)
        val month = datas[7]
        val day = datas[8]
        val hour = datas[9]
        val min = datas[10]

        val timestamp = getTime(if (year <= yearNow) year else yearNow, month, day, hour, min)
        val heartRate = datas[11]
        LogUtils.i(TAG,
            "心率 - 用户在手环点击测量返回来的数据:" + heartRate + "    " + (if (year <= yearNow) year else yearNow) + "-" + month + "-" + day + " " + hour + ":" + min)
        if (isIgnore(timestamp)) return
        if (heartRate != 0) {
            val healthData =
                HealthData.create(HealthData.DATA_TYPE_HEART, timestamp, mac, heartRate)
            HiDataManager.saveData(healthData)
            handlerHRAbnormal(mac, timestamp, heartRate)

            // This time can carry minutes, unlike the hourly path, so inertBs may skip it or move
            // it to the next hour.
            inertBs(timestamp, mac, false)

            // inertPressure returns at once for devices with native pressure support; otherwise it
            // stores its value at the start of the hour.
            inertPressure(timestamp,mac,heartRate)

        }
    }

    /**
     * Saves an on-demand blood oxygen reading. The year clamp here is written out but gives the
     * same result as the inline clamp in the other methods.
     */
    fun saveMeasureBO(mac: String, datas: List<Int>) {
        var year = 2000 + datas[6]
        val yearNow = Calendar.getInstance().get(Calendar.YEAR)
        if (year > yearNow) {
            year = yearNow
        }
        val month = datas[7]
        val day = datas[8]
        val hour = datas[9]
        val min = datas[10]
        val timestamp = getTime(year, month, day, hour, min)
        val bloodOxygen = datas[11]
            LogUtils.i(TAG,
                "血氧 - 用户在手环点击测量返回来的数据:" + bloodOxygen + "    " + year + "-" + month + "-" + day + " " + hour + ":" + min)
        if (isIgnore(timestamp)) return
        // Same threshold as the hourly path: values of 60 or below are dropped.
        if (bloodOxygen > 60) {
            val healthData =
                HealthData.create(HealthData.DATA_TYPE_BO, timestamp, mac, bloodOxygen)
            HiDataManager.saveData(healthData)
        }

    }

    /**
     * Systolic comes at index 11 and diastolic at 12. Both must be non-zero, and createBP receives
     * diastolic first.
     */
    fun saveMeasureBP(mac: String, datas: List<Int>) {
        val year = 2000 + datas[6]
        val yearNow = Calendar.getInstance().get(Calendar.YEAR)
        val month = datas[7]
        val day = datas[8]
        val hour = datas[9]
        val min = datas[10]
        val timestamp = getTime(if (year <= yearNow) year else yearNow, month, day, hour, min)
        val systolicPressure = datas[11]
        val diastolicPressure = datas[12]

        LogUtils.i(TAG,
            "血压 - 用户在手环点击测量返回来的数据:收缩压" + systolicPressure + "舒张压" + diastolicPressure + "    " + (if (year <= yearNow) year else yearNow) + "-" + month + "-" + day + " " + hour + ":" + min)
        if (isIgnore(timestamp)) return
        if (systolicPressure != 0 && diastolicPressure != 0) {
            val healthData =
                HealthData.createBP(HealthData.DATA_TYPE_BP, timestamp, mac, diastolicPressure, systolicPressure, 0)
            HiDataManager.saveData(healthData)
        }

    }

    /**
     * Uses the same temperature rules as hourlyMeasure2: the parts are joined as text, 50 or more
     * becomes 36.5, and 0.0 is skipped.
     */
    fun saveMeasureTemperature(mac: String, datas: List<Int>) {
        val year = 2000 + datas[6]
        val yearNow = Calendar.getInstance().get(Calendar.YEAR)
        val month = datas[7]
        val day = datas[8]
        val hour = datas[9]
        val min = datas[10]
        val timestamp = getTime(if (year <= yearNow) year else yearNow, month, day, hour, min)
        val temperatureInt = datas[11]
        val temperatureDec = datas[12]

            LogUtils.i(TAG,
                "体温 - 用户在手环点击测量返回来的数据:体温整数" + temperatureInt + "体温小数" + temperatureDec + "    " + (if (year <= yearNow) year else yearNow) + "-" + month + "-" + day + " " + hour + ":" + min)
        if (isIgnore(timestamp)) return
        val temperatureFormat = "%s.%s".format(temperatureInt, temperatureDec) //体温格式化
        //保存体温值
        var temp = temperatureFormat.toFloat()
        if (temp >= 50) {
            temp = 36.5f
        }
        if (temp != 0f) {
            val healthData =
                HealthData.create(HealthData.DATA_TYPE_TEMPERATURE, timestamp, mac, temp)
            HiDataManager.saveData(healthData)
        }

    }

    /**
     * Saves an on-demand immunity value capped at 100; 0 is not stored.
     */
    fun saveMeasureIMM(mac: String, datas: List<Int>) {
        val year = 2000 + datas[6]
        val yearNow = Calendar.getInstance().get(Calendar.YEAR)
        val month = datas[7]
        val day = datas[8]
        val hour = datas[9]
        val min = datas[10]
        val timestamp = getTime(if (year <= yearNow) year else yearNow, month, day, hour, min)
        var immunity = datas[11]
        if (immunity > 100) {
            immunity = 100
        }

            LogUtils.i(TAG,
                "免疫力 - 用户在手环点击测量返回来的数据:" + immunity + "    " + (if (year <= yearNow) year else yearNow) + "-" + month + "-" + day + " " + hour + ":" + min)
        if (isIgnore(timestamp)) return
        if (immunity != 0) {
            val healthData =
                HealthData.create(HealthData.DATA_TYPE_IMMUNITY, timestamp, mac, immunity)
            HiDataManager.saveData(healthData)
        }


    }

    /**
     * Only devices with native pressure support store these values; for other devices, pressure
     * comes from heart rate via hourlyMeasure1 and inertPressure. Non-positive values are dropped.
     */
    fun savePressure(mac: String, datas: List<Int>) {
        if (!DeviceLocalSupports.isSupportPressure(mac)) return
        // Index 11 is the last one read, so 12 entries is the minimum.
        if (datas.size < 12) return
        var year = 2000 + datas[6]
        val yearNow = Calendar.getInstance().get(Calendar.YEAR)
        if (year > yearNow) {
            year = yearNow
        }
        val month = datas[7]
        val day = datas[8]
        val hour = datas[9]
        val min = datas[10]
        val value = datas[11]
        LogUtils.i(TAG, "压力数据: $year-$month-$day $hour:$min = $value")
        val timestamp = getTime(year, month, day, hour, min)

        if (isIgnore(timestamp)) return
        if (value <= 0) return

        val healthData = HealthData.create(HealthData.DATA_TYPE_PRESSURE, timestamp, mac, value)
        HiDataManager.saveData(healthData)
    }

    /**
     * Adds a generated blood sugar record for the device at a time derived from a heart reading.
     * Times with a non-zero minute below 50 are skipped, and minutes of 50 or more move to the
     * next whole hour. The value is drawn at random from a range chosen by hour. The range narrows
     * to within 0.5 of the latest Phone-sourced blood sugar record when that record is from the
     * same day and from an earlier hour of the same period.
     */
    private fun inertBs(time: Long, mac: String, fromHourTime: Boolean) {
        LogUtils.i(TAG,
            "inertBs== start time: $time  :${TimeUtils.millis2String(time * 1000)}  :fromHourTime:$fromHourTime")
//        根据上传时间插入血糖，需整点 50 分之后才插入
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = time * 1000
        val hour = calendar[Calendar.HOUR_OF_DAY]
        val min = calendar[Calendar.MINUTE]

        LogUtils.i(TAG, "inertBs== hour : $hour, min: $min")

        var finalLyTime = time

        // A minute of exactly 0 keeps the time unchanged.
        if (min != 0) {
            if (min < 50) {
//                分钟小于50，就 不插血糖值
                return
            } else {
//                分钟大于50 ，转成下整点
                calendar[Calendar.MINUTE] = 60
                // Calendar rolls minute 60 into the next hour, so 10:52 becomes 11:00 with the
                // original seconds kept. hour still holds 10, so the range below is chosen for 10.
                finalLyTime = calendar.timeInMillis / 1000
            }
        }

        LogUtils.i(TAG, "inertBs== finalLyTime : $finalLyTime")


        // With limit 1, the callback gets at most one record for the mac Phone between epoch 0 and
        // now.
        val configBuilder = HealthConfig.Builder(HealthData.DATA_TYPE_BS)
            .setStartTime(0)
            .setEndTime(System.currentTimeMillis() / 1000)
            .setLimit(1)
            .setMac("Phone")
        HiDataManager.queryData(configBuilder.build(), object : BaseCallback<List<HealthData>>() {
            override fun callback(code: Int, data: List<HealthData>) {
//                拿到血糖最新一条数据，查看插入值
                var max = 7.0
                if (hour > 8) {
                    if (hour !in 11..12 && hour !in 16..18) max = 10.0
                }
                var min = 4.4

                if (CollectionUtils.isNotEmpty(data)) {
                    val healthData = data[0]
                    val instance = Calendar.getInstance()
                    instance.timeInMillis = healthData.time * 1000L
                    val hourRange = instance[Calendar.HOUR_OF_DAY]
                    // getRangeMax returns the last hour of the period containing the stored
                    // record's hour.
                    val rangeMax = getRangeMax(hourRange)

                    val needCheckRange =
                        DateUtil.isSameDay(finalLyTime.toInt(), healthData.time.toInt())
                    if (needCheckRange) {
                        // The narrow range applies when hour is after the stored hour and no later
                        // than the end of its period. For example, a stored 5.6 at hour 9 with
                        // hour 10 gives 5.1..6.1, while hour 9 itself keeps the default.
                        if (hour in hourRange + 1..rangeMax) {
                            //同一个时间段：在最新血糖值上下0.5 内
                            LogUtils.i(TAG, "inertBs in time range")

                            min = healthData.valueF - 0.5

                            max = healthData.valueF + 0.5
                        }
                    }

                }
                LogUtils.i(TAG, "inertBs max: $max min: $min")
                // Math.random lies in [0, 1), so the raw value runs from min up to, but not
                // including, max before it is formatted.
                val randomValue = Math.random() * (max - min) + min
                val value = NumberUtils.formatNumber(randomValue, 1)
                LogUtils.i(TAG, "inertBs value: $value")
                // Stored under the device mac at finalLyTime, not under the Phone mac used for the
                // query.
                val healthDatas = HealthData.create(HealthData.DATA_TYPE_BS, finalLyTime, mac, value)
                HiDataManager.saveData(healthDatas)
            }
        })

    }

    /**
     * Derives pressure from an on-demand heart rate using hourlyMeasure1's mapping, only for
     * devices without native pressure support. The value is stored at the start of that hour. For
     * example, 95 at 14:37 gives 55 stored at 14:00.
     */
    private fun inertPressure(time: Long, mac: String, heartRate: Int) {
        if (DeviceLocalSupports.isSupportPressure(mac)) return
        LogUtils.i(TAG,"inertPressure time: $time  :${TimeUtils.millis2String(time * 1000)}  ,heartRate: $heartRate")
        val value = when {
            heartRate > 139 -> 99
            heartRate < 40 -> 0
            heartRate <= 79 -> {
                heartRate - 30
            }
            else -> {
                heartRate - 40
            }
        }

        // Every rate of 40 or more gives a positive value (40 gives 10); rates below 40 store
        // nothing.
        if (value>0){
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = time * 1000L
            calendar.set(Calendar.MINUTE,0)
            calendar.set(Calendar.SECOND,0)
            calendar.set(Calendar.MILLISECOND,0)
            val t = calendar.timeInMillis / 1000
            LogUtils.i(TAG,"inertPressure t: $t  :${TimeUtils.millis2String(t*1000)}, fatigue: $value")
            val healthData = HealthData.create(HealthData.DATA_TYPE_PRESSURE, t, mac, value)
            HiDataManager.saveData(healthData)
        }
    }


    /**
     * 时间是否为今天
     */
    private fun isSameDay(timestamp: Long): Boolean {
        val timeNow = (System.currentTimeMillis() / 1000).toInt()
        return DateUtil.isSameDay(timestamp.toInt(), timeNow)
    }

    /**
     * Builds local-time epoch seconds with seconds and milliseconds cleared, converting the
     * 1-based month to Calendar's 0-based field. Calendar is lenient by default, so out-of-range
     * fields roll over instead of failing: day 32 of month 1 becomes February 1.
     */
    private fun getTime(year: Int, month: Int, day: Int, hour: Int, min: Int): Long {
        val instance = Calendar.getInstance()
        instance[Calendar.YEAR] = year
        instance[Calendar.MONTH] = month - 1
        instance[Calendar.DAY_OF_MONTH] = day
        instance[Calendar.HOUR_OF_DAY] = hour
        instance[Calendar.MINUTE] = min
        instance[Calendar.SECOND] = 0
        instance[Calendar.MILLISECOND] = 0
        return instance.timeInMillis / 1000
    }


    /**
     * Runs only when the device's resting heart rate notification control is 1. It saves a high
     * record for rates at or above the max and a low record for rates below the min, and a limit
     * of 0 or less switches that side off. For example, with max 100 and min 50, 100 is high, 50
     * is neither, and 49 is low.
     */
    private fun handlerHRAbnormal(mac: String, timestamp: Long, heartRate: Int) {
        val model = DeviceSettingDao.getDeviceSettingModel(mac)
        if (model.restingHrNotificationControl == 1) {
            val max = model.restingHrNotificationMaxVal
            val min = model.restingHrNotificationMinVal
            if (max > 0 && heartRate >= max) {
                HiDataManager.saveData(HealthData.create(HealthData.DATA_TYPE_HEART_HIGH,
                    timestamp,
                    mac,
                    heartRate))
            }

            if (min > 0 && heartRate < min) {
                HiDataManager.saveData(HealthData.create(HealthData.DATA_TYPE_HEART_LOW,
                    timestamp,
                    mac,
                    heartRate))
            }
        }
    }

    /**
     * Extends saveSport with optional skipping and stretch fields. Each field is read only when
     * the list is long enough and is 0 otherwise, so one handler accepts any packet of 19 entries
     * or more.
     */
    fun saveSportSB(mac: String, bytes: ByteArray, datas: List<Int>) {
        val type = datas[5]
        val year = 2000 + datas[6]
        val yearNow = Calendar.getInstance().get(Calendar.YEAR)
        val timestamp = getTime(if (year <= yearNow) year else yearNow,
            datas[7],
            datas[8],
            datas[9],
            datas[10]) //开始时间（6字节）

        val duration =
            BleUtil.bytesToInt(BleUtil.subBytes(bytes, 11, 2)) // 运动时长（2字节）
        val step = BleUtil.bytesToInt(BleUtil.subBytes(bytes, 13, 2)) // 步数（2字节）
        val kcal = BleUtil.bytesToInt(BleUtil.subBytes(bytes, 15, 2)) // 卡路里（2字节）

        val valueInteger = datas[17] // 距离（最高位1字节，代表公里）
        val valueDecimal = datas[18] // 距离（最低位1字节，代表公里）
        val heart = if (datas.size >= 20) datas[19] else 0 // 平均心率（1字节，数值）
        // Each 2-byte field at offset n is read when the size is at least n + 2; skipCount at
        // 20..21, for example, needs 22 entries.
        val skipCount = if (datas.size >= 22) BleUtil.bytesToInt(BleUtil.subBytes(bytes,
            20,
            2)) else 0
        val skipStopCount = if (datas.size >= 24) BleUtil.bytesToInt(BleUtil.subBytes(bytes,
            22,
            2)) else 0
        val skipComboCount = if (datas.size >= 26) BleUtil.bytesToInt(BleUtil.subBytes(bytes,
            24,
            2)) else 0 //最大连续跳绳次数（2字节）低
        val skipMaxCount = if (datas.size >= 28) BleUtil.bytesToInt(BleUtil.subBytes(bytes,
            26,
            2)) else 0 //赛博跳绳最大跳绳次数（2字节）低
        // paddleFrequency is a single entry at index 29, so it needs 30 entries.
        val paddleFrequency = if (datas.size >= 30) datas[29] else 0 //赛博跳绳平均拍频
        // The two bytes at 30..31 are read when the size is at least 32.
        val pullTime = if (datas.size >= 32) BleUtil.bytesToInt(BleUtil.subBytes(bytes,
            30,
            2)) else 0 //腿部拉伸65  S
        val collectionTime = if (datas.size >= 34) BleUtil.bytesToInt(BleUtil.subBytes(bytes,
            32,
            2)) else 0 //蝴蝶式采集48  S

        // 赛博跳绳运动模式
        LogUtils.i(TAG, "--> value: $valueInteger   $valueDecimal")
        // Same distance rule as saveSport: whole part times 1000 plus hundredths times 10, forced
        // to 0 for types 22, 46 and 47.
        var distance = valueInteger * 1000 + valueDecimal * 10
        if (type == 22 || type == 46 || type == 47) { //如果是跳绳或者绳风
            distance = 0
        }

        LogUtils.i(TAG,
            "赛博运动  type= " + type + ", timestamp= " + timestamp + ", duration= " + duration + ", step= " + step + ", kcal= " + kcal + ", distance= " + distance + ", heart= " + heart + ", skipCount= " + skipCount + ", skipStopCount= " + skipStopCount + ", skipComboCount= " + skipComboCount + ", skipMaxCount= " + skipMaxCount + ", paddleFrequency= " + paddleFrequency + ", pullTime= " + pullTime + ", collectionTime= " + collectionTime)

        if (isIgnore(timestamp)) return
        val user = UserDao.getUser()
        val uid = user?.uid ?: 0
        val device = DeviceDao.getDevice(mac)
        val deviceName = device?.name ?: ""
        val sportData = SportData().create(uid,
            mac,
            type,
            timestamp,
            duration,
            step,
            kcal,
            distance,
            deviceName,
            heart,
            skipCount,
            skipStopCount,
            skipComboCount,
            skipMaxCount,
            paddleFrequency,
            pullTime,
            collectionTime)
        // Uploaded under the same conditions as saveSport, and posts the same event on result code
        // 0.
        if (duration > 0 && timestamp > 0) {
            HiDataManager.uploadSportData(sportData, object : BaseCallback<SportUploadRecordResponse>() {
                override fun callback(code: Int, t: SportUploadRecordResponse?) {
                    LogUtils.i(TAG, "赛博上传单挑新运动数据： $code")
                    if (code == 0) {
                        EventMgr.sportRecordEvent.post(0)
                    }
                }
            })
        }

    }

    /**
     * Returns true for timestamps before the start of today minus the number of days cached under
     * old_file_health, which is 7 when unset. With 7, a record from 7 days ago at any hour is kept
     * and one from 8 days ago is dropped.
     */
    private fun isIgnore(timestamp: Long): Boolean {
        val old = CacheManager.getInt("old_file_health",7)
        val dayStartTime = DateUtil.getDayStartTime()
        return timestamp < DateUtil.addDay(dayStartTime*1000,-old)/1000
    }

    /**
     * 根据时间获取同一个时间段的最大时间
     */
    private fun getRangeMax(hour: Int) = when (hour) {
        in 0..8 -> {
            // Periods are 0..8, 9..10, 11..12, 13..15, 16..18, 19..21 and 22 upward, each mapped
            // to its last hour.
            8
        }
        in 9..10 -> {
            10
        }
        in 11..12 -> {
            12
        }
        in 13..15 -> {
            15
        }
        in 16..18 -> {
            18
        }
        in 19..21 -> {
            21
        }
        else -> {
            // Hours 22 and 23 return 24, so a stored reading at 22 lets hour 23 fall into the
            // narrow range.
            24
        }
    }
}
