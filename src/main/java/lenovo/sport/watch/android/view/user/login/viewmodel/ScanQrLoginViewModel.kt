/*
 * Builds and sends a scan-code login request and publishes the returned data through loginResult.
 * When the status is 3, dealHealthDataParams first fills the same request object with the newest
 * locally stored readings for seven health types. For each type it queries the latest record,
 * widens the query to that record's day or sleep window for steps and sleep, and hands the list to
 * getHealthLastData, which writes the type's fields onto the request. The request is mutated in
 * place and only sent after every type has been processed.
 */
package lenovo.sport.watch.android.view.user.login.viewmodel

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.LanguageUtils
import lenovo.sport.common.base.BaseViewModel
import lenovo.sport.common.network.RetrofitManager
import lenovo.sport.common.network.entity.BasicRequest
import lenovo.sport.common.utils.DateUtil
import lenovo.sport.common.utils.HealthUtils
import lenovo.sport.common.utils.ToastUtils
import lenovo.sport.commponent.ServiceManager
import lenovo.sport.commponent.module.data.HealthData
import lenovo.sport.module.data.entity.HealthEntity
import lenovo.sport.module.data.handler.SleepHandler
import lenovo.sport.module.data.handler.StepHandler
import lenovo.sport.module.data.sync.HealthDataDaoManager

class ScanQrLoginViewModel : BaseViewModel() {

    /**
     * Receives the response data only when the server reports success; failed responses leave it
     * unchanged.
     */
    val loginResult = MutableLiveData<String>()

    fun qrLogin(uid: String?, status: Int) {
        // Other statuses send only the status and uid, without time, locale or health fields.
        launchGo(block = {
            var scanCodeLongin =  BasicRequest.ScanCodeLongin(status, uid);

            var service =  RetrofitManager.getInstance().apiScanLogin;

            // status 3: the login request carries the latest health data
            if (status == 3) {
                scanCodeLongin = dealHealthDataParams(scanCodeLongin)
            }

            val response = service.loginScanQr(scanCodeLongin);

            if (response.isSuccess()) {
                // A non-successful response is dropped silently here; the error lambda below shows
                // only the error message it is handed.
                loginResult.value = response.data
            }
        }, error = {
            ToastUtils.showToast(it.errMsg)
        })
    }

    /**
     * Returns the same object it was given after setting appTime, locale and every health field;
     * it can suspend.
     */
    suspend fun dealHealthDataParams(scanCodeLongin: BasicRequest.ScanCodeLongin): BasicRequest.ScanCodeLongin {

        // step, sleep, heart rate, blood pressure, blood oxygen, blood glucose, stress
        val dataTypeList =
            arrayListOf(
                HealthData.DATA_TYPE_STEP,
                HealthData.DATA_TYPE_SLEEP,
                HealthData.DATA_TYPE_HEART,
                HealthData.DATA_TYPE_BP,
                HealthData.DATA_TYPE_BO,
                HealthData.DATA_TYPE_BS,
                HealthData.DATA_TYPE_PRESSURE
            )

        // Seconds since the epoch, the same unit used for the database queries below.
        scanCodeLongin.appTime = System.currentTimeMillis() / 1000
        // Any system language whose code contains "zh" is sent as "zh"; every other language falls
        // back to "en".
        val language: String =
            if (LanguageUtils.getSystemLanguage().language.contains("zh")) "zh" else "en"
        scanCodeLongin.locale = language

        for (dataType in dataTypeList) {

            // Only the sleep query is restricted to the connecting device's MAC; the other types
            // pass an empty string.
            val curConnMac =
                if (dataType == HealthData.DATA_TYPE_SLEEP) ServiceManager.getDeviceService().connectingMac else ""
            val nowTime = System.currentTimeMillis() / 1000
            // Asks for the most recent record of this type from time 0 up to now; its first
            // element anchors the windowed queries below.
            val queryLastData = HealthDataDaoManager.queryHealthData(
                dataType,
                0,
                nowTime,
                curConnMac,
                true,
                1
            )

            // With no stored record the type's fields are still written, all as 0, because
            // getHealthLastData defaults on an empty list.
            if (queryLastData.isEmpty()) {
                getHealthLastData(curConnMac, scanCodeLongin, dataType, queryLastData)
            } else {
                val data = queryLastData[0]
                when (dataType) {
                    HealthData.DATA_TYPE_STEP -> {
                        // Steps use every record from the latest record's calendar day, run
                        // through StepHandler, rather than the single latest entry.
                        val startTime = DateUtil.getDayStartTime(data.time)
                        val endTime = DateUtil.getDayEndTime(data.time)
                        val todayStepData: List<HealthEntity> =
                            HealthDataDaoManager.queryHealthData(dataType, startTime, endTime, curConnMac, true, 0)
                        val stepData: List<HealthEntity> = StepHandler.handlerCalculateStepData(todayStepData)
                        getHealthLastData(curConnMac, scanCodeLongin, dataType, stepData)
                    }
                    // Heart rate, blood pressure, oxygen, glucose and stress use only the single
                    // latest record.
                    HealthData.DATA_TYPE_HEART -> {

                        getHealthLastData(curConnMac, scanCodeLongin, dataType, queryLastData)

                    }
                    HealthData.DATA_TYPE_BP -> {

                        getHealthLastData(curConnMac, scanCodeLongin, dataType, queryLastData)

                    }
                    HealthData.DATA_TYPE_BO -> {

                        getHealthLastData(curConnMac, scanCodeLongin, dataType, queryLastData)

                    }
                    HealthData.DATA_TYPE_BS -> {

                        getHealthLastData(curConnMac, scanCodeLongin, dataType, queryLastData)

                    }
                    HealthData.DATA_TYPE_PRESSURE -> {

                        getHealthLastData(curConnMac, scanCodeLongin, dataType, queryLastData)

                    }
                    HealthData.DATA_TYPE_SLEEP -> {

                        // The sleep night is anchored to the day the sleep ends: a record at 03:00
                        // on day D anchors to D, one at 23:00 on day D anchors to D+1.
                        val startTime: Long = when {
                            DateUtil.getHour(data.time) < 12 -> {
                                DateUtil.getDayStartTime(data.time)
                            }
                            else -> {
                                // The day start is converted to milliseconds for addDay and the
                                // result back to seconds.
                                val tomorrow = DateUtil.addDay(DateUtil.getDayStartTime(data.time) * 1000, 1)
                                tomorrow / 1000
                            }
                        }

                        // sleep window: from 12 hours before the day starts to 12 hours after it ends
                        val startSleepTime = DateUtil.getDayStartTime(startTime) - 43200
                        // Example: anchor D+1 gives a window from 12:00 on day D to the end of D+1
                        // plus 12 hours, so a night spanning midnight is fully covered.
                        val endSleepTime = DateUtil.getDayEndTime(startTime) + 43200

                        val sleepData: List<HealthEntity> =
                            HealthDataDaoManager.queryHealthData(dataType, startSleepTime, endSleepTime, curConnMac, true, 0)
                        getHealthLastData(curConnMac, scanCodeLongin, dataType, sleepData)
                    }
                }
            }
        }

        return scanCodeLongin
    }

