/*
 * Loads sport data for the home sport screen and publishes it through three LiveData fields with
 * postValue, which may be called from any thread. Uncompleted sessions and the latest record come
 * from HiDataManager. Totals are requested from the sport API through RetrofitManager, and a third
 * block rebuilds the same distance and duration pair from HiDataManager records.
 */
package lenovo.sport.watch.android.view.sport

import androidx.lifecycle.MutableLiveData
import lenovo.sport.common.base.BaseCallback
import lenovo.sport.commponent.module.LenovoLoginViewModel
import lenovo.sport.commponent.module.data.HiDataManager
import lenovo.sport.commponent.module.data.SportConfig
import lenovo.sport.commponent.module.data.SportData
import lenovo.sport.commponent.module.sport.SportTypeHelp
import lenovo.sport.common.network.RetrofitManager

class HomeSportViewModel : LenovoLoginViewModel() {
    /**
     * Carries the caller's isFromApp flag together with the list, so observers know which caller
     * asked.
     */
    val hasUncompletedSportLiveData = MutableLiveData<Pair<Boolean, List<SportData>>>()
    val lastSportDataLiveData = MutableLiveData<SportData?>()
    /**
     * First is total distance and second is total time or duration, in whatever units the source
     * reports.
     */
    val totalStatisticsLiveData = MutableLiveData<Pair<Int, Int>>()

    fun hasUncompletedSport(isFromApp: Boolean) {
        HiDataManager.requestUncompletedData(object : BaseCallback<List<SportData>>() {
            override fun callback(code: Int, t: List<SportData>) {
                hasUncompletedSportLiveData.postValue(Pair(isFromApp, t))
            }

        })
    }

    /**
     * 请求最近一次运动数据
     */
    fun requestLastSportData() {
        launchGo(
            {
                // Start 0 and end now in seconds cover all stored records; descending order with
                // limit 1 yields only the newest one.
                val sportConfig = SportConfig.Builder(
                    SportTypeHelp.getSportIdFromCategoryID(1001),
                    0, System.currentTimeMillis() / 1000
                ).setLimit(1).setQueryOss(false).setIsDesc(true)
                    .build()
                val sportList = HiDataManager.querySportData(sportConfig)
                if (sportList.isNotEmpty()) {
                    lastSportDataLiveData.postValue(sportList[0])
                } else {
                    lastSportDataLiveData.postValue(null)
                }

            },
            {
                // Posts null as the empty case does, so observers treat both the same way, as no
                // record.
                lastSportDataLiveData.postValue(null)
            }
        )
    }

    /**
     * 从接口请求运动总数据
     */
    fun requestTotalData(sportType: Int) {
        launchOnlyResult(
            { RetrofitManager.getInstance().apiSport.getSportTotal(SportTypeHelp.getSportCategoryID(sportType), getTypeId(sportType)) },
            {
                totalStatisticsLiveData.postValue(Pair(it.totalDistance, it.totalTime))
            },
            {
                // Queries by the raw sportType rather than through getSportIdFromCategoryID.
                HiDataManager.querySportData(
                    SportConfig.Builder(
                        arrayListOf(sportType),
                        0, System.currentTimeMillis() / 1000
                    ).setQueryOss(false).setIsDesc(true).build(),
                    object : BaseCallback<List<SportData>>() {
                        override fun callback(code: Int, t: List<SportData>) {
                            // Records whose unusually flag is not 0 are left out; for example
                            // (distance 1000, duration 300, flag 0) and (500, 200, flag 1) post
                            // Pair(1000, 300).
                            t.filter { it.otherEntity.unusually == 0 }.run {
                                var totalDistance = 0
                                forEach {
                                    totalDistance += it.distance
                                }
                                var totalDuration = 0
                                forEach {
                                    totalDuration += it.duration
                                }
                                totalStatisticsLiveData.postValue(Pair(totalDistance, totalDuration))
                            }
                        }

                    })

            }
        )
    }

    private fun getTypeId(sportType: Int): Int? {
        if (sportType == 256) return 256
        if (sportType == 257) return 257
        return null
    }
}
