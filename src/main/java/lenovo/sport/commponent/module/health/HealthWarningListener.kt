/*
 * Checks heart-rate readings against high and low thresholds from warning rules and reports
 * out-of-range ones to a family-warning service. initWarningListener sets the thresholds (defaults
 * 150 and 50) and the rules; checkWarningListener screens new readings and
 * checkLastWarningDataWarning rescans the past week. Both proceed only if the stored warning model
 * has state 1 or sends left; sending is throttled to once per half hour per user and direction,
 * and a success marks the reading sent and uses one free send before a bought one.
 */
package lenovo.sport.commponent.module.health

import lenovo.sport.common.PreferencesUtils
import lenovo.sport.common.base.BaseApplication
import lenovo.sport.common.base.BaseCallback
import lenovo.sport.common.log.LogUtils
import lenovo.sport.common.network.BaseObserver
import lenovo.sport.common.network.entity.healthwarning.WarningRuleBean
import lenovo.sport.common.storage.HealthWarningDao
import lenovo.sport.common.storage.UserDao
import lenovo.sport.common.utils.DateUtil
import lenovo.sport.common.utils.TimeUtils
import lenovo.sport.common.work.FamilyWarningNet
import lenovo.sport.commponent.module.data.HealthConfig
import lenovo.sport.commponent.module.data.HealthData
import lenovo.sport.commponent.module.data.HiDataManager

/**
 * 健康预警，心率
 */
object HealthWarningListener {
    private const val TAG = "HealthWarningListener"
    /**
     * Readings equal to either bound count as normal; a heart rule's values replace these
     * defaults, and with several heart rules the last one wins.
     */
    private var maxWarningValue: Float = 150F
    private var minWarningValue: Float = 50F

    fun initWarningListener(ruleBeans: List<WarningRuleBean>) {
        ruleBeans.forEach {
            if (it.ruleType == HEART_WARNING_TYPE) {
                maxWarningValue = it.maxWarnVal
                minWarningValue = it.minWarnVal
            }
        }
        // The caller's list is kept by reference through a cast, so it must be an ArrayList.
        this.ruleBeans = ruleBeans as ArrayList<WarningRuleBean>
    }

    private var ruleBeans = ArrayList<WarningRuleBean>()

    /**
     * Screens the reading only when a model exists, its state is 1 or any free or bought send is
     * left, and the reading's send flag is still 0.
     */
    fun checkWarningListener(healthData: HealthData) {
        val model = HealthWarningDao.getHealthWarningModel() ?: return
        //读取是否已发送过消息
        if (model.state == 1 || model.leftBuyTimes > 0 || model.leftFreeTimes > 0) {
            val isSendWarningMessage = healthData.getOtherValue("other_value_send_warning")
            if (isSendWarningMessage == 0) {
                //0标识没有发送过，可以进行判断
                checkHeart(healthData)
            }
        }
    }

    /**
     * 校验心率数据
     */
    private fun checkHeart(healthData: HealthData) {
        // The Int value is compared as Float; with the defaults 151 is high, 49 is low, and 150 or
        // 50 are normal.
        val value = healthData.value
         LogUtils.i(TAG, "检查心率数据:心率为${value}")

        when {
            value.toFloat() > maxWarningValue -> sendWarning(
                value, HIGH_TYPE, healthData
            )

            value.toFloat() < minWarningValue -> sendWarning(
                value, LOW_TYPE, healthData
            )

            else -> {
                LogUtils.i(TAG, "此数据正常，值：$value,时间：${healthData.time}")
            }
        }
    }

