/*
 * Turns device measurement frames, given as lists of integers whose payload starts at index 6,
 * into stored health records. Each save method reads fixed positions, drops readings outside its
 * accepted range, and saves a HealthData record through HiDataManager, stamped with the current
 * time truncated to the minute. Heart rates from the one-key and single measurements also go to
 * handlerHRAbnormal, which reads the device's settings and may store an extra high or low record.
 * The two goal methods write into the stored user and then post a common target event.
 */
package lenovo.sport.module.device.work.dataSync

import java.util.Calendar
import lenovo.sport.common.EventMgr
import lenovo.sport.common.log.LogUtils
import lenovo.sport.common.storage.DeviceSettingDao
import lenovo.sport.common.storage.UserDao
import lenovo.sport.common.utils.DateUtil
import lenovo.sport.commponent.module.data.HealthData
import lenovo.sport.commponent.module.data.HiDataManager
import lenovo.sport.commponent.module.device.EventType
import lenovo.sport.commponent.module.health.HealthWarningListener
import lenovo.sport.module.device.work.DeviceEventMgr

class OldDataSyncProxy {

    private val TAG = "DataSyncMgr"

    /**
     * hr bo bp
     */
    fun saveOnceKey(mac: String, datas: List<Int>) {
        // One-key frames need indices 6 to 9, so a list with fewer than 10 items is ignored. The
        // other methods have no such check and throw if the list is too short.
        if (datas.size < 10)
            return
        val heartRate = datas[6]
        val bloodOxygen = datas[7]
        val systolicPressure = datas[8]
        val diastolicPressure = datas[9]
        LogUtils.i(
            TAG,
            "一键测量:    heartRate = $heartRate    bloodOxygen = $bloodOxygen    systolicPressure = $systolicPressure    diastolicPressure = $diastolicPressure"
        )
        //存储心率
        val currTime = getCurrTime()
        // Each reading is checked and saved on its own with the same timestamp; for example, a
        // payload of 72, 0, 120, 80 saves heart rate and blood pressure but skips oxygen, since 0
        // is below 60.
        if (heartRate > 0) {
            val data =
                HealthData.create(HealthData.DATA_TYPE_HEART, currTime, mac, heartRate)
            HiDataManager.saveData(data)
            // Only heart rate goes through the resting-rate limit check.
            handlerHRAbnormal(mac, currTime, heartRate)
        }
        //保存血氧
        if (bloodOxygen >= 60) {
            val data =
                HealthData.create(HealthData.DATA_TYPE_BO, currTime, mac, bloodOxygen)
            HiDataManager.saveData(data)
        }
        //保存血压
        if (systolicPressure > 0 && diastolicPressure > 0) {
            // createBP takes diastolic before systolic, so the argument order here is the reverse
            // of the frame order.
            val data = HealthData.createBP(
                HealthData.DATA_TYPE_BP, currTime, mac, diastolicPressure, systolicPressure, 0
            )
            HiDataManager.saveData(data)
        }

    }

    /**
     * 解析心率 - 单次
     */
    fun saveSingleHR(mac: String, datas: List<Int>) {
        val heartRate = datas[6]
        LogUtils.i(TAG, "心率 - 单次:$heartRate")
        if (heartRate == 0)
            return
        val currTime = getCurrTime()
        LogUtils.i(TAG, "保存的时间戳:$currTime")
        val data =
            HealthData.create(HealthData.DATA_TYPE_HEART, currTime, mac, heartRate)
        HiDataManager.saveData(data)
        // The event carries the data type so listeners can tell which single reading arrived; of
        // the single measurements, only heart rate and oxygen send one.
        DeviceEventMgr.send(
            EventType.TYPE_SINGLE_DATA,
            HealthData.DATA_TYPE_HEART
        )
        handlerHRAbnormal(mac, currTime, heartRate)
    }

    /**
     * 解析血氧 - 单次
     */
    fun saveSingleBO(mac: String, datas: List<Int>) {
        val bloodOxygen = datas[6]
        LogUtils.i(TAG, "血氧 - 单次:$bloodOxygen")
        if (bloodOxygen < 60)
            return
        val currTime = getCurrTime()
        val data = HealthData.create(HealthData.DATA_TYPE_BO, currTime, mac, bloodOxygen)
        HiDataManager.saveData(data)
        DeviceEventMgr.send(
            EventType.TYPE_SINGLE_DATA,
            HealthData.DATA_TYPE_BO
        )
    }

    fun saveSingleBP(mac: String, datas: List<Int>) {
        val systolicPressure = datas[6]
        val diastolicPressure = datas[7]
        LogUtils.i(
            TAG,
            "血压 - 单次    systolicPressure = $systolicPressure    diastolicPressure = $diastolicPressure"
        )
        // Uses "not zero" rather than "greater than zero", so unlike saveCurrentBP a negative
        // value would still be saved.
        if (systolicPressure != 0 && diastolicPressure != 0) {
            val currTime = getCurrTime()
            val data = HealthData.createBP(
                HealthData.DATA_TYPE_BP, currTime, mac, diastolicPressure, systolicPressure, 0
            )
            HiDataManager.saveData(data)
        }
    }

    fun saveSingleTemperature(mac: String, datas: List<Int>) {
        val temp1 = datas[6]
        val temp2 = datas[7]
        // The two integers are joined as text around a dot: 36 and 5 give 36.5, while 36 and 25
        // give 36.25, so the second value is read as decimal digits, not tenths.
        var temperature: Float = String.format("%s.%s", temp1, temp2).toFloat()
        LogUtils.i(TAG, "体温 - 单次   temp1 = $temp1    temp2 = $temp2")
        // Readings of 50 or more are replaced with 36.5 and still saved rather than dropped.
        if (temperature >= 50)
            temperature = 36.5f
        // A frame of 0 and 0 gives 0.0 and is not saved.
        if (temperature != 0.0f) {
            val currTime = getCurrTime()
            val data = HealthData.create(
                HealthData.DATA_TYPE_TEMPERATURE, currTime, mac, temperature
            )
            HiDataManager.saveData(data)
        }
    }

