/*
 * Records steps counted by the phone as hourly health data. startRecordStep registers a
 * step-counter listener and, if present, an accelerometer listener. Step events pass through a
 * one-second throttle and reach recordStep, which also reads the accelerometer's last-motion time.
 * Because the step counter reports a cumulative total, recordStep stores only the difference from
 * a per-day baseline kept in CacheManager and then moves the baseline forward. State lives in the
 * object's fields and is shared by the listeners and recordStep.
 */
package lenovo.sport.module.device.features

import android.Manifest
import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Build

import lenovo.sport.common.base.BaseApplication
import lenovo.sport.common.log.LogUtils
import lenovo.sport.common.permissions.PermissionsManager
import lenovo.sport.common.storage.CacheManager
import lenovo.sport.common.storage.UserDao
import lenovo.sport.common.utils.DateUtil
import lenovo.sport.common.utils.UserDataCalculate
import lenovo.sport.commponent.module.data.HealthData
import lenovo.sport.commponent.module.data.HiDataManager

object PhoneStepManager {
    /**
     * Milliseconds; recordStep skips any reading within this gap after the last saved record.
     */
    private const val RECORD_INTERVAL = 3 * 1000
    private const val TAG = "PhoneStepManager"
    /**
     * The key is suffixed with a yyMMdd date, so each day keeps its own baseline.
     */
    private const val CACHE_KEY = "phone_day_first_step_"
    /**
     * Updated only when a positive step difference is saved.
     */
    private var recordTime = 0L
    private val mStepCounter = MyStepCounter()
    private val mAccelerometer = MyAccelerometer()

    /**
     * Set only by the step listener registration result, so once registration succeeds, later
     * calls return early.
     */
    private var isOpenStep = false
    /**
     * When false, recordStep skips the motion check entirely.
     */
    private var isOpenAcc = false

    private var isClose = true

    /**
     * 开始记录步数
     */
    fun startRecordStep() {
        // While isClose is true, nothing is registered.
        if (isClose) {
            return
        }

        if (isOpenStep) {
            LogUtils.i(TAG, "startRecordStep isOpenSuccess = true")
            return
        }
        // From Android 10 on, the step counter needs the ACTIVITY_RECOGNITION runtime permission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && !PermissionsManager.checkPermission(
                Manifest.permission.ACTIVITY_RECOGNITION
            )
        ) {
            LogUtils.w(TAG, "startRecordStep not permissions")
            return
        }
        val sensorManager = BaseApplication.getContext().getSystemService(
            Context.SENSOR_SERVICE
        ) as SensorManager
        val countSensor = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER)
        if (countSensor == null) {
            LogUtils.w(TAG, "startRecordStep countSensor is null")
            return
        }
        // registerListener returns false on failure, which leaves later calls free to retry.
        isOpenStep = sensorManager.registerListener(
            mStepCounter,
            countSensor,
            SensorManager.SENSOR_DELAY_FASTEST
        )
        LogUtils.i(TAG, "startRecordStep isOpenStep: " + isOpenStep)

        // A missing accelerometer only disables the motion check and does not stop step recording.
        val accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
        isOpenAcc = if (accelerometer != null) {
            sensorManager.registerListener(
                mAccelerometer,
                accelerometer,
                SensorManager.SENSOR_DELAY_NORMAL
            ).also { LogUtils.w(TAG, "startRecordStep isOpenAcc: $it") }
        } else {
            LogUtils.w(TAG, "startRecordStep accelerometer is null")
            //设备没有加速度传感器
            false
        }
    }

    private class MyStepCounter : SensorEventListener {
        private var lastTime = 0L
        override fun onSensorChanged(event: SensorEvent) {
            if (event.sensor.type != Sensor.TYPE_STEP_COUNTER) {
                return
            }
            event.values ?: return
            if (event.values.isEmpty()) {
                return
            }
            val count = event.values[0].toInt()
            val nowTime = System.currentTimeMillis()
            // lastTime moves on every event, so a reading reaches recordStep only after a pause of
            // over one second; for events at 0, 0.5 and 1.0 s, only the first one passes.
            if (nowTime - lastTime > 1 * 1000) {
                LogUtils.i(TAG, "Sensor step: $count")
                recordStep(count)
            }
            lastTime = nowTime
        }

        override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
        }
    }

    private class MyAccelerometer : SensorEventListener {
        /**
         * recordStep reads this time, which stays at 0 until the first strong reading.
         */
        var lastTime = 0L
        override fun onSensorChanged(event: SensorEvent) {
            if (event.sensor.type != Sensor.TYPE_ACCELEROMETER) {
                return
            }
            event.values ?: return
            if (event.values.isEmpty()) {
                return
            }
            val x = event.values[0]
            val y = event.values[1]
            // Only positive x or y values above 5 m/s² count as movement; z is ignored.
            if (x > 5 || y > 5) {
                lastTime = System.currentTimeMillis()
            }
        }

        override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
        }
    }

    private fun recordStep(step: Int) {
        if (!UserDao.hasLogin()) {
            LogUtils.i(TAG, "user is need to login")
            return
        }
        // If the last strong motion was 6 s ago, the reading is dropped and the baseline is left
        // unchanged.
        if (isOpenAcc && System.currentTimeMillis() - mAccelerometer.lastTime > 5 * 1000) {
            LogUtils.i(TAG, "加速度传感器运动时间相差超5s 判断手机当前未动")
            return
        }
        if (System.currentTimeMillis() - recordTime <= RECORD_INTERVAL) {
            return
        }
        val lastStep = getDayLastStep()
        // A stored 0 is treated as having no baseline yet, so the current cumulative reading
        // becomes today's baseline and no steps are recorded.
        if (lastStep == 0) {
            LogUtils.i(TAG, "recordStep first step: $step")
            saveDayLastStep(step)
            return
        }
        // With a baseline of 5000 and a reading of 5120, count is 120, which is saved as steps,
        // and 5120 becomes the new baseline.
        val count = step - lastStep
        // The counter fell below the baseline, as when the cumulative total restarts, so the
        // baseline is reset without recording anything.
        if (count < 0) {
            LogUtils.i(TAG, "count < 0 reset day step $step")
            saveDayLastStep(step)
            return
        }
        if (count == 0) {
            return
        }
        LogUtils.i(TAG, "preStep: $lastStep, currStep: $step, count: $count")
        recordTime = System.currentTimeMillis()
        saveDayLastStep(step)
        // The record is placed in the hour section of the current time in seconds, and its
        // calories are derived from the step difference.
        val healthData = HealthData.createStep(
            HealthData.DATA_TYPE_STEP, DateUtil.timeHourSection(System.currentTimeMillis() / 1000),
            "Phone", "Phone", count, UserDataCalculate.getKcal(count).toInt()
        )
        HiDataManager.saveData(healthData)
    }

    private fun saveDayLastStep(step: Int) {
        // The date comes from the current time, so the first reading after midnight finds a new
        // key with no baseline.
        val key = CACHE_KEY + DateUtil.toString(System.currentTimeMillis(), "yyMMdd")
        CacheManager.saveInt(key, step)
    }

    private fun getDayLastStep(): Int {
        val key = CACHE_KEY + DateUtil.toString(System.currentTimeMillis(), "yyMMdd")
        return CacheManager.getInt(key)
    }
}
