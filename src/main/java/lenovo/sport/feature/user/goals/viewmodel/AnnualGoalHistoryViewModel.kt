/*
 * Fetches goal history through getGoalHistory(1, 20) and flattens it into one list for a
 * multi-type list view. Each year group becomes a header row carrying the year and an empty
 * GoalBean, followed by one row per goal in that year. Each goal gets an icon, name, unit and
 * color derived from its goalType before the list is posted. On error an empty list is posted.
 */
package lenovo.sport.feature.user.goals.viewmodel

import android.content.Context

import androidx.lifecycle.MutableLiveData

import lenovo.sport.common.network.RetrofitManager
import lenovo.sport.common.network.entity.goal.GoalBean
import lenovo.sport.feature.user.goals.bean.GoalHistoryMultiItemEntity

class AnnualGoalHistoryViewModel : AnnualGoalViewModel() {

    var annualGoalHistoryLiveData = MutableLiveData<MutableList<GoalHistoryMultiItemEntity>>()

    fun getAnnualGoalHistoryData(mContext: Context){
        launchOnlyResult(block = {RetrofitManager.instance.apiSport.getGoalHistory(1,20)},
            success = {
                var dataList : MutableList<GoalHistoryMultiItemEntity> = ArrayList()
                it.forEach { bean ->
                    // -99 marks the year header row
                    dataList.add(GoalHistoryMultiItemEntity(GoalHistoryMultiItemEntity.HEADER_TYPE,bean.year,GoalBean()))
                    // Goal beans are changed in place and the same objects go into the rows. A
                    // year whose dataList is empty yields only its header row.
                    bean.dataList.forEach { itemBean ->
                        itemBean.goalLocalIcon = getAnnualIcon(itemBean.goalType)
                        itemBean.goalName = mContext.getString(getAnnualName(itemBean.goalType))
                        itemBean.goalUnit = mContext.getString(getAnnualUnit(itemBean.goalType))
                        itemBean.goalColor = getAnnualGoalColor(itemBean.goalType)
                        // -100 marks a goal data row
                        dataList.add(GoalHistoryMultiItemEntity(GoalHistoryMultiItemEntity.NORMAL_TYPE,bean.year,itemBean))
                    }
                }
                annualGoalHistoryLiveData.postValue(dataList)
            },
            error = {
                annualGoalHistoryLiveData.postValue(ArrayList())
            },
            {},
            true)
    }
}
