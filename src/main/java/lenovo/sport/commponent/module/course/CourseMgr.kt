/*
 * Keeps the current training plan in memory, tells registered listeners whenever it is set or
 * cleared, and sends users to plan and course screens. goToPlan branches on whether a non-empty
 * plan is held. With a plan, a confirmation dialog leads to deletePlanDetail. That method deletes
 * the plan on the server off the main thread and, on success, clears the cached plan keys and the
 * in-memory plan before opening the plan template. Without a plan, goToPlan goes straight to the
 * template or the physical-status screen. hasPlanAd and savePlanAd share two cache keys, so once
 * savePlanAd has run, hasPlanAd stays false for the rest of that day unless the app language
 * changes.
 */
package lenovo.sport.commponent.module.course

import android.content.Context
import android.os.Bundle

import com.blankj.utilcode.util.LanguageUtils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import lenovo.sport.common.EventMgr
import lenovo.sport.common.network.RetrofitManager
import lenovo.sport.common.network.entity.course.CourseMainSection
import lenovo.sport.common.network.entity.course.PlanDetailBean
import lenovo.sport.common.storage.CacheManager
import lenovo.sport.common.utils.DateUtil
import lenovo.sport.commonui.dialog.CommonBottomTipDialog
import lenovo.sport.commonui.dialog.LoadingDialog
import lenovo.sport.commponent.Navigator
import lenovo.sport.commponent.R
import lenovo.sport.commponent.ServiceManager

object CourseMgr {

    private const val PLAN_AD_TIME = "PLAN_AD_TIME"
    private const val PLAN_AD_LANGUAGE = "PLAN_AD_LANGUAGE"

    @JvmField
    val CACHE_TRAIN_PLAN_KEY = "CACHE_TRAIN_PLAN_KEY"

    @JvmField
    val CACHE_TRAIN_PLAN_TIME_KEY = "CACHE_TRAIN_PLAN_TIME_KEY"

    @JvmField
    val CACHE_TRAIN_PLAN_LANGUAGE_KEY = "CACHE_TRAIN_PLAN_LANGUAGE_KEY"

    /**
     * Null and empty both count as having no plan in hasPlan.
     */
    private var planDetailList: List<PlanDetailBean>? = null

    /**
     * Replaces the held plan and notifies every registered listener in registration order; no data
     * is passed, so listeners must read the new state themselves.
     */
    fun setPlanDetail(detailList: List<PlanDetailBean>) {
        planDetailList = detailList
        if (mListenerList.isNotEmpty()) {
            for (listener in mListenerList) {
                listener.onPlanChange()
            }
        }
    }

    fun clearPlanDetail() {
        planDetailList = null
        if (mListenerList.isNotEmpty()) {
            for (listener in mListenerList) {
                listener.onPlanChange()
            }
        }
    }

    /**
     * 计划发生变化监听
     */
    interface OnPlanChangeListener {
        fun onPlanChange()
    }

    /**
     * Duplicates are rejected on registration, so each listener is called once per setPlanDetail
     * or clearPlanDetail.
     */
    private val mListenerList = mutableListOf<OnPlanChangeListener>()

    fun registerPlanListener(listener: OnPlanChangeListener) {
        if (!mListenerList.contains(listener)) {
            mListenerList.add(listener)
        }
    }

    fun unregisterPlanListener(listener: OnPlanChangeListener) {
        if (mListenerList.contains(listener)) {
            mListenerList.remove(listener)
        }
    }

    //没有计划，且今天尚未展示过计划引导（或语言已切换）时返回 true
    fun hasPlanAd(): Boolean {
        val planAdTime = CacheManager.getLong(PLAN_AD_TIME)
        val planLanguage = CacheManager.getString(PLAN_AD_LANGUAGE)
        val currentLanguage = LanguageUtils.getAppContextLanguage().toString()
        // Example: if the saved day start equals today's and the saved language matches, the
        // result is false; a new day or a switched language makes it true again, but only while no
        // plan is held.
        return !hasPlan() && (planAdTime != DateUtil.getDayStartTime() || planLanguage != currentLanguage)
    }

