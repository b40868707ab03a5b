/*
 * Shows one day's health records of a single type for one device, taking the type, a time and a
 * device address from the launching intent. initData reads the extras and builds the adapter,
 * initViews attaches it and titles the top bar with the date, and loadData asks the view model for
 * that day's records. The observer reshapes the returned list by type before handing it to the
 * adapter.
 */
package lenovo.sport.feature.health.total

import android.content.Context
import android.content.Intent

import lenovo.sport.common.base.BaseActivity
import lenovo.sport.common.utils.DateUtil
import lenovo.sport.commponent.module.data.HealthData
import lenovo.sport.feature.health.adapter.HealthTotalDetailAdapter
import lenovo.sport.feature.health.databinding.ActivityHealthTotalDetailBinding
import lenovo.sport.feature.health.viewmodel.HealthDataViewModel

class HealthTotalDetailActivity :BaseActivity<HealthDataViewModel, ActivityHealthTotalDetailBinding>() {

    /**
     * Step is the fallback when the intent carries no type.
     */
    private var healthType=HealthData.DATA_TYPE_STEP

    private var currentTime=0L
    private var mac=""
    private var adapter: HealthTotalDetailAdapter?=null

    override fun initData() {
        super.initData()
        healthType=intent.getIntExtra("type",HealthData.DATA_TYPE_STEP)
        // The time is multiplied by 1000 before formatting, so it is treated as seconds; a missing
        // extra gives 0.
        currentTime=intent.getLongExtra("time",0)
        mac=intent.getStringExtra("mac")?:""
        // The adapter stays null until this runs, and initViews attaches whatever is here at that
        // point.
        adapter= HealthTotalDetailAdapter(healthType)
    }

    override fun initViews() {
        super.initViews()
        mBinding.recyclerview.adapter = adapter
        mBinding.mTopBar.setCallBack {
            finish()
        }
        mBinding.mTopBar.setTitle(DateUtil.toString(currentTime*1000,"MM/dd"))
    }

    override fun loadData() {
        super.loadData()
        // For sleep, both bounds come from the time in milliseconds passed through addDay with
        // zero days and divided back to seconds; other types use the stored time directly. The
        // second-to-last argument is true for every type except sleep.
        mViewModel.requestHealthData(healthType, if(healthType==HealthData.DATA_TYPE_SLEEP) DateUtil.getDayStartTime(
            DateUtil.addDay(currentTime* 1000L, 0)/1000) else DateUtil.getDayStartTime(currentTime),if(healthType==HealthData.DATA_TYPE_SLEEP) DateUtil.getDayEndTime(
            DateUtil.addDay(currentTime* 1000L, 0)/1000) else DateUtil.getDayEndTime(currentTime), mac, 1,!(healthType==HealthData.DATA_TYPE_SLEEP),false)
    }

    override fun addObserve() {
        super.addObserve()
        mViewModel.healthLiveData.observe(this) {
            // A null or empty list leaves the adapter's current list in place.
            if (!it.second.isNullOrEmpty()) {
                when(healthType){
                    HealthData.DATA_TYPE_STEP->{
                        // keep the highest reading of each hour, newest hour first
                        val data = it.second
                            .groupBy {data->
                                DateUtil.getHour(data.time)
                            }
                            .values
                            .mapNotNull {
                                // Each hour's group is non-empty, so one record per hour survives;
                                // readings of 30 and 120 in the same hour keep the 120 one.
                                it.maxByOrNull{data-> data.getValue("value_step_shallow") }
                            }
                            .filter {
                                // Hours whose highest reading is 0 or less are dropped.
                                it.getValue("value_step_shallow") > 0
                            } as MutableList<HealthData>
                        adapter?.setList(data.sortedByDescending { data->
                            data.time
                        })
                    }
                    HealthData.DATA_TYPE_ACTIVE_TIME->{
                        // drop duplicate records, then keep only finished activities
                        adapter?.setList(it.second.distinctBy {data->
                            arrayListOf(data.time,data.getValue("value_is_activity_finish"))
                        }.filter {data->
                            data.getValue("value_is_activity_finish")==1
                        })
                    }
                    else->{
                        // Records of other types are shown as returned.
                        adapter?.setList(it.second)
                    }
                }

            }
        }
    }




    companion object {

        /**
         * These extra keys must match the ones read in initData.
         */
        fun startHealthTotalDetailActivity(context: Context, healthType: Int,timeStamp: Long, mac: String) {
            val intent = Intent(context, HealthTotalDetailActivity::class.java)
            intent.putExtra("type",healthType)
            intent.putExtra("time",timeStamp)
            intent.putExtra("mac",mac)
            context.startActivity(intent)
        }

    }

}
