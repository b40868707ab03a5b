/*
 * Shows one day's activity against the rainbow goals, with arrows to move between days. initData
 * sets the shown day, and initViews wires the arrows and section taps before calling refresh.
 * refresh asks DailySportViewModel for that day's data. The observer set in addObserve passes each
 * delivered list to showDay, which writes the totals and ring percentages.
 */
package lenovo.sport.feature.health.rainbow

import android.text.format.DateUtils
import android.view.View
import lenovo.sport.common.base.BaseActivity
import lenovo.sport.common.storage.RainbowTargetManager
import lenovo.sport.common.utils.DateUtil
import lenovo.sport.common.utils.NumberUtils
import lenovo.sport.commonui.MyTitleBar
import lenovo.sport.commponent.Navigator
import lenovo.sport.commponent.module.data.HealthData
import lenovo.sport.commponent.module.health.StepHelp
import lenovo.sport.feature.health.databinding.ActivityRainbowBinding
import lenovo.sport.feature.health.rainbow.viewModel.DailySportViewModel

/**
 * The rainbow page (/health/rainbow): one day's calorie, strength and active-hour goals as the three
 * rings of the rainbow, with that day's steps and distance. Written from its route and its binding;
 * the sums are the ones the home card and the rainbow detail pages take from StepHelp.
 */
class RainbowActivity : BaseActivity<DailySportViewModel, ActivityRainbowBinding>() {

    /** Start of the shown day in seconds. */
    private var currTime = 0L

    override fun initData() {
        super.initData()
        // refresh reads currTime, so this must run before initViews calls refresh.
        currTime = DateUtil.getDayStartTime()
    }

    override fun initViews() {
        super.initViews()
        mBinding.mTopBar.setCallBack(object : MyTitleBar.OnTopBarCallBack {
            override fun onClickBack() {
                finish()
            }
        })
        mBinding.ivLeft.setOnClickListener {
            // DateUtil.addDay is given milliseconds, so the seconds value is scaled up and the
            // result scaled back down. Nothing limits how far back the user can step.
            currTime = DateUtil.addDay(currTime * 1000, -1) / 1000
            refresh()
        }
        mBinding.ivRight.setOnClickListener {
            currTime = DateUtil.addDay(currTime * 1000, 1) / 1000
            refresh()
        }
        // The three sections open their detail routes; the shown day is not passed along.
        mBinding.strengthLayout.setOnClickListener { Navigator.start(getContext(), "/health/exercise") }
        mBinding.activeLayout.setOnClickListener { Navigator.start(getContext(), "/health/active") }
        mBinding.stepLayout.setOnClickListener { Navigator.start(getContext(), "/health/kcal") }
        refresh()
    }

    override fun addObserve() {
        super.addObserve()
        mViewModel.stepLiveData.observe(this) { showDay(it) }
    }

    private fun refresh() {
        // No stepping past today.
        mBinding.ivRight.visibility =
            if (DateUtil.isSameDay(currTime.toInt(), DateUtil.getDayStartTime().toInt())) View.INVISIBLE else View.VISIBLE
        mBinding.tvDate.text = DateUtils.formatDateTime(
            getContext(), currTime * 1000,
            DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_NO_YEAR or DateUtils.FORMAT_SHOW_WEEKDAY
        )
        // The view model receives the day's start and end computed from currTime. Results come
        // back through stepLiveData, not as a return value.
        mViewModel.loadData(false, DateUtil.getDayStartTime(currTime), DateUtil.getDayEndTime(currTime))
    }

    private fun showDay(list: List<HealthData>) {
        // StepHelp results are destructured by position, so changing their component order
        // silently changes which number lands in which view.
        val (strength, active, kcal) = StepHelp.getActiveDurationAndTimeAndKcal(list)
        val (steps, _, distance) = StepHelp.getStepAllData(list)
        val target = RainbowTargetManager.getTarget()
        mBinding.tvKcalValue.text = kcal.toString()
        mBinding.tvDurationValue.text = strength.toString()
        mBinding.tvActiveValue.text = active.toString()
        mBinding.tvStep.text = steps.toString()
        mBinding.tvDistance.text = NumberUtils.formatNumberToStr(distance.toDouble(), 2)
        // Each ring is the share of its goal in percent; a goal of 0 leaves its ring empty.
        mBinding.rainbowView.setProgress(
            percent(kcal, target.kcal), percent(strength, target.strength), percent(active, target.active), true
        )
    }

    /**
     * Integer division truncates, so 250 kcal against a goal of 300 gives 83. A value above its
     * goal gives more than 100, as in 450 of 300 giving 150.
     */
    private fun percent(value: Int, goal: Int) = if (goal > 0) value * 100 / goal else 0
}