    fun savePlanAd() {
        // Stores the start of today rather than the current time, so hasPlanAd can use an exact
        // equality check.
        CacheManager.saveLong(PLAN_AD_TIME, DateUtil.getDayStartTime())
        CacheManager.saveString(PLAN_AD_LANGUAGE, LanguageUtils.getAppContextLanguage().toString())
    }

    private fun hasPlan(): Boolean {
        return !planDetailList.isNullOrEmpty()
    }

    /**
     * 去训练计划
     */
    fun goToPlan(mContext: Context , planId:Int? = null) {
        if (hasPlan()) {
            showPlanTipDialog(mContext,planId)
        } else {
            goToPlanTemplate(mContext,planId)
        }
    }

    /**
     * 去训练课程
     */
    fun goToCourse(mContext: Context, item: CourseMainSection, type: Int = 1) {
        // A sourceType of 1 opens the single training video; any other value opens the training
        // list, which also receives type under param_3.
        if (item.sourceType == 1) {
            val bundle = Bundle()
            bundle.putInt("id", item.id)
            Navigator.start(mContext, "/coursePage/trainVideo", bundle)
        } else {
            val bundle = Bundle()
            bundle.putInt("id", item.id)
            bundle.putInt("param_3", type)
            Navigator.start(mContext, "/coursePage/trainList", bundle)
        }
    }

    /**
     * The dialog cannot be cancelled by back or an outside tap, so it closes only through its
     * buttons; confirming deletes the current plan and then opens the template for modelId, while
     * the other button just dismisses it.
     */
    fun showPlanTipDialog(mContext: Context, modelId: Int? = null) {
        val dialog = CommonBottomTipDialog(mContext, mContext.getString(R.string.tip89),mContext.getString(R.string.course_desc_78),
            arrayOf(mContext.getString(R.string.dialog_quxiao), mContext.getString(R.string.dialog_queding)))
        dialog.callBack = object : CommonBottomTipDialog.OnCommonBottomTipDialogCallBack{
            override fun onSuccess() {
                deletePlanDetail(mContext,modelId)
            }

            override fun onFail() {
                dialog.dismiss()
            }
        }
        dialog.setCancelable(false)
        dialog.show()
    }

    /**
     * 去训练计划模版
     */
    fun goToPlanTemplate(mContext:Context,modelId:Int? = null){
        // With a modelId, that template opens in non-edit mode; with none, the user starts from
        // the physical-status screen.
        if(modelId!=null){
            val bundle = Bundle()
            bundle.putInt("param_1",modelId)
            bundle.putBoolean("isEditPlan", false)
            Navigator.start(mContext, "/coursePage/trainPlanTemplate", bundle)
        }else{
            Navigator.start(mContext, "/coursePage/physicalStatus")
        }

    }

    /**
     * 删除服务端计划并清除本地计划详情
     */
    internal fun deletePlanDetail(mContext:Context,modelId:Int? = null) {
        // The loading dialog is dismissed in finally, so it closes on a successful result, a
        // failed result and a thrown exception alike; only a successful result clears local data
        // and navigates.
        LoadingDialog.showLoading(mContext)
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val serverApi = RetrofitManager.getInstance().apiWakeTrain
                // The delete request carries the current time in seconds.
                val time = System.currentTimeMillis() / 1000
                val removeResult = serverApi.deleteTrainPlan(time)
                if (removeResult.isSuccess()) {
                    // These notifications run on the IO thread, before the local cache and plan
                    // are cleared.
                    EventMgr.getCourseChangeEvent().post(-1)
                    ServiceManager.getCourseService().sendTrainPlanStatus(1)
                    // Cache clearing and navigation switch to the main thread because they notify
                    // listeners and start screens.
                    withContext(Dispatchers.Main) {
                        clearCacheTrainPlanData()
                        goToPlanTemplate(mContext,modelId)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                LoadingDialog.dismissLoading()
            }
        }
    }

    /**
     * Empties the three cached plan values first, then the in-memory plan, which also fires
     * onPlanChange.
     */
    internal fun clearCacheTrainPlanData() {
        CacheManager.saveString(CACHE_TRAIN_PLAN_KEY, "")
        CacheManager.saveLong(CACHE_TRAIN_PLAN_TIME_KEY, 0L)
        CacheManager.saveString(CACHE_TRAIN_PLAN_LANGUAGE_KEY, "")
        clearPlanDetail()
    }

}