    /**
     * Writes the fields for one data type onto the request; an empty list sets each of that type's
     * fields to 0.
     */
    private fun getHealthLastData(mac: String, scanCodeLongin: BasicRequest.ScanCodeLongin, dataType: Int, dataList: List<HealthEntity>) {
        when (dataType) {
            HealthData.DATA_TYPE_STEP -> {

                // Records are grouped by hour and only the highest "value_total_strength" in each
                // hour is added. Example: hour 8 holds 30 and 50, hour 9 holds 20, giving 50 + 20
                // = 70.
                var stepTotal = 0
                if (dataList.isNotEmpty()) {
                    // per hour, keep the entry with the highest total
                    val calCalendarData = dataList
                        .groupBy {
                            DateUtil.getHour(it.time)
                        }
                        .mapValues {
                            it.value.maxByOrNull {
                                HealthDataDaoManager.getValue(it, "value_total_strength")
                            }!!
                        }

                    for ((key, item) in calCalendarData) {
                        val max: HealthEntity = item
                        stepTotal += HealthDataDaoManager.getValue(max, "value_total_strength")
                    }
                }

                scanCodeLongin.intensity = stepTotal

            }
            HealthData.DATA_TYPE_HEART -> {
                // Breathe is not read from storage; HealthUtils derives it from the same heart
                // value.
                scanCodeLongin.heartbeat = if (dataList.isEmpty()) 0 else {
                    HealthDataDaoManager.getValue(dataList.get(0))
                }
                scanCodeLongin.breathe = if (dataList.isEmpty()) 0 else {
                    HealthUtils.getBreathe(HealthDataDaoManager.getValue(dataList.get(0)))
                }


            }
            HealthData.DATA_TYPE_BP -> {
                // Both pressures come from the same latest record, read by separate keys.
                scanCodeLongin.diastolic = if (dataList.isEmpty()) 0 else {
                    HealthDataDaoManager.getValue(dataList.get(0), "value_diastolic")
                }
                scanCodeLongin.systolic = if (dataList.isEmpty()) 0 else {
                    HealthDataDaoManager.getValue(dataList.get(0), "value_systolic")
                }


            }
            HealthData.DATA_TYPE_BO -> {

                scanCodeLongin.oxygen = if (dataList.isEmpty()) 0 else {
                    HealthDataDaoManager.getValue(dataList.get(0))
                }


            }
            HealthData.DATA_TYPE_BS -> {

                // Glucose is read as a floating value, unlike the other integer fields.
                scanCodeLongin.glucose =  if (dataList.isEmpty()) 0.0 else {
                    HealthDataDaoManager.getValueF(dataList.get(0))
                }
                scanCodeLongin.glucoseType = if (dataList.isEmpty()) 0 else {
                    val glucoseType = HealthDataDaoManager.getValue(dataList.get(0), "value_bs_time_type")
                    // A stored time type of 0 is sent as 1; 0 is sent only when no record exists.
                    if (glucoseType == 0) 1 else glucoseType
                }

            }
            HealthData.DATA_TYPE_PRESSURE -> {

                scanCodeLongin.stress = if (dataList.isEmpty()) 0 else {
                    HealthDataDaoManager.getValue(dataList.get(0))
                }

            }
            HealthData.DATA_TYPE_SLEEP -> {
                var deepSleepDuration = 0
                var sliceSleepDuration = 0

                if (dataList.isNotEmpty()) {
                    // Records are sorted by time before grouping, since the database query result
                    // order is not relied on.
                    val sleepData = SleepHandler.handlerSleepGroupData(mac, dataList.sortedBy { it.time }, false)


                    sleepData.forEach() {
                        val type = HealthDataDaoManager.getValue(it, "value_sleep_type")
                        val duration = HealthDataDaoManager.getValue(it, "value_duration")

                        //1 - 深睡 2 - 浅睡
                        if (type == 1) {
                            // Only types 1 and 2 are counted; any other sleep type, such as awake,
                            // is ignored.
                            deepSleepDuration += duration
                        } else if (type == 2) {
                            sliceSleepDuration += duration
                        }

                    }
                }

                // Total sleep is deep plus light duration, e.g. 120 + 300 gives 420.
                scanCodeLongin.sleep = deepSleepDuration +  sliceSleepDuration


            }
        }
    }
}
