/*
 * Shows the user's latest health figures by asking the view model for data once and then writing
 * each LiveData update into its own text view. Each value comes with a unit suffix chosen from
 * string resources or the unit settings. A zero, or a non-positive weight, is shown as "--"
 * instead of a number. Page start and end events for the analytics manager are paired with
 * onResume and onPause.
 */
package lenovo.sport.feature.user

import android.os.Bundle
import androidx.lifecycle.Observer
import lenovo.sport.common.base.BaseActivity
import lenovo.sport.common.storage.UserDao
import lenovo.sport.common.utils.NumberUtils
import lenovo.sport.commonui.utils.UnitConvertUtils
import lenovo.sport.commponent.module.bi.PageEventConstants
import lenovo.sport.commponent.module.bi.PageEventManager
import lenovo.sport.commponent.module.data.HealthData
import lenovo.sport.commponent.module.health.StepHelp
import lenovo.sport.feature.user.databinding.ActivityMydataBinding
import lenovo.sport.feature.user.viewmodel.MyDataViewModel
import java.util.Locale

class MyDataActivity : BaseActivity<MyDataViewModel,ActivityMydataBinding>() {
    override fun initViews(savedInstanceState: Bundle?) {
        // The top bar's back callback simply closes the screen.
        mBinding.mTopBar.setCallBack {
            finish()
        }
    }

    override fun initData() {
        mViewModel.requestData()
    }

    /**
     * Observers are tied to this activity's lifecycle, so LiveData sends them updates only while
     * the screen is at least started.
     */
    override fun addObserve() {
        mViewModel.stepLiveData.observe(this, Observer {
            val data: Triple<Int, Int, Float> = StepHelp.getStepAllData(it)
            val steps = data.first
            val exercise = data.second
            val distance = data.third
            // A step count of zero blanks both the step and the distance fields, whatever the
            // distance value is, while calories are checked on their own.
            mBinding.tvStepNum.text = if (steps == 0) "--" else steps.toString()+getString(R.string.qinyou_bu)
            // unit 1 is metric
            mBinding.tvDistanceNum.text = if (steps == 0) "--" else String.format(
                Locale.ENGLISH,
               "%.2f",UnitConvertUtils.Km2Mile(distance))+(if(UnitConvertUtils.getUnit()== 1)getString(R.string.unit_gongli)else getString(
               R.string.mile))
            mBinding.tvCaloriesNum.text =  if (exercise==0) "--" else exercise.toString()+UnitConvertUtils.getEnergyUnit()
        })
        mViewModel.heartLiveData.observe(this, Observer {
            mBinding.tvHeartRateNum.text =if (it.value!=0)it.value.toString()+getString(R.string.qinyou_cifenzhong) else "--"
        })

        mViewModel.bloodPressureLiveData.observe(this, Observer {
            val valueSystolic = it.getValue("value_systolic")
            val valueDiastolic = it.getValue("value_diastolic")
            // Both readings must be non-zero to show a value; for example, 120 and 80 produce
            // "120/80mmHg".
            mBinding.tvBloodPressureNum.text = if (valueSystolic==0||valueDiastolic==0) "--" else String.format("%s/%s",valueSystolic,valueDiastolic)+"mmHg"
        })

        mViewModel.oxygenLiveData.observe(this, Observer {
            mBinding.tvBloodOxygenNum.text= if (it.value!=0)it.value.toString()+"%" else"--"
        })

        mViewModel.pressureLiveData.observe(this, Observer {
            // The number is shown followed by a fatigue label; for example, 45 becomes "45" plus
            // the normal-range text.
            mBinding.tvFatigue.text =if (it.value!=0) it.value.toString()+getFatigueText(it.value) else "--"
        })

        mViewModel.sleepLiveData.observe(this, Observer {
            // Durations from all sleep entries are added up and then split by 60 into hours and
            // remainder, so 125 gives 2 hours and 5 minutes, and 45 gives minutes only.
            var sumTime = 0
            for(item in it){
                sumTime+=item.getValue("value_duration")
            }
            val hour = sumTime/60;
            val minute = sumTime%60;
            if (hour==0&&minute==0){
                mBinding.tvSleepNum.text ="--";
            }else if(hour ==0){
                mBinding.tvSleepNum.text =minute.toString()+getString(R.string.shuimian_fenzhong);
            }else{
                mBinding.tvSleepNum.text = hour.toString()+getString(R.string.home_xiaoshi)+minute.toString()+getString(R.string.shuimian_fenzhong);
            }
        })


        mViewModel.weightLiveData.observe(this, Observer {
            val data = it.valueF.toFloat()
            if (data <= 0) {
                mBinding.tvWeightNum.text = "--"
            }else {
                // With unit 1 the raw float is printed with a kg suffix, so 70 shows as "70.0kg";
                // otherwise it is converted with kgToLb and formatted by NumberUtils.formatNumber
                // before the lb suffix is added.
                if(UserDao.getUnit() == 1){
                    mBinding.tvWeightNum.text = String.format("%skg", data)
                }else{
                    mBinding.tvWeightNum.text =
                        NumberUtils.formatNumber(UnitConvertUtils.kgToLb(data), 1).toString() + getString(
                            R.string.lb
                        )
                }
            }
        })
    }

    override fun onResume() {
        super.onResume()
        PageEventManager.get().onPageStart(PageEventConstants.PAGE_MINE_DATA)
    }

    override fun onPause() {
        super.onPause()
        PageEventManager.get().onPageEnd(PageEventConstants.PAGE_MINE_DATA)
    }

    /**
     * Inclusive bands are 1–29, 30–59, 60–79 and 80–100. Zero, negatives and values above 100 get
     * an empty label, so only the number is shown.
     */
    private fun getFatigueText(fatigue:Int):String{
        return when(fatigue){
            in 1..29->{
                getString(R.string.pilao_qingsong)
            }
            in 30..59->{
                getString(R.string.home_zhengchang)
            }
            in 60..79->{
                getString(R.string.pilao_zhongdeng)
            }
            in 80..100->{
                getString(R.string.mianyili_piangao)
            }
            else -> ""
        }
    }
}
