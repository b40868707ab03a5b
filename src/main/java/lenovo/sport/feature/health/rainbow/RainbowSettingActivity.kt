/*
 * Lets the user pick four daily goals from fixed option lists: active calories, high-intensity
 * exercise minutes, steps and activity count. initData builds each list and finds the index of the
 * goal stored in UserDao. A row tap opens ActivityGoalDialog with that index preselected. The
 * chosen index is saved in the matching position field, and its value goes to the view model; for
 * exercise minutes and activity count it is also sent to the watch over BLE. Labels are redrawn
 * from UserDao whenever modifyResult emits.
 */
package lenovo.sport.feature.health.rainbow

import com.blankj.utilcode.util.DebouncingUtils
import lenovo.sport.commponent.ServiceManager
import lenovo.sport.commponent.module.ble.BleOrderManager
import lenovo.sport.common.base.BaseActivity
import lenovo.sport.common.storage.UserDao
import lenovo.sport.commonui.dialog.ActivityGoalDialog
import lenovo.sport.feature.health.R
import lenovo.sport.feature.health.databinding.ActivityRainbowSettingBinding
import lenovo.sport.feature.health.viewmodel.HealthDataViewModel

class RainbowSettingActivity : BaseActivity<HealthDataViewModel, ActivityRainbowSettingBinding>() {

    /**
     * Each option list is paired with a position field holding the index currently chosen in it;
     * the list and its position are always read together.
     */
    private val kcalData = mutableListOf<Int>()
    private var kcalPosition = 0

    private val strengthData = mutableListOf<Int>()
    private var strengthPosition = 0

    private val stepData = mutableListOf<Int>()
    private var stepPosition = 0

    private val countData = mutableListOf<Int>()
    private var countPosition = 0

    override fun initData() {
        super.initData()
        // The kcal list has 496 entries. A stored goal of 300 gives index (300 - 50) / 10 = 25. A
        // goal that is not in the list leaves the position at 0, so the first option is
        // preselected.
        val user = UserDao.getUser()
        (50..5000 step 10).forEachIndexed { index, x ->
            kcalData.add(x)
            if (x == user.goalActiveKcal) {
                kcalPosition = index
            }
        }
        (15..250 step 15).forEachIndexed { index, x ->
            strengthData.add(x)
            // The minutes list runs 15, 30 … 240 (16 entries), so a stored 250 never matches and
            // the position stays 0.
            if (x == user.goalExerciseTime) {
                strengthPosition = index
            }
        }
        (1..24).forEachIndexed { index, x ->
            countData.add(x)
            if (x == user.goalExerciseCount) {
                countPosition = index
            }
        }
        // Reads the user from UserDao a second time rather than reusing user.
        val goalNum = UserDao.getUser().goalNum
        (1000..30_000 step 1000).forEachIndexed { index, x ->
            stepData.add(x)
            // There are 30 step options, so a goal of 8000 maps to index 7.
            if (x == goalNum) {
                stepPosition = index
            }
        }
    }

    override fun initViews() {
        super.initViews()
        refreshData()

        mBinding.mTopBar.setCallBack { finish() }

        mBinding.walkLayout.setOnClickListener {
            // Repeated taps on the same view inside the debounce window are ignored, so a second
            // dialog is not stacked.
            if (!DebouncingUtils.isValid(it)) {
                return@setOnClickListener
            }
            val title = getString(R.string.set_active_heat) //设置活动热量
            // Labels are built in the same order as kcalData, so the index the dialog returns
            // points straight back into kcalData.
            val list = kcalData.map { "$it" + getString(R.string.home_qianka) + "/" + getString(R.string.tip_21_0519_05) }
            showActivityGoalDialog(title, list, kcalPosition) {
                // The position changes as soon as a choice is made, before the view model reports
                // a result.
                kcalPosition = it
                mViewModel.modifyKcal(kcalData[kcalPosition])
            }
        }

        mBinding.strengthLayout.setOnClickListener {
            if (!DebouncingUtils.isValid(it)) {
                return@setOnClickListener
            }
            val title = getString(R.string.set_exersice_duration) //设置高强度运动时间
            val list = strengthData.map { "$it" + getString(R.string.min) + "/" + getString(R.string.tip_21_0519_05) }
            showActivityGoalDialog(title, list, strengthPosition) {
                strengthPosition = it
                mViewModel.modifyExerciseDuration(strengthData[strengthPosition])
                // Unlike calories and steps, this goal is also pushed to the connected device.
                ServiceManager.getDeviceService().sendData(BleOrderManager.watchService.exerciseDuration(strengthData[strengthPosition]))
            }
        }

        mBinding.stepLayout.setOnClickListener {
            if (!DebouncingUtils.isValid(it)) {
                return@setOnClickListener
            }
            val title = getString(R.string.daily_setting_step) //每日步数
            val list = stepData.map { "$it" + getString(R.string.unit_step_day) }
            showActivityGoalDialog(title, list, stepPosition) {
                stepPosition = it
                mViewModel.modifyStep(stepData[stepPosition])
            }
        }

        mBinding.countLayout.setOnClickListener {
            if (!DebouncingUtils.isValid(it)) {
                return@setOnClickListener
            }
            val title = getString(R.string.daily_setting_count) //设置每日活动次数
            val list = countData.map { "$it" + getString(R.string.youxiaohuodong_ci) + "/" + getString(R.string.tip_21_0519_05) }
            showActivityGoalDialog(title, list, countPosition) {
                countPosition = it
                mViewModel.modifyCount(countData[countPosition])
                ServiceManager.getDeviceService().sendData(BleOrderManager.watchService.numberOfActivities(countData[countPosition]))
            }
        }
    }

    override fun addObserve() {
        super.addObserve()

        // Every modify call ends up here, so all four labels refresh together after any change.
        mViewModel.modifyResult.observe(this) {
            refreshData()
        }
    }

    private fun refreshData() {
        // Labels come from the stored user, not from the position fields, so they show what was
        // saved.
        val user = UserDao.getUser()
        mBinding.tvKcalValue.text = "${user.goalActiveKcal} " + getString(R.string.home_qianka) + "/" + getString(R.string.tip_21_0519_05)
        mBinding.tvStrengthValue.text = "${user.goalExerciseTime} " + getString(R.string.min) + "/" + getString(R.string.tip_21_0519_05)
        mBinding.tvStepValue.text = "${user.goalNum} " + getString(R.string.unit_step_day)
        mBinding.tvCountValue.text = "${user.goalExerciseCount} " + getString(R.string.youxiaohuodong_ci) + "/" + getString(R.string.tip_21_0519_05)
    }

    private fun showActivityGoalDialog(
        title: String, list: List<String>, position: Int, callback: (Int) -> Unit
    ) {
        // The callback gets an index into list, and each caller uses that index to read its own
        // Int list.
        ActivityGoalDialog(this, title, list, position, callback).show()
    }
}
