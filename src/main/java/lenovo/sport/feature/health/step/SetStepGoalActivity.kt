/*
 * Lets the user pick a daily step goal between 1000 and 30000 in steps of 1000, using a seek bar
 * whose progress 0..29 stands for one step each. loadData reads the stored goal and positions the
 * bar, each progress change redraws the goal, calorie and duration previews through initGoalData,
 * and Save writes the chosen goal through the view model. The screen closes with RESULT_OK only
 * after the view model reports a successful update.
 */
package lenovo.sport.feature.health.step

import android.widget.SeekBar
import kotlin.math.roundToInt
import lenovo.sport.common.base.BaseActivity
import lenovo.sport.common.storage.UserDao
import lenovo.sport.common.utils.UserDataCalculate
import lenovo.sport.feature.health.R
import lenovo.sport.feature.health.databinding.ActivitySetStepGoalBinding
import lenovo.sport.feature.health.viewmodel.SetStepGoalViewModel

class SetStepGoalActivity : BaseActivity<SetStepGoalViewModel, ActivitySetStepGoalBinding>() {

    override fun initViews() {
        super.initViews()
        mBinding.mTopBar.setCallBack { finish() }

        mBinding.save.setOnClickListener {
            // Inverse of the mapping in loadData: progress 0 gives 1000 and progress 29 gives
            // 30000, so any saved goal is a whole multiple of 1000.
            val goalNum = (mBinding.seekBar.progress) * 1000 + 1000

            val userInfo = UserDao.getUser()
            userInfo.goalNum = goalNum
            // The stored user record is changed in place and sent whole, so only goalNum differs
            // from what UserDao returned.
            mViewModel.userAllInfoUpdate(userInfo, 8)
        }

        mBinding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                initGoalData(progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }
        })
    }

    override fun addObserve() {
        super.addObserve()
        mViewModel.userAllInfoUpdateResult.observe(this) {
            // A failed update leaves the screen open, so the user can press Save again.
            if (it.first) {
                setResult(RESULT_OK)
                finish()
            }
        }
    }

    override fun loadData() {
        super.loadData()
        val userInfo = UserDao.getUser()
        // A missing user or a goal of zero or below falls back to 10000, and the when block then
        // clamps the value into the 1000..30000 range the bar can show.
        var goalNum = if (userInfo != null && userInfo!!.goalNum > 0)
            userInfo!!.goalNum else 10000
        when {
            goalNum < 1000 -> { goalNum = 1000 }
            goalNum > 30000 -> { goalNum = 30000 }
        }
        mBinding.seekBar.max = 29
        // Integer division drops any remainder, so a stored 10500 gives progress 9 and is shown,
        // and saved again, as 10000.
        val progress = (goalNum - 1000) / 1000
        mBinding.seekBar.progress = progress
    }

    private fun initGoalData(progress: Int) {
        val stepNum = progress * 1000 + 1000
        mBinding.stepGoal.text = stepNum.toString()
        mBinding.calorieTv.text = getString(
            R.string.approximately_kcal, UserDataCalculate.getKcal(stepNum).roundToInt().toString())
        // Each duration grows linearly with progress; at progress 9 (10000 steps) walking shows
        // 69, running 50 and cycling 49 minutes.
        val duration1 = (6 + 7 * progress).toString()
        mBinding.walkDuration.text = "$duration1${getString(R.string.min)}"
        val duration2 = (5 + 5 * progress).toString()
        mBinding.runDuration.text = "$duration2${getString(R.string.min)}"
        val duration3 = (4 + 5 * progress).toString()
        mBinding.cycleDuration.text = "$duration3${getString(R.string.min)}"
    }
}
