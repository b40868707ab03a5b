/*
 * Maps numeric goal type codes to display resources and loads and saves annual goals through the
 * sport API, publishing every outcome through LiveData. The lookup functions share one pattern:
 * codes 2 to 5 get their own resources, and any other code, including 1, gets the default branch.
 * requestGoalList fetches goals, fills each GoalBean's icon, name, unit and color from those
 * lookups, wraps them in AnnualMultiItemEntity and posts the list. If the request fails, it posts
 * placeholders instead. setAnnualGoal and getGoalStatisticsData also post a result on both success
 * and failure, so an observer always receives a value.
 */
package lenovo.sport.feature.user.goals.viewmodel

import android.content.Context
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.lifecycle.MutableLiveData
import lenovo.sport.common.base.BaseViewModel
import lenovo.sport.common.network.RetrofitManager
import lenovo.sport.common.network.entity.goal.GoalBean
import lenovo.sport.common.network.entity.goal.GoalStatisticsBean
import lenovo.sport.common.network.entity.goal.SettingGoalBean
import lenovo.sport.common.storage.UserDao
import lenovo.sport.commonui.utils.UnitConvertUtils
import lenovo.sport.commponent.module.data.HealthData
import lenovo.sport.commponent.module.data.HiDataManager
import lenovo.sport.feature.user.R
import lenovo.sport.feature.user.goals.bean.AnnualMultiItemEntity

open class AnnualGoalViewModel : BaseViewModel() {
    /**
     * These three holders are written with postValue from request callbacks, so observers see
     * updates on the main thread after the post.
     */
    var goalList = MutableLiveData<MutableList<AnnualMultiItemEntity>>()
    var setAnnualGoalResult = MutableLiveData<Boolean>()
    var goalStatisticsLiveData = MutableLiveData<GoalStatisticsBean>()

    @StringRes
    fun getAnnualName(dataType: Int) = when(dataType) {
        4 -> R.string.cycling
        2 -> R.string.sport_walk
        3 -> R.string.course_desc_38
        5 -> R.string.weight_management
        else -> R.string.sport_paobu
    }

    @StringRes
    fun getAnnualTitle(dataType: Int) = when (dataType) {
        4 -> R.string.ride_annual_goal_title
        2 -> R.string.walk_annual_goal_title
        3 -> R.string.fits_annual_goal_title
        5 -> R.string.weight_annual_goal_title
        else -> R.string.run_annual_goal_title

    }

    @StringRes
    fun getAnnualDesc(dataType: Int) = when (dataType) {
        4 -> R.string.ride_annual_goal
        2 -> R.string.walk_annual_goal
        3 -> R.string.fits_annual_goal
        5 -> R.string.weight_annual_goal
        else -> R.string.run_annual_goal

    }

    @DrawableRes
    fun getAnnualBg(dataType: Int) = when (dataType) {
        4 -> R.drawable.iv_bike
        2 -> R.drawable.iv_steps
        3 -> R.drawable.iv_fitnes
        5 -> R.drawable.ic_annual_goal_weight_bg
        else -> R.drawable.iv_paobu

    }

    @DrawableRes
    fun getAnnualIcon(dataType: Int) = when (dataType) {
        4 -> R.drawable.iv_annualride
        2 -> R.drawable.iv_annualwalk
        3 -> R.drawable.iv_annualfits
        5 -> R.drawable.iv_annualweight
        else -> R.drawable.iv_annualrun
    }

    /**
     * Gives the icon for an entry without a goal, while getAnnualIcon gives the icon for an entry
     * that has one.
     */
    @DrawableRes
    private fun getNoAnnualIcon(dataType: Int) = when (dataType) {
        4 -> R.drawable.ic_no_annual_ride_bg
        2 -> R.drawable.ic_no_annual_walk_bg
        3 -> R.drawable.ic_no_annual_fitness_bg
        5 -> R.drawable.ic_no_annual_weight_bg
        else -> R.drawable.ic_no_annual_run_bg
    }

    /**
     * Codes 5 and default depend on UnitConvertUtils.getUnit(): value 1 picks the first resource,
     * any other value picks the alternative. Code 4 falls to the default branch and so shares the
     * default unit.
     */
    @StringRes
    fun getAnnualUnit(dataType: Int) = when (dataType) {
        2 -> R.string.qinyou_bu
        5 -> if(UnitConvertUtils.getUnit() == 1) R.string.tizhong_gongjin else R.string.lb
        3 -> R.string.home_fenzhong
        else -> if(UnitConvertUtils.getUnit() == 1) R.string.unit_gongli else R.string.mile
    }

    /**
     * Code 5 yields 0 instead of a string resource, so callers must treat 0 as no text rather than
     * pass it to getString.
     */
    @StringRes
    fun getAnnualTotalDesc(dataType: Int) = when (dataType) {
        4 -> R.string.last_year_ride_total
        2 -> R.string.last_year_walk_total
        3 -> R.string.last_year_course_total
        5 -> 0
        else -> R.string.last_year_run_total

    }

