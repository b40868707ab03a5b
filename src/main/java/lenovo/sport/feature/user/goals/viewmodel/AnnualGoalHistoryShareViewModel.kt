/*
 * Loads one year's shareable goals from the sport API and fills in each goal's localized name and
 * unit from its goalType. The list is then published through annualGoalShareLivaData. A failed
 * request publishes an empty list instead, so observers receive a value either way.
 */
package lenovo.sport.feature.user.goals.viewmodel

import android.content.Context

import androidx.lifecycle.MutableLiveData

import lenovo.sport.common.network.RetrofitManager
import lenovo.sport.common.network.entity.goal.GoalBean
import lenovo.sport.feature.user.R

class AnnualGoalHistoryShareViewModel :AnnualGoalViewModel()  {
    val annualGoalShareLivaData  = MutableLiveData<List<GoalBean>>()

    fun getAnnualGoalHistoryData(mContext: Context, year: Int){
        launchOnlyResult(block = {RetrofitManager.instance.apiSport.getShareGoal(year)},
            success = {
                it.forEach { bean ->
                    bean.goalName = mContext.getString(getAnnualShareName(bean.goalType))
                    bean.goalUnit = mContext.getString(getAnnualUnit(bean.goalType))
                }
                annualGoalShareLivaData.postValue(it)
            },
            error = {
                annualGoalShareLivaData.postValue(ArrayList())
            },
            {},
            true)
    }

    /**
     * Maps goalType to a share-title string resource: 2 walk, 3 fitness, 4 ride, 5 weight. Any
     * other value, including an unknown type, falls back to the run title.
     */
    private fun getAnnualShareName(dataType: Int): Int {
        return when(dataType){
            2->{
                R.string.walk_goal
            }
            3->{
                R.string.fitness_goal
            }
            4->{
                R.string.ride_goal
            }
            5->{
                R.string.weight_goal
            }
            else ->{
                R.string.run_goal
            }
        }
    }
}
