/*
 * Builds the home screen's health card list and fills each card with data. load() first posts a
 * card skeleton from HomeCardManager, then starts separate background loads through HomeProxy for
 * steps, heart rate, sport duration and count, and a one-time heart-warning download.
 * getHealthData works only after that skeleton has reached dataLiveData: it finds each requested
 * card, downloads OSS data, loads records, picks a layout type and posts the growing result list
 * through notifyDataLiveData. syncMetData sends this week's MET values to the watch over BLE, and
 * the menu helpers cache a JSON menu keyed by day start and app language.
 */
package lenovo.sport.watch.android.view.home.viewmodel

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.LanguageUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import lenovo.sport.common.SingleLiveEvent
import lenovo.sport.common.log.LogUtils
import lenovo.sport.common.network.RetrofitManager
import lenovo.sport.common.network.entity.BasicResponse
import lenovo.sport.common.network.entity.opts.HomeOptCardModel
import lenovo.sport.common.network.entity.other.HomeMenuEntity
import lenovo.sport.common.storage.CacheManager
import lenovo.sport.common.storage.DeviceDao
import lenovo.sport.common.storage.HomeCardManager
import lenovo.sport.common.storage.MenstrualManager
import lenovo.sport.common.storage.UserDao
import lenovo.sport.common.storage.model.MenstrualEntity
import lenovo.sport.common.utils.DateUtil
import lenovo.sport.commponent.ServiceManager
import lenovo.sport.commponent.module.LenovoLoginViewModel
import lenovo.sport.commponent.module.ble.BleOrderManager
import lenovo.sport.commponent.module.data.HealthData
import lenovo.sport.commponent.module.health.MenstrualUtils
import lenovo.sport.module.device.work.DeviceManager
import lenovo.sport.watch.android.view.home.card.HealthMultiItemEntity

class HomePageViewModel : LenovoLoginViewModel() {
    /**
     * Holds the card skeleton. getHealthData reads its value from an IO thread, so it sees nothing
     * until the value posted by initCardData has been set on the main thread.
     */
    var dataLiveData: MutableLiveData<List<HealthMultiItemEntity>> = MutableLiveData()
    var stepLiveData: MutableLiveData<List<HealthData>?> = MutableLiveData()
    var heartLiveData: MutableLiveData<List<HealthData>?> = MutableLiveData()
    var deviceRefreshData: MutableLiveData<Boolean> = MutableLiveData(false)
    /**
     * The same CopyOnWriteArrayList instance is posted again after each card is added, so
     * observers can iterate it while the IO coroutine keeps appending.
     */
    var notifyDataLiveData: SingleLiveEvent<CopyOnWriteArrayList<HealthMultiItemEntity>> =
        SingleLiveEvent()

    val homeProxy = HomeProxy()

    /**
     * The first element comes from loadDurationData and the second from loadCountData.
     */
    val sportMap = MutableLiveData<Pair<List<HealthData>?, List<HealthData>?>>()

    companion object {
        private const val CACHE_LANGUAGE_KEY = "CACHE_LANGUAGE_KEY"
        private const val CACHE_MENU_KEY = "CACHE_MENU_KEY2"
        private const val CACHE_MENU_TIME_KEY = "CACHE_MENU_TIME_KEY"
        private const val CACHE_HEART_WARN_DATA_KEY = "CACHE_HEART_WARN_DATA_KEY"
    }

    /**
     * Only initCardData runs synchronously; the other four calls each start their own coroutine,
     * and those coroutines have no set order among themselves.
     */
    fun load() {
        initCardData()
        getSportTarget()
        getStepList()
        getHeart()
        loadHeartWarnData()
    }

    /**
     * Layout 1 and 2 are the empty placeholders, as the comment in getHealthData says. Card types
     * 0 and 12 start at 2 and every other type starts at 1, so a later empty result for that card
     * can be recognised as already shown.
     */
    fun initCardData() {
        val list = mutableListOf<HealthMultiItemEntity>()
        val mac = DeviceDao.getLastDeviceMac()
        // isBind is taken from the live connection state, so the card set can differ between
        // connected and disconnected launches.
        val isBind = DeviceManager.getInstance().isConnected
        val cardList = HomeCardManager.getInstance().getShowCards(mac, isBind)
        for (card in cardList) {
            if (card.type == 0 || card.type == 12) {
                list.add(HealthMultiItemEntity(card.type, 2))
            } else {
                list.add(HealthMultiItemEntity(card.type, 1))
            }
        }
        dataLiveData.postValue(list)
    }

    fun getStepList() {
        launchIO {
            val result = homeProxy.loadStepData()
            stepLiveData.postValue(result)
        }
    }

    fun getHeart() {
        launchIO {
            heartLiveData.postValue(homeProxy.loadHeartData())
        }
    }

    fun getSportTarget() {
        launchIO {
            // Each async is awaited at once, so the duration load finishes before the count load
            // begins; the two do not overlap.
            val pair = async { homeProxy.loadDurationData() }.await()
            val calorie = async { homeProxy.loadCountData() }.await()
            sportMap.postValue(Pair(pair, calorie))
        }
    }

