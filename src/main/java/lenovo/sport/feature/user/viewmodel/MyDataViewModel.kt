/*
 * Fetches today's records for seven health data types and sends each type's result to its own
 * LiveData for the screen to observe. requestData starts one asynchronous query per type, all over
 * the same start-to-end-of-day range and in descending order. Each callback matches its result to
 * a LiveData by the type it was started for. An empty result posts nothing, so that LiveData keeps
 * whatever value it had before.
 */
package lenovo.sport.feature.user.viewmodel

import androidx.lifecycle.MutableLiveData
import lenovo.sport.common.base.BaseCallback
import lenovo.sport.common.base.BaseViewModel
import lenovo.sport.common.storage.DeviceDao
import lenovo.sport.common.utils.DateUtil
import lenovo.sport.commponent.module.data.HealthConfig
import lenovo.sport.commponent.module.data.HealthData
import lenovo.sport.commponent.module.data.HiDataManager

class MyDataViewModel : BaseViewModel() {
    /**
     * Step and sleep LiveData hold the whole list of records for the day. The other five hold a
     * single record.
     */
    val stepLiveData = MutableLiveData<List<HealthData>>()
    val heartLiveData = MutableLiveData<HealthData>()
    val bloodPressureLiveData = MutableLiveData<HealthData>()
    val oxygenLiveData = MutableLiveData<HealthData>()
    val pressureLiveData = MutableLiveData<HealthData>()
    val sleepLiveData = MutableLiveData<List<HealthData>>()
    val weightLiveData = MutableLiveData<HealthData>()


    /**
     * The queries are not chained, so their callbacks may arrive in any order. Calling this again
     * starts seven more queries.
     */
    fun requestData() {
        val list = mutableListOf<Int>(
            HealthData.DATA_TYPE_STEP,//步数
            HealthData.DATA_TYPE_HEART,//心率
            HealthData.DATA_TYPE_BP,//血压
            HealthData.DATA_TYPE_BO,//血氧
            HealthData.DATA_TYPE_PRESSURE,//压力
            HealthData.DATA_TYPE_SLEEP,//睡眠
            HealthData.DATA_TYPE_WEIGHT//体重
        )
        list.forEach {
            // Only the sleep query is filtered by a device address. The other six send an empty
            // mac.
            var mac = ""
            if (it == HealthData.DATA_TYPE_SLEEP) {//睡眠数据按最近连接设备的 mac 查询
                mac = DeviceDao.getLastDeviceMac()
            }
            // Start and end come from DateUtil's bounds for the current day. Descending order
            // makes t[0] the first record in that order.
            val config = HealthConfig.Builder(it).setStartTime(DateUtil.getDayStartTime())
                .setEndTime(DateUtil.getDayEndTime()).setIsDesc(true).setMac(mac).build()
            HiDataManager.queryData(config, object : BaseCallback<List<HealthData>>() {
                // it is the data type captured from the forEach step that built this query, so
                // each callback handles only its own type.
                override fun callback(what: Int, t: List<HealthData>) {
                    when (it) {
                        HealthData.DATA_TYPE_STEP -> {//0x2710 步数
                            if (t.isNotEmpty()) {
                                // postValue is used because the callback may run off the main
                                // thread. If several posts arrive before the main thread runs,
                                // only the last one is delivered.
                                stepLiveData.postValue(t)
                            }
                        }

                        HealthData.DATA_TYPE_HEART -> {//0x2711 心率
                            if (t.isNotEmpty()) {
                                // Only the first record is kept. For example, a day with five
                                // heart-rate records publishes just t[0].
                                heartLiveData.postValue(t[0])
                            }
                        }

                        HealthData.DATA_TYPE_BP -> {//0x2712 血压
                            if (t.isNotEmpty()) {
                                bloodPressureLiveData.postValue(t[0])
                            }
                        }

                        HealthData.DATA_TYPE_BO -> {//0x2713 血氧
                            if (t.isNotEmpty()) {
                                oxygenLiveData.postValue(t[0])
                            }
                        }

                        HealthData.DATA_TYPE_PRESSURE -> {//0x2716 压力
                            if (t.isNotEmpty()) {
                                pressureLiveData.postValue(t[0])
                            }
                        }

                        HealthData.DATA_TYPE_SLEEP -> {//0x2715 睡眠
                            if (t.isNotEmpty()) {
                                sleepLiveData.postValue(t)
                            }
                        }

                        HealthData.DATA_TYPE_WEIGHT -> {//0x271B  体重
                            if (t.isNotEmpty()) {
                                weightLiveData.postValue(t[0])
                            }
                        }
                    }
                }
            })
        }
    }
}