    /**
     * As in getAnnualTotalDesc, code 5 returns 0 instead of a resource id.
     */
    @StringRes
    fun getAnnualAchievementDesc(dataType: Int) = when (dataType) {
        4 -> R.string.ride_achievement_desc
        2 -> R.string.walk_achievement_desc
        3 -> R.string.course_achievement_desc
        5 -> 0
        else -> R.string.run_achievement_desc

    }

    /**
     * Codes 2, 4 and the default all share one color.
     */
    @ColorRes
    fun getAnnualGoalColor(dataType: Int) = when (dataType) {
        4, 2 -> R.color.color_ff7300
        5 -> R.color.color_0067FF
        3 -> R.color.color_DD2E49
        else -> R.color.color_ff7300
    }

    /**
     * mContext resolves name and unit strings inside the callbacks, so it must still be usable
     * when the response arrives.
     */
    fun requestGoalList(mContext : Context){
        launchOnlyResult({ RetrofitManager.getInstance().apiSport.getGoalList() },
            { bean ->
                val canOpenCount = bean.count { it.status == 0 }
                // Example: statuses 1, 0, 0 give canOpenCount 2, so both status-0 goals get
                // NoAnnualData and the first gets HasAnnualData. With statuses 1, 0 the single
                // status-0 goal gets NoAnnualSingleData.
                val list = bean.map {
                    // item type 1 has a goal; goals with status 0 get type 2, or 3 when at most one of them exists
                    val itemType = if(it.status == 0) if(canOpenCount <= 1) AnnualMultiItemEntity.NoAnnualSingleData else AnnualMultiItemEntity.NoAnnualData else AnnualMultiItemEntity.HasAnnualData
                    // Each GoalBean is filled in place before wrapping, so the posted entities
                    // hold the same bean objects the API returned.
                    it.goalLocalIcon = if(itemType == AnnualMultiItemEntity.HasAnnualData) getAnnualIcon(it.goalType) else getNoAnnualIcon(it.goalType)
                    it.goalName = mContext.getString(getAnnualName(it.goalType))
                    it.goalUnit = mContext.getString(getAnnualUnit(it.goalType))
                    it.goalColor = getAnnualGoalColor(it.goalType)
                    AnnualMultiItemEntity(it.goalType, itemType, it)
                }
                // Entities are ordered by the entity's type before posting, so the server order is
                // not kept.
                goalList.postValue(list.sortedBy { it.type }.toMutableList())
            },
            {
                // On failure it builds one placeholder per code in this fixed order, each
                // NoAnnualData with value 0 and status 0. The list is posted without the sort used
                // on success.
                val userHas = mutableListOf(1, 2, 4, 3, 5)
                val list = userHas.map {
                    AnnualMultiItemEntity(it,
                        AnnualMultiItemEntity.NoAnnualData, GoalBean().apply {
                            goalType = it
                            goalLocalIcon = getNoAnnualIcon(it)
                            goalName = mContext.getString(getAnnualName(it))
                            goalValue = 0.toFloat()
                            status = 0
                            goalUnit = mContext.getString(getAnnualUnit(it))
                            goalColor = getAnnualGoalColor(it)
                        })
                }

                goalList.postValue(list.toMutableList())
            }
            , {},true)
    }

    fun setAnnualGoal(goalType : Int, goalValue : Any, currentValue : Any){
        launchOnlyResult({ RetrofitManager.getInstance().apiSport.settingGoalType(SettingGoalBean(goalType, goalValue, currentValue)) },
            {
                // Success is posted before the local user and health data writes, so observers may
                // react before those writes finish.
                setAnnualGoalResult.postValue(true)
                // For code 5, currentValue must be a Float, or the casts below throw
                // ClassCastException.
                if(goalType == 5){
                    UserDao.getUser().apply {
                        weight = currentValue as Float
                        UserDao.saveUser(this)
                    }
                    // The health record timestamp is in seconds, not milliseconds.
                    val timestamp = System.currentTimeMillis() / 1000
                    HiDataManager.saveData(HealthData.create(HealthData.DATA_TYPE_WEIGHT, timestamp, "Phone", currentValue as Float ))
                }
            },
            {
                // Any request failure reports false, and no local user data is changed.
                setAnnualGoalResult.postValue(false)

            }
            , {},true)
    }

    fun getGoalStatisticsData(goalType: Int){
        launchOnlyResult({ RetrofitManager.getInstance().apiSport.getStatisticsData(goalType) },
            {
                goalStatisticsLiveData.postValue(it)
            },
            {
                // On failure it posts a bean with currentData and lastData set to 0.0, so the
                // screen can show zero instead of waiting.
                goalStatisticsLiveData.postValue(GoalStatisticsBean().apply {
                    currentData = 0.0
                    lastData = 0.0
                })

            }
            , {},true)
    }


}