    /**
     * 解析免疫力 - 单次
     */
    fun saveSingleIMM(mac: String, datas: List<Int>) {
        var immunity = datas[6]
        LogUtils.i(TAG, "免疫力 - 单次:$immunity")
        // Clamped to 100 first; a zero reading is then skipped, so 150 is stored as 100 and 0
        // stores nothing.
        if (immunity > 100)
            immunity = 100
        if (immunity == 0)
            return
        val currTime = getCurrTime()
        val data = HealthData.create(HealthData.DATA_TYPE_IMMUNITY, currTime, mac, immunity)
        HiDataManager.saveData(data)
    }

    /**
     * 解析心率-实时
     */
    fun saveCurrentHR(mac: String, datas: List<Int>) {
        val heartRate = datas[6]
        LogUtils.i(TAG, "心率 - 实时:$heartRate")
        if (heartRate <= 0)
            return
        val currTime = getCurrTime()
        val data = HealthData.create(HealthData.DATA_TYPE_HEART, currTime, mac, heartRate)
        // The saved record is then passed on for a real-time warning check.
        HiDataManager.saveData(data)
        //实时心率的监听
        HealthWarningListener.checkWarningListener(data)
    }

    /**
     * 解析血氧 - 实时
     */
    fun saveCurrentBO(mac: String, datas: List<Int>) {
        val bloodOxygen = datas[6]
        LogUtils.i(TAG, "血氧 - 实时:$bloodOxygen")
        if (bloodOxygen < 60)
            return
        val currTime = getCurrTime()
        val data =
            HealthData.create(HealthData.DATA_TYPE_BO, currTime, mac, bloodOxygen)
        HiDataManager.saveData(data)
    }

    /**
     * 解析血压-实时
     */
    fun saveCurrentBP(mac: String, datas: List<Int>) {
        val systolicPressure = datas[6]
        val diastolicPressure = datas[7]
        LogUtils.i(
            TAG,
            "血压 - 实时    systolicPressure = $systolicPressure    diastolicPressure = $diastolicPressure"
        )
        if (systolicPressure > 0 && diastolicPressure > 0) {
            val currTime = getCurrTime()
            val data = HealthData.createBP(
                HealthData.DATA_TYPE_BP, currTime, mac, diastolicPressure, systolicPressure, 0
            )
            HiDataManager.saveData(data)
        }
    }

    /**
     * 时长目标
     */
    fun saveDuration(datas: List<Int>) {
        // The goal value is stored unchecked; the user is read, changed and saved before the event
        // is posted, so listeners see the new goal.
        val exerciseTime = datas[6]
        val user = UserDao.getUser()
        user.goalExerciseTime = exerciseTime
        UserDao.saveUser(user)
        EventMgr.commonEvent.post(EventMgr.COMMON_TARGET)
    }

    /**
     * 个数目标
     */
    fun saveCount(datas: List<Int>) {
        // Same read, change, save, post order as saveDuration, for the count goal.
        val exerciseCount = datas[6]
        val user = UserDao.getUser()
        user.goalExerciseCount = exerciseCount
        UserDao.saveUser(user)
        EventMgr.commonEvent.post(EventMgr.COMMON_TARGET)
    }

    private fun isSameDay(timestamp: Long): Boolean {
        return DateUtil.isSameDay(
            timestamp.toInt(),
            (System.currentTimeMillis() / 1000).toInt()
        )
    }

    /**
     * 将秒和毫秒置0，返回秒级时间戳
     */
    private fun getCurrTime(): Long {
        val calendar = Calendar.getInstance()
        // Seconds and milliseconds are zeroed, so 10:42:37.512 becomes 10:42:00 and all readings
        // within one minute share a timestamp.
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        return calendar.timeInMillis / 1000
    }

    /**
     *  开启静息心率提醒时，心率达到设置的上限或低于下限则保存一条异常心率记录
     */
    private fun handlerHRAbnormal(mac: String, timestamp: Long, heartRate: Int) {
        val deviceSettingModel = DeviceSettingDao.getDeviceSettingModel(mac)
        // Extra records are only written when the device's resting heart-rate reminder is switched
        // on (value 1).
        if (deviceSettingModel.restingHrNotificationControl == 1) {
            val restingHrNotificationMaxVal = deviceSettingModel.restingHrNotificationMaxVal
            val restingHrNotificationMinVal = deviceSettingModel.restingHrNotificationMinVal
            // A bound of 0 or less disables that side. With max 100 and min 50, a rate of 100 is
            // stored as high, 49 as low, and 50 as neither; the normal heart record is saved by
            // the caller either way.
            if (restingHrNotificationMaxVal > 0 && heartRate >= restingHrNotificationMaxVal) {
                HiDataManager.saveData(
                    HealthData.create(
                        HealthData.DATA_TYPE_HEART_HIGH,
                        timestamp,
                        mac,
                        heartRate
                    )
                )
            }
            if (restingHrNotificationMinVal > 0 && heartRate < restingHrNotificationMinVal) {
                HiDataManager.saveData(
                    HealthData.create(
                        HealthData.DATA_TYPE_HEART_LOW,
                        timestamp,
                        mac,
                        heartRate
                    )
                )
            }
        }
    }
}
