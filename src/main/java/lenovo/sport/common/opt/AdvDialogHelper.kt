/*
 * Decides whether the popup ad for a slot may be shown, and records shows and closes. It keeps all
 * its state in CacheManager: one DialogAdNewModel stored as JSON under ADV_CACHE_DATA_KEY, the
 * time it was saved, and per-ad flag and day keys. saveAdvDataCache stores freshly fetched data,
 * and isTimeOut uses the saved time to judge whether that data is stale. canAdvDialogShow reads
 * the model, takes the slot's first entry, and applies the frequency and interval checks.
 * saveShowDialog and recordAdvDialogClose write back the markers those checks read. Until data has
 * been saved, every check returns null.
 */
package lenovo.sport.common.opt

import android.text.TextUtils
import com.blankj.utilcode.util.CollectionUtils
import kotlin.jvm.JvmStatic
import lenovo.sport.common.log.LogUtils
import lenovo.sport.common.network.entity.opts.DialogAdModel
import lenovo.sport.common.network.entity.opts.DialogAdNewModel
import lenovo.sport.common.storage.CacheManager
import lenovo.sport.common.utils.AdvConstance
import lenovo.sport.common.utils.DateUtil

object AdvDialogHelper {
    private val TAG = "AdvDialogHelper"

    private const val ADV_CACHE_DATA_KEY = "ADV_CACHE_DATA_KEY"

    private const val ADV_CACHE_DATA_TIME = "ADV_CACHE_DATA_TIME"

    /**
     * 广告控制
     *
     * @param advId 广告位
     *
     * @return 可弹窗的实体，如果为空代表不满足弹窗条件
     */
    @JvmStatic
    fun canAdvDialogShow(advId: String): DialogAdModel? {

        // A slot of "-1" is rejected the same way as an empty one.
        if (TextUtils.isEmpty(advId) || advId == "-1") {
            LogUtils.i(TAG, "canAdvDialogShow invalid")
            return null
        }

        // get cacheModel
        val cacheModel = CacheManager.getData(ADV_CACHE_DATA_KEY, DialogAdNewModel::class.java)
        // check cacheModel
        if (cacheModel == null) {
            LogUtils.i(TAG, "canAdvDialogShow cacheModel is null")
            return null
        }
        if (cacheModel.map == null) {
            LogUtils.i(TAG, "canAdvDialogShow cacheModel map is null")
            return null
        }
        if (!cacheModel.map.containsKey(advId)) {
            LogUtils.i(TAG, "canAdvDialogShow not containsKey advId:$advId")
            return null
        }
        val list = cacheModel.map[advId]
        if (CollectionUtils.isEmpty(list)) {
            LogUtils.i(TAG, "canAdvDialogShow list isEmpty")
            return null
        }
        // get idx 0
        val bean = list!![0]
        if (bean == null) {
            LogUtils.i(TAG, "canAdvDialogShow bean is null")
            return null
        }

        val isCanShow = advIdCanShow(bean)
        if (!isCanShow) {
            LogUtils.i(TAG, "canAdvDialogShow advIdCanShow Non pop")
            return null
        }

        // intervalTime is multiplied by 1000 to compare with the millisecond closeDialogTime. For
        // example, with intervalTime 60 and a close at time t, the ad is allowed again only when
        // now is strictly greater than t + 60000. closeDialogTime sits on the shared model, so a
        // close in any slot delays every slot.
        val isCanTime = System.currentTimeMillis() - cacheModel.intervalTime * 1000 > cacheModel.closeDialogTime
        if (!isCanTime) {
            LogUtils.i(TAG, "canAdvDialogShow Non time:" + cacheModel.closeDialogTime)
            return null
        }
        // Conformance conditions
        LogUtils.i(TAG , "canAdvDialogShow success Conformance advId:$advId")
        return bean
    }

