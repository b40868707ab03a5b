/*
 * Loads sport statistics for a list screen, preferring the server and falling back to sessions
 * stored on the device through HiDataManager, and publishes results through three LiveData fields.
 * requestNetWorkStatistics pages monthly summaries using current and total, and on a refresh
 * chains into requestHistoryList for the first month; that method's success and error callbacks
 * both hand off to requestLocalHistoryList, which merges server file paths into a local query. The
 * loading dialog is shown at the start of each network path and dismissed either in
 * requestNetWorkStatistics or, when a history request was made, in requestLocalHistoryList.
 * requestSportTypeList builds the category filter list with a categoryId 0 entry at the front,
 * falling back to categories found in this year's local data.
 */
package lenovo.sport.feature.sport.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import lenovo.sport.common.base.BaseViewModel
import lenovo.sport.common.network.RetrofitManager
import lenovo.sport.common.network.entity.sport.SportTypeModel
import lenovo.sport.common.network.entity.sport.SportTypeTotal
import lenovo.sport.common.utils.DateUtil
import lenovo.sport.commponent.module.data.HiDataManager
import lenovo.sport.commponent.module.data.SportConfig
import lenovo.sport.commponent.module.data.SportData
import lenovo.sport.commponent.module.sport.SportTypeHelp
import lenovo.sport.feature.sport.bean.SportListBean
import lenovo.sport.feature.sport.bean.SportMultiItemEntity

class SportListViewModel : BaseViewModel() {

    /**
     * current is the page last requested and total is the page count the server last reported;
     * with the starting values a first load-more passes the check below and requests page 1.
     */
    private var current = 0
    private var total = 1

    /**
     * The Boolean tells whether the items are a load-more page to append or a full replacement; on
     * a refresh the TITLE_LAYOUT header, when present, comes first.
     */
    val sportStatisticsLiveData = MutableLiveData<Pair<Boolean, List<SportMultiItemEntity>>>()
    val sportTypeListLiveData = MutableLiveData<List<SportTypeModel>>()
    /**
     * Pairs the list position the history belongs to with the sessions found for that month.
     */
    val sportHistoryListLiveData = MutableLiveData<Pair<Int, List<SportData>>>()