    /**
     * 发送预警信息
     */
    private fun sendWarning(warningValue: Int, warningType: Int, healthData: HealthData) {
        val time = System.currentTimeMillis()
        val uid = UserDao.getUid()
        // The key joins uid, warning type and the suffix, so high and low are throttled separately
        // per user; uid 42 with the high type gives 421warningTime.
        val threeMinute =
            PreferencesUtils.getLong(BaseApplication.getContext(), "${uid}${warningType}" + lastWarningTime)

        //半小时内只发送一次警告
        if (threeMinute + 30 * 60 * 1000 < time) {
            // Saving before the call makes readings that arrive during it wait; onFail below
            // restores the old time so a failure does not block retries.
            PreferencesUtils.putLong(BaseApplication.getContext(), "${uid}${warningType}" + lastWarningTime, time)
            FamilyWarningNet.sendWarningData(1, warningType, healthData.time,
                warningValue, object : BaseObserver<String?>() {
                    override fun onSuccess(data: String?) {
                        super.onSuccess(data)
                        // The send flag stops both checkWarningListener and the weekly rescan from
                        // sending this reading again.
                        healthData.setOtherValue("other_value_send_warning", 1)
                        HiDataManager.saveData(healthData)
                        val healthWarningModel = HealthWarningDao.getHealthWarningModel()
                        healthWarningModel?.also {
                            // Free sends are spent before bought ones; when both are 0 under state
                            // 1, nothing changes.
                            if (healthWarningModel.leftFreeTimes > 0) {
                                healthWarningModel.leftFreeTimes--
                            } else if (healthWarningModel.leftBuyTimes > 0) {
                                healthWarningModel.leftBuyTimes--
                            }
                            LogUtils.i(
                                TAG,
                                "发送警告成功，异常时间为${with(TimeUtils) { healthData.time.toTimeString() }} ,发送时间为${with(TimeUtils) { time.toTimeString() }}")
                            HealthWarningDao.editHealthWarning(healthWarningModel)
                        }
                    }

                    override fun onFail(code: Int, msg: String) {
                        super.onFail(code, msg)
                        PreferencesUtils.putLong(
                            BaseApplication.getContext(),
                            "${uid}${warningType}" + lastWarningTime,
                            threeMinute
                        )
                        LogUtils.w(TAG, "发送警告失败")
                    }
                })
        } else {
            //半小时内已发送过警告
            LogUtils.i(
                TAG,
                "发送警告失败：当前时间${with(TimeUtils) { time.toTimeString() }}" + "上次警告时间${
                    with(TimeUtils) {
                        PreferencesUtils.getLong(
                            BaseApplication.getContext(),
                            UserDao.getUid().toString() + warningType + lastWarningTime
                        ).toTimeString()
                    }
                }" + "半个小时以内已经发送过消息")
        }
    }

    /**
     * 检查一周内的数据是否有异常且发送失败
     *
     */
    fun checkLastWarningDataWarning() {
        // For each rule, while sending is allowed, queries the last seven days newest first and
        // retries the newest unsent abnormal reading.
        val healthWarningModel = HealthWarningDao.getHealthWarningModel() ?: return
        ruleBeans.forEach {
            // Rules other than the heart type query with data type 0.
            val type = if (it.ruleType == HEART_WARNING_TYPE) HealthData.DATA_TYPE_HEART else 0
            if (healthWarningModel.state == 1 || healthWarningModel.leftBuyTimes > 0 || healthWarningModel.leftFreeTimes > 0) {
                // The start is the day start seven days back, with addDay's result divided by 1000
                // before getDayStartTime; the end is today's end.
                HiDataManager.queryData(
                    HealthConfig.Builder(
                        type,
                        DateUtil.getDayStartTime(DateUtil.addDay(System.currentTimeMillis(), -7) / 1000),
                        DateUtil.getDayEndTime()
                    ).setStatistics(false).setIsDesc(true).build(),
                    object : BaseCallback<List<HealthData>>() {
                        // The list is newest first, so only the latest unsent out-of-range reading
                        // reaches checkHeart before the return ends the scan; older ones wait for
                        // later calls, and checkHeart still applies the half-hour throttle.
                        override fun callback(code: Int, t: List<HealthData>) {
                            t.apply {
                                for (healthData in this) {
                                    if (healthData.value < minWarningValue ||
                                        healthData.value > maxWarningValue
                                    ) {
                                        //判断是否已经发送过
                                        if (healthData.getOtherValue(
                                                "other_value_send_warning"
                                            ) != 0
                                        ) continue
                                        checkHeart(healthData)
                                        return
                                    }
                                }
                            }

                        }

                    })
            }
        }
    }
}