    /**
     * 从oss下载心率异常数据，每个用户只下载一次
     */
    private fun loadHeartWarnData() {
        // The done flag is stored per user id, so nothing is downloaded and no flag is set until a
        // uid exists.
        if (TextUtils.isEmpty(UserDao.getUid())) {
            LogUtils.i(TAG, "上传数据用户的UID is empty")
            return
        }
        val sourceTypeArray = arrayListOf(
            HealthData.DATA_TYPE_HEART_HIGH,
            HealthData.DATA_TYPE_HEART_LOW
        )
        // The flag is saved only after both downloads return. If either one throws, the coroutine
        // ends before saveBoolean, and the next load() tries again.
        if (!CacheManager.getBoolean("${UserDao.getUid()}_$CACHE_HEART_WARN_DATA_KEY")) {
            viewModelScope.launch(Dispatchers.IO) {
                sourceTypeArray.forEach { homeProxy.downloadOssData(it) }

                CacheManager.saveBoolean("${UserDao.getUid()}_$CACHE_HEART_WARN_DATA_KEY", true)
            }
        }
    }

    fun getHealthData(vararg cardTypeArray: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            val list = CopyOnWriteArrayList<HealthMultiItemEntity>()
            // Returns without doing anything if the skeleton has not been set yet.
            val dataList = dataLiveData.value ?: return@launch
            LogUtils.i(TAG, "cardTypeArray: ${Gson().toJson(cardTypeArray)}")
            cardTypeArray.forEach { cardType ->
                if (cardType < 0) return@forEach
                // Cards are matched by dataType, and only the first match is used; types not in
                // the skeleton are skipped.
                val position = dataList.indexOfFirst { cardType == it.dataType }
                if (position < 0) return@forEach
                val entity = dataList[position]
                val sourceType = cardTypeToDataType(cardType)
                //必须先拉OSS
                homeProxy.downloadOssData(sourceType)
                val result = homeProxy.loadHealthData(cardType, sourceType)
                // This maps the card and its result to an adapter layout. For example, card 2 with
                // five records gives 14 and with no records gives 1, and card 0 with no records
                // gives 2.
                var layoutType = when (cardType) {
                    0 -> {
                        if (result.isEmpty()) 2 else 9
                    }
                    1 -> {
                        if (CollectionUtils.isNotEmpty(result)) 3 else 1
                    }
                    2 -> if (result.isEmpty()) 1 else 14
                    3 -> if (result.isEmpty()) 1 else 0
                    5 -> if (result.isEmpty()) 1 else 13
                    6 -> if (result.isEmpty()) 1 else 6
                    7 -> if (result.isEmpty()) 1 else 7
                    8 -> if (result.isEmpty()) 1 else 5
                    11 -> {
                        if (result.isEmpty()) 1 else 4
                    }
                    //1/2表示显示空，0表示gone，其他表示 layout的types，从小到大，有变动需要更改，方便维护
                    12 -> {
                        // Card 12 ignores result. Its layout depends only on whether
                        // MenstrualManager holds data after a possible network fetch.
                        loadMenstrual()
                        val data = MenstrualManager.getData()
                        if (data == null) 2 else 8
                    }
                    13 -> 10
                    14 -> 11
                    else -> if (result.isEmpty()) 1 else 0
                }
                LogUtils.i(TAG, "----------------------------------------")
                // A card that would show the same empty layout it already has is skipped, so it
                // sends no update. For example, card 5 with no data, whose entity type is 1, is
                // skipped.
                if ((layoutType == 1 || layoutType == 2) && entity.type == layoutType)
                    return@forEach
                LogUtils.i(
                    TAG,
                    "cardType = $cardType ; layoutType = $layoutType ; list size = ${result.size} ; position = $position"
                )
                list.add(HealthMultiItemEntity(cardType, layoutType, result.toMutableList()))
                // The list is posted after every card, so one call can deliver several growing
                // snapshots of the same list to observers.
                if (list.isNotEmpty()) {
                    notifyDataLiveData.postValue(list)
                }
            }
        }
    }

    fun convertCardAdBean(bean: HomeOptCardModel): HealthMultiItemEntity {
        // Promotion cards always get card type 15 and layout 12, with an empty data list.
        return HealthMultiItemEntity(15, 12, ArrayList(), bean)
    }

    /**
     * Turns a HealthData type into a card number. The extra code 30002 maps to 12, and any
     * unmatched type yields 10.
     */
    fun datatypeToCardType(dateType: Int): Int {
        return when (dateType) {
            HealthData.DATA_TYPE_SLEEP -> 1
            HealthData.DATA_TYPE_HEART -> 2
            HealthData.DATA_TYPE_WEIGHT -> 3
            HealthData.DATA_TYPE_BP -> 4
            HealthData.DATA_TYPE_BO -> 5
            HealthData.DATA_TYPE_BS -> 6
            HealthData.DATA_TYPE_PRESSURE -> 7
            HealthData.DATA_TYPE_TEMPERATURE -> 8
            HealthData.DATA_TYPE_BREATHE -> 9
            30002 -> 12
            HealthData.DATA_TYPE_MET -> 11
            else -> 10
        }
    }

    /**
     * Card types without a data source, such as 0, 12, 13 and 14, give -1.
     */
    private fun cardTypeToDataType(cardType: Int): Int {
        return when (cardType) {
            1 -> HealthData.DATA_TYPE_SLEEP
            2 -> HealthData.DATA_TYPE_HEART
            3 -> HealthData.DATA_TYPE_WEIGHT
            4 -> HealthData.DATA_TYPE_BP
            5 -> HealthData.DATA_TYPE_BO
            6 -> HealthData.DATA_TYPE_BS
            7 -> HealthData.DATA_TYPE_PRESSURE
            8 -> HealthData.DATA_TYPE_TEMPERATURE
            9 -> HealthData.DATA_TYPE_BREATHE
            10 -> HealthData.DATA_TYPE_IMMUNITY
            11 -> HealthData.DATA_TYPE_MET
            else -> -1
        }
    }

    fun syncMetData() {
        viewModelScope.launch(Dispatchers.IO) {
            val list = homeProxy.loadThisWeekMetData()
            val result: ArrayList<Int> = arrayListOf()
            // This is Monday of the current week in milliseconds. The input is in seconds, and the
            // result is multiplied back by 1000.
            val currentTime = DateUtil.getFirstDayOfWeekFromMonDay(System.currentTimeMillis() / 1000) * 1000
            // Builds exactly seven values, Monday to Sunday. Each day takes the value of the first
            // record whose second-based time falls inside that day, or 0 if there is none. Records
            // only on Tuesday with value 30 give [0,30,0,0,0,0,0].
            for (index in 0 until 7) {
                var isFind = false
                val time = DateUtil.addDay(currentTime, index) / 1000
                val dayStartTime = DateUtil.getDayStartTime(time)
                val dayEndTime = DateUtil.getDayEndTime(time)
                run innerLoop@{
                    list.forEach { data ->
                        if (data.time in dayStartTime..dayEndTime) {
                            isFind = true
                            result.add(data.value)
                            // Leaves the forEach for the current day once a record is found, so
                            // later records for the same day are ignored.
                            return@innerLoop
                        }
                    }
                }
                if (!isFind) result.add(0)
            }
            ServiceManager.getDeviceService().sendData(BleOrderManager.watchService.sendMetData(result))
        }
    }

    /**
     * Fetches only when nothing is cached. Request failures, unsuccessful responses and cast or
     * parse errors all leave the cache empty, so card 12 then shows layout 2.
     */
    private suspend fun loadMenstrual() {
        if (MenstrualManager.hasData()) return
        val result = try {
            val month = DateUtil.toString(System.currentTimeMillis(), "yyyy-MM")
            // The request sends the month as "yyyy-MM" and the current epoch time in seconds as an
            // Int.
            RetrofitManager.getInstance().apiSystem
                    .getMenstruation(month, (System.currentTimeMillis() / 1000).toInt())
        } catch (e: Exception) {
            return
        }
        try {
            if (result.isSuccess()) {
                val res = result.data as BasicResponse.MenstrualResult
                MenstrualManager.save(
                    MenstrualEntity(
                        MenstrualUtils.getTime(res.lastDate),
                        res.len,
                        res.intervals,
                        System.currentTimeMillis() / 1000
                    )
                )
            }
        } catch (e: Exception) {

        }
    }

    /**
     * The cached menu counts only if it was saved today, checked by the stored day start, and
     * under the current app language. Otherwise, or if the stored JSON is empty, an empty list is
     * returned.
     */
    private fun loadCacheMenu(): List<HomeMenuEntity> {
        val time = CacheManager.getLong(CACHE_MENU_TIME_KEY)
        val cacheLanguage = CacheManager.getString(CACHE_LANGUAGE_KEY)
        val language = LanguageUtils.getAppContextLanguage().toString()

        if (time == DateUtil.getDayStartTime() && language == cacheLanguage) {
            val result = CacheManager.getString(CACHE_MENU_KEY)
            if (TextUtils.isEmpty(result)) return listOf()
            return Gson().fromJson(result, object : TypeToken<List<HomeMenuEntity>>() {}.type)
        }
        return listOf()
    }

    private fun saveCacheMenu(list: List<HomeMenuEntity>) {
        // Writes the JSON together with today's start time and the current language, the two
        // values that loadCacheMenu checks before reusing the cache.
        launchIO {
            val result = Gson().toJson(list)
            CacheManager.saveString(CACHE_MENU_KEY, result)
            CacheManager.saveLong(CACHE_MENU_TIME_KEY, DateUtil.getDayStartTime())
            CacheManager.saveString(CACHE_LANGUAGE_KEY, LanguageUtils.getAppContextLanguage().toString())
        }
    }
}