    fun requestNetWorkStatistics(isLoadMore: Boolean, selectType: Int) {
        if (isLoadMore) {
            // Example: after the server reports current 3 and total 3, a load-more checks 3 < 4,
            // posts an empty page flagged as load-more and makes no request.
            if (total < current + 1) {
                sportStatisticsLiveData.postValue(Pair(isLoadMore, ArrayList()))
                return
            }
            ++current
        } else {
            // A refresh restarts paging, so page 1 is sent below.
            current = 1
        }

        viewModelScope.launch(Dispatchers.Main) {
            defUI.showDialog.call()
            val list = ArrayList<SportMultiItemEntity>()
            var historyRequested = false
            try {
                val response = withContext(Dispatchers.IO) {
                    // Both requests run one after the other on the IO thread; the total is fetched
                    // only on a refresh, so on a load-more first is null and no header is built. A
                    // selectType of 0 is sent as null, leaving out the category parameter.
                    Pair(
                        if (isLoadMore) null else RetrofitManager.instance.apiSport.getSportTotal(
                            if (selectType == 0) null else selectType
                        ), RetrofitManager.instance.apiSport.getSportTypeList(
                            current, 20,
                            if (selectType == 0) null else selectType,
                            DateUtil.toString(System.currentTimeMillis(), "yyyyMM").toInt()
                        )
                    )
                }
                // The safe call with == true covers the null first of a load-more as well as a
                // failed total request.
                if (response.first?.isSuccess() == true) {
                    val sportListBean = SportListBean()
                    // These !! reads throw if a successful response has no data; the catch below
                    // then falls back to local data.
                    sportListBean.totalDistance = response.first!!.data!!.totalDistance
                    sportListBean.totalNumber = response.first!!.data!!.totalNumber
                    sportListBean.totalKcal = response.first!!.data!!.totalKcal
                    sportListBean.totalTime = response.first!!.data!!.totalTime
                    // summary header item
                    val item = SportMultiItemEntity(SportMultiItemEntity.TITLE_LAYOUT, sportListBean)
                    list.add(item)
                }
                if (response.second.isSuccess()) {
                    val itemList = response.second.data!!.data.mapIndexed { index, dataBean ->
                        val sportListBean = SportListBean()
                        sportListBean.dayNo = dataBean.dayNo
                        sportListBean.totalDistance = dataBean.totalDistance
                        sportListBean.totalKcal = dataBean.totalKcal
                        sportListBean.totalNumber = dataBean.totalNumber
                        sportListBean.totalTime = dataBean.totalTime
                        sportListBean.statisticsList = dataBean.statisticsList
                        // Only the first month of a refresh triggers a history load, and
                        // historyRequested keeps the dialog up for it.
                        if (index == 0 && !isLoadMore) {
                            // the first month sits right below the header
                            historyRequested = true
                            // Position 1 is the slot after the header item.
                            requestHistoryList(selectType, sportListBean.dayNo, 1)
                        }
                        SportMultiItemEntity(SportMultiItemEntity.NORMAL_LAYOUT, sportListBean)
                    }
                    list.addAll(itemList)

                    // The server's page counters replace the local ones, so the next load-more
                    // check uses them.
                    current = response.second.data!!.current
                    total = response.second.data!!.total
                    sportStatisticsLiveData.postValue(Pair(isLoadMore, list))
                } else {
                    // Any non-success on the page request, load-more included, replaces the whole
                    // list with locally built data posted as a refresh.
                    requestLocalSportData(selectType)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // Network errors and the !! failures above end here and take the same local
                // fallback.
                requestLocalSportData(selectType)
            } finally {
                // When a history request was made on refresh, the dialog stays up here and is
                // dismissed in requestLocalHistoryList's finally block.
                if (!historyRequested) {
                    defUI.dismissDialog.call()
                }
            }
        }
    }

    fun requestSportTypeList() {
        // On success a categoryId 0 model is put at index 0 ahead of the server's categories; on
        // error the list is built from local data.
        launchOnlyResult({
            RetrofitManager.instance.apiSport.getSportTypeList()
        }, {
            val list = it.toMutableList()
            val bean = SportTypeModel()
            bean.categoryId = 0
            list.add(0, bean)
            sportTypeListLiveData.postValue(list)
        }, {
            requestLocalSportType()
        }, {

        }, true)
    }

    /**
     * The dialog shown here is dismissed in requestLocalHistoryList's finally block, which both
     * callbacks below reach.
     */
    fun requestHistoryList(categoryType: Int, dayNo: Int, position: Int) {
        defUI.showDialog.call()
        launchOnlyResult({
            RetrofitManager.instance.apiSport.getHistoryList(
                if (categoryType == 0) null else categoryType,
                dayNo
            )
        }, {
            // Only the file paths of the server records are kept and passed on as the OSS path
            // list.
            val ossPathList = it.map { i -> i.filePath }
            requestLocalHistoryList(categoryType, dayNo, position, ossPathList)
        }, {
            // On failure an empty path list is passed, so the month is read from local data alone.
            requestLocalHistoryList(categoryType, dayNo, position, ArrayList())
        })
    }

    private fun requestLocalHistoryList(
        categoryType: Int,
        dayNo: Int,
        position: Int,
        ossPathList: List<String>
    ) {
        viewModelScope.launch(Dispatchers.Main) {
            try {
                // dayNo in yyyyMM form is parsed to the start of that month in the default time
                // zone and divided by 1000 to get seconds, the unit the DateUtil month helpers
                // take here. An unparseable dayNo throws, and the catch posts an empty list for
                // that position.
                val time = (SimpleDateFormat("yyyyMM", Locale.getDefault()).parse(dayNo.toString())?.time ?: 0L) / 1000
                val list = withContext(Dispatchers.IO) {
                    val config = SportConfig.Builder(
                        SportTypeHelp.getSportIdFromCategoryID(categoryType),
                        DateUtil.getFirstDayOfMonth(time),
                        DateUtil.getEndDayOfMonth(time)
                    ).setIsDesc(true)
                        .setQueryOss(true)
                        .setOssPathList(ossPathList)
                        .build()
                    HiDataManager.querySportData(config)
                }
                // The position lets the observer attach the sessions to the right row.
                sportHistoryListLiveData.postValue(Pair(position, list))
            } catch (e: Exception) {
                e.printStackTrace()
                sportHistoryListLiveData.postValue(Pair(position, ArrayList()))
            } finally {
                defUI.dismissDialog.call()
            }
        }
    }

    /**
     * Rebuilds the server's structure from this year's local sessions for the category: a summary
     * header followed by one item per month.
     */
    private fun requestLocalSportData(selectType: Int) {
        launchGo({
            val config = SportConfig.Builder(
                SportTypeHelp.getSportIdFromCategoryID(selectType),
                DateUtil.getFirstDayOfYear(System.currentTimeMillis() / 1000),
                DateUtil.getEndDayOfYear(System.currentTimeMillis() / 1000)
            ).setIsDesc(true).setQueryOss(false).build()
            val list = HiDataManager.querySportData(config)

            var totalDistance = 0
            var totalKcal = 0f
            var totalTime = 0
            var totalNumber = 0
            var isFirst = true

            // Sessions are grouped by the start of their month in seconds; groupBy keeps the order
            // in which keys first appear, so the months follow the descending query order.
            val groupList = list.groupBy {
                DateUtil.getFirstDayOfMonth(it.startTime)
            }.map {
                var distance = 0
                var kcal = 0f
                var time = 0
                it.value.forEach { bean ->
                    if (bean.otherEntity.unusually == 0) {
                        distance += bean.distance
                        kcal += bean.kcal
                        time += bean.duration
                    }
                }
                totalDistance += distance
                // Each month's kcal is truncated before being added to the total, so months of
                // 10.7 and 5.6 give 15, not 16.
                totalKcal += kcal.toInt()
                totalTime += time
                totalNumber += it.value.size
                val sportListBean = SportListBean()
                // The key is turned back into milliseconds and formatted as a yyyyMM integer, the
                // same form as the server's dayNo.
                sportListBean.dayNo = DateUtil.toString(it.key * 1000, "yyyyMM").toInt()
                sportListBean.totalDistance = distance
                sportListBean.totalKcal = kcal
                sportListBean.totalNumber = it.value.size
                sportListBean.totalTime = time
                sportListBean.dataList = it.value
                // Only the first month, the one listed first, starts expanded.
                if (isFirst) {
                    isFirst = false
                    sportListBean.isTypeExpanded = true
                    sportListBean.isExpanded = true
                }
                // Breaks the month down by category, reusing distance, kcal and time after they
                // are reset; the month's values were already copied into sportListBean, so the
                // reset does not change it.
                val statisticsList = it.value.groupBy { bean ->
                    SportTypeHelp.getSportCategoryID(bean.type)
                }.map { item ->
                    distance = 0
                    kcal = 0f
                    time = 0
                    item.value.forEach { bean ->
                        if (bean.otherEntity.unusually == 0) {
                            distance += bean.distance
                            kcal += bean.kcal
                            time += bean.duration
                        }
                    }
                    val sportTypeTotal = SportTypeTotal()
                    sportTypeTotal.totalDistance = distance
                    sportTypeTotal.totalKcal = kcal
                    sportTypeTotal.totalNumber = item.value.size
                    sportTypeTotal.totalTime = time
                    sportTypeTotal.sportCategory = item.key
                    sportTypeTotal
                }
                sportListBean.statisticsList = statisticsList
                SportMultiItemEntity(SportMultiItemEntity.NORMAL_LAYOUT, sportListBean)
            }
            val mutableList = groupList.toMutableList()
            val sportListBean = SportListBean()
            sportListBean.totalDistance = totalDistance
            sportListBean.totalNumber = totalNumber
            sportListBean.totalKcal = totalKcal
            sportListBean.totalTime = totalTime
            // summary header item
            mutableList.add(
                0, SportMultiItemEntity(
                    SportMultiItemEntity.TITLE_LAYOUT, sportListBean
                )
            )
            // Local data always replaces the list (false flag); the error callback posts an empty
            // replacement.
            sportStatisticsLiveData.postValue(Pair(false, mutableList))
        }, { _ ->
            sportStatisticsLiveData.postValue(Pair(false, ArrayList()))
        }, {}, true)
    }

    /**
     * Derives the category list from this year's local sessions, one entry per distinct category
     * id, plus the categoryId 0 entry.
     */
    private fun requestLocalSportType() {
        launchGo({
            val config = SportConfig.Builder(
                ArrayList(), DateUtil.getFirstDayOfYear(System.currentTimeMillis() / 1000),
                DateUtil.getEndDayOfYear(System.currentTimeMillis() / 1000)
            ).setIsDesc(true).setQueryOss(false).build()
            val list = HiDataManager.querySportData(config)
            val listMap = list.groupBy {
                SportTypeHelp.getSportCategoryID(it.type)
            }.keys.map {
                val bean = SportTypeModel()
                bean.categoryId = it
                bean
            }
            val typeList = listMap.toMutableList()
            val bean = SportTypeModel()
            bean.categoryId = 0
            typeList.add(0, bean)

            // The list is sorted by categoryId before posting.
            sportTypeListLiveData.postValue(typeList.sortedBy { i -> i.categoryId })
        }, { _ ->
            val bean = SportTypeModel()
            // On failure only the categoryId 0 entry is posted.
            bean.categoryId = 0
            sportTypeListLiveData.postValue(arrayListOf(bean))
        })
    }
}