    /**
     * checkOpt
     */
    private fun advIdCanShow(bean: DialogAdModel): Boolean {
        val id = bean.id

        // popFrequency 0 blocks once saveShowDialog has set the one-time flag. 1 blocks on the day
        // stamped by recordAdvDialogClose. 2 blocks when popCount has run out. Any other value has
        // no frequency limit, only the interval check.
        when (bean.popFrequency) {
            0 -> {
                // 只弹出一次限制
                val key = "${AdvConstance.CACHE_ONE_KEY}$id"
                val result = CacheManager.getBoolean(key)
                return !result
            }

            1 -> {
                // 每天1次限制
                val key = "${AdvConstance.CACHE_DAY_KEY}$id"
                // If no day stamp was ever saved, getInt returns 0 and that is what isSameDay
                // compares against.
                val lasTime = CacheManager.getInt(key)
                return !DateUtil.isSameDay(DateUtil.getCurrentTimestamp(), lasTime)
            }

            2 -> {
                // 限制次数
                return bean.popCount > 0
            }

            else -> {}
        }

        return true
    }


    /**
     * 关闭弹框
     *
     * @param advId 广告位
     */
    fun recordAdvDialogClose(advId: String) {
        if (TextUtils.isEmpty(advId)) {
            LogUtils.i(TAG, "recordAdvDialogClose advId isEmpty")
            return
        }
        // get cacheModel
        val cacheModel = CacheManager.getData(ADV_CACHE_DATA_KEY, DialogAdNewModel::class.java)
        // check cacheModel
        if (cacheModel == null) {
            LogUtils.i(TAG, "recordAdvDialogClose cacheModel is null")
            return
        }
        if (cacheModel.map == null) {
            LogUtils.i(TAG, "recordAdvDialogClose cacheModel map is null")
            return
        }
        if (!cacheModel.map.containsKey(advId)) {
            LogUtils.i(TAG, "recordAdvDialogClose not containsKey advId:$advId")
            return
        }
        val list = cacheModel.map[advId]
        if (CollectionUtils.isEmpty(list)) {
            LogUtils.i(TAG, "recordAdvDialogClose list isEmpty")
            return
        }
        // get idx 0
        val bean = list!![0]
        if (bean == null) {
            LogUtils.i(TAG, "recordAdvDialogClose bean is null")
            return
        }
        cacheModel.closeDialogTime = System.currentTimeMillis()
        // The decrement happens for every popFrequency, not only 2, and nothing stops it going
        // below zero.
        bean.popCount = bean.popCount - 1 // 次数减1次
        // save data
        LogUtils.i(TAG, "recordAdvDialogClose save time:" + cacheModel.closeDialogTime)
        // For daily ads the day is stamped only once popCount reaches 0 or less. With popCount 2,
        // the first close leaves 1 and writes no stamp; the second leaves 0 and stamps the day, so
        // the ad can close twice before the daily block applies.
        if (bean.popFrequency == 1) {
            // 每天弹出一次
            if (bean.popCount <= 0) {
                LogUtils.i(TAG, "recordAdvDialogClose save bean.popCount <= 0")
                // 记录弹窗的时间
                CacheManager.saveInt(
                    AdvConstance.CACHE_DAY_KEY + bean.id,
                    DateUtil.getCurrentTimestamp()
                )
            }
        }
        // cache
        CacheManager.saveData(ADV_CACHE_DATA_KEY, cacheModel)
    }


    /**
     * 缓存是否满足24小时
     */
    fun isTimeOut(): Boolean {
        val currentTime = DateUtil.getDayStartTime()
        // Compares the start of today with the saved time advanced by DateUtil.addDay. If data was
        // never saved, getLong gives 0 as the base.
        return currentTime >= DateUtil.addDay(CacheManager.getLong(ADV_CACHE_DATA_TIME), 1)
    }


    /**
     * 保存广告数据到缓存
     *
     * @param data  广告弹窗数据
     */
    fun saveAdvDataCache(data: DialogAdNewModel) {
        LogUtils.i(TAG, "saveAdvDialogCache")
        // Saving replaces the whole model, so popCount and closeDialogTime go back to whatever the
        // new data carries.
        CacheManager.saveLong(ADV_CACHE_DATA_TIME, System.currentTimeMillis())
        CacheManager.saveData(ADV_CACHE_DATA_KEY, data)
    }

    /**
     * 记录弹出
     * @param modelId
     */
    fun saveShowDialog(modelId:String) {
        // Uses the same prefix and id that the popFrequency 0 check reads, so modelId must be the
        // ad's id written as text for the flag to match.
        val key = "${AdvConstance.CACHE_ONE_KEY}$modelId"
        CacheManager.saveBoolean(key, true)
    }

}
