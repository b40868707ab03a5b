/*
 * Shows the detail screen for one annual goal. The intent extras pick the goal type, the year and
 * whether the edit menu is shown. loadData asks AnnualDetailViewModel for that goal and year, and
 * the goalDetailLiveData observer then draws the title, icon, progress, values and check-in
 * counts. After each update it resizes the calendar bottom sheet, which calendarClockInLivaData
 * fills through mCalendarAdapter. The title-bar menu opens the edit screen or a delete
 * confirmation; a successful edit reloads the data, and a successful delete closes the screen and
 * posts a common event.
 */
package lenovo.sport.feature.user.goals.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.blankj.utilcode.util.SpanUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import kotlin.math.roundToInt
import lenovo.sport.common.EventMgr
import lenovo.sport.common.base.BaseActivity
import lenovo.sport.common.storage.UserDao
import lenovo.sport.common.utils.DateUtil
import lenovo.sport.common.utils.NumberUtils
import lenovo.sport.commonui.MyTitleBar
import lenovo.sport.commonui.dialog.CommonBottomTipDialog
import lenovo.sport.commonui.dialog.HomeTopDialog
import lenovo.sport.commonui.dialog.LoadingDialog
import lenovo.sport.commonui.utils.UIHelper
import lenovo.sport.commonui.utils.UnitConvertUtils
import lenovo.sport.commonui.viewHolder.GridSpacingItemDecoration
import lenovo.sport.commponent.Navigator
import lenovo.sport.feature.user.R
import lenovo.sport.feature.user.adapter.CalendarClockInAdapter
import lenovo.sport.feature.user.databinding.ActivityAnnualDetailBinding
import lenovo.sport.feature.user.goals.util.GoalsUtils
import lenovo.sport.feature.user.goals.viewmodel.AnnualDetailViewModel
import lenovo.sport.feature.user.view.ScrollConstrainLayout

/**
 * @Description 年度目标明细
 */
class AnnualDetailActivity : BaseActivity<AnnualDetailViewModel, ActivityAnnualDetailBinding>() {

    /**
     * Created in initViews from calendarLayout.root, so it stays null until then; callers use ?.
     * for that reason.
     */
    private var bottomBehavior: BottomSheetBehavior<ScrollConstrainLayout>? = null
    //目标类型
    private var goalType: Int = 0
    //年份
    private var year = 0
    /**
     * Shared by the calendar RecyclerView and the calendarClockInLivaData observer, which swaps in
     * each new list.
     */
    private val mCalendarAdapter = CalendarClockInAdapter()
    //是否显示编辑
    private var isEdit = true

    /**
     * Reads the extras: goal type from param_1 (default 0), year from param_2 (default is the
     * current year, computed from seconds), and the edit flag from param_3 (default true), which
     * hides or shows the title-bar menu.
     */
    override fun initData() {
        super.initData()
        val currentYear = DateUtil.getYear(System.currentTimeMillis() / 1000)
        goalType = intent?.getIntExtra("param_1", 0) ?: 0
        year = intent?.getIntExtra("param_2", currentYear) ?: currentYear
        isEdit = intent?.getBooleanExtra("param_3", true) ?: true
        mBinding.viewTitleBar.isShowMenuOrGone(isEdit)
    }

    override fun initViews() {
        super.initViews()
        mBinding.viewTitleBar.setCallBack(object : MyTitleBar.OnTopBarCallBack {
            override fun onClickBack() {
                finish()
            }

            override fun onClickMenu() {
                super.onClickMenu()
                showMenuDialog()
            }

            // Does nothing until goal details have loaded; the loaded goalInfo goes to the share
            // screen as a serializable extra.
            override fun onClickExpand() {
                super.onClickExpand()
                val goalBean = mViewModel.goalDetailLiveData.value?.goalInfo ?: return
                val bundle = Bundle().apply {
                    putSerializable("param_1", goalBean)
                }
                Navigator.start(context, AnnalGoalDetailShareActivity::class.java, bundle)
            }
        })
        // The date range label is built from the current time in seconds, and each helper result
        // is multiplied by 1000 before it is formatted as yyyy/MM/dd.
        SpanUtils.with(mBinding.tvAnnualDetailData).append(
            DateUtil.toString(
                DateUtil.getFirstDayOfYear(System.currentTimeMillis() / 1000) * 1000,
                "yyyy/MM/dd"
            )
        )
            .append("-")
            .append(
                DateUtil.toString(
                    DateUtil.getEndDayOfMonth(System.currentTimeMillis() / 1000) * 1000,
                    "yyyy/MM/dd"
                )
            ).create()
        bottomBehavior = BottomSheetBehavior.from(mBinding.calendarLayout.root)
        // Hands the behavior and the calendar list to the custom sheet layout, so that it can
        // coordinate the list's scrolling with sheet dragging.
        mBinding.calendarLayout.sheetLayout.setBehavior(
            bottomBehavior,
            mBinding.calendarLayout.recyclerView
        )
        bottomBehavior?.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                when (newState) {
                    // The sheet handle is disabled only while the sheet is fully expanded; every
                    // other state enables it again.
                    BottomSheetBehavior.STATE_EXPANDED -> {
                        mBinding.calendarLayout.ivSheetFlag.isEnabled = false
                    }

                    BottomSheetBehavior.STATE_COLLAPSED -> {
                        mBinding.calendarLayout.ivSheetFlag.isEnabled = true
                    }

                    else -> {
                        mBinding.calendarLayout.ivSheetFlag.isEnabled = true
                    }
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }
        })
        mBinding.calendarLayout.recyclerView.adapter = mCalendarAdapter
        // Added here only once; calling initViews again would stack a second spacing decoration.
        mBinding.calendarLayout.recyclerView.addItemDecoration(
            GridSpacingItemDecoration(
                2, UIHelper.dp2px(12F), UIHelper.dp2px(
                    12F
                )
            )
        )
    }

    override fun addObserve() {
        super.addObserve()
        mViewModel.apply {
            goalDetailLiveData.observe(this@AnnualDetailActivity) {
                // Title, icon, colour and unit all use goalType from the intent, while unit
                // conversion and the weight layout below check goalInfo.goalType.
                mBinding.viewTitleBar.setTitle(getString(mViewModel.getAnnualTitle(goalType)))
                mBinding.annualIcon.setImageResource(mViewModel.getAnnualIcon(goalType))
                // A status of 2 counts as completed: the progress bar and its labels become
                // invisible but keep their space, and the completed badge shows.
                val isCompleted = (it.goalInfo?.status ?: 0) == 2
                mBinding.progressBar.isInvisible = isCompleted
                mBinding.progressLayout.isInvisible = isCompleted
                mBinding.completedIv.isVisible = isCompleted

                var currentValue = it.goalInfo?.currentValue ?: 0f
                var goalValue = it.goalInfo?.goalValue ?: 0f
                var startWeightValue = it.goalInfo?.initialValue ?: 0f

                // Percent is computed on the stored values, before any unit conversion. For type 5
                // it measures progress from the start value toward the goal in either direction.
                // Example: start 80, goal 70, current 75 gives (80-75)/(80-70)*100 = 50. Other
                // types use current/goal: 300 of 1000 gives 30, and a goal of 0 gives 0 so nothing
                // is divided by zero.
                var percent = when (goalType) {
                    5 -> {
                        //减脂
                        if (currentValue == goalValue) {
                            100
                        } else if (startWeightValue > goalValue && currentValue < startWeightValue) {
                            ((startWeightValue - currentValue) / (1.0f * (startWeightValue - goalValue)) * 100).roundToInt()
                        } else if (startWeightValue < goalValue && currentValue > startWeightValue) {
                            ((currentValue - startWeightValue) / (1.0f * (goalValue - startWeightValue)) * 100).roundToInt()
                        } else {
                            0
                        }
                    }

                    else -> {
                        if (goalValue > 0)
                            ((currentValue / (1.0f * goalValue)) * 100).roundToInt()
                        else
                            0
                    }
                }
                // Caps overshoot at 100: for example, 1200 of 1000 would be 120. A type 5 current
                // value past the goal also goes above 100 and is capped here.
                percent = if (percent > 100) {
                    100
                } else {
                    percent
                }
                mBinding.progressBar.setProgressA(percent, true)
                mBinding.progressBar.setProgressAColor(
                    ContextCompat.getColor(context,
                        mViewModel.getAnnualGoalColor(goalType))
                )
                // With unit setting 2, distance goals (types 1 and 4) are converted to miles and
                // type 5 values to pounds. This only changes the displayed text, because percent
                // has already been set.
                if (UserDao.getUnit() == 2
                    && (it.goalInfo?.goalType == 1 || it.goalInfo?.goalType == 4)
                ) {
                    currentValue = UnitConvertUtils.kmToMile(currentValue)
                    goalValue = UnitConvertUtils.kmToMile(goalValue)
                } else if (UserDao.getUnit() == 2
                    && it.goalInfo?.goalType == 5
                ) {
                    currentValue = UnitConvertUtils.kgToLb(currentValue)
                    goalValue = UnitConvertUtils.kgToLb(goalValue)
                    startWeightValue = UnitConvertUtils.kgToLb(startWeightValue)
                }
                // isDecimal picks a value with one decimal place or a rounded whole number; the
                // start weight always keeps one decimal place.
                var currentValueStr = if (GoalsUtils.isDecimal(it.goalInfo?.goalType)) {
                    NumberUtils.format(currentValue.toDouble(), 1)
                } else {
                    currentValue.roundToInt().toString()
                }
                var goalValueStr = if (GoalsUtils.isDecimal(it.goalInfo?.goalType)) {
                    NumberUtils.format(goalValue.toDouble(), 1)
                } else {
                    goalValue.roundToInt().toString()
                }
                var startWeightValueStr = NumberUtils.format(startWeightValue.toDouble(), 1)
                // Weight goals show start / goal here, and the current weight goes to the large
                // label below; other goals show current / goal plus the unit.
                SpanUtils.with(mBinding.annualSchedule).append(
                    if (it.goalInfo?.goalType == 5)
                        startWeightValueStr
                    else
                        currentValueStr
                )
                    .append(" / ")
                    .append(goalValueStr)
                    .append(getString(mViewModel.getAnnualUnit(goalType)))
                    .create()
                mBinding.tvAnnualDetailDesc.text = getString(
                    R.string.goal_detail_desc,
                    it.goalInfo?.keepNum?.toString() ?: "0"
                )
                if (it.goalInfo?.goalType == 5) {
                    mBinding.annualPercentIv.isVisible = true
                    // The arrow points down when the current weight is below the start weight and
                    // up otherwise, including when they are equal; both sides are in the same
                    // unit.
                    mBinding.annualPercentIv.setImageResource(
                        if (currentValue < startWeightValue) {
                            R.drawable.ic_annual_goal_weight_down
                        } else {
                            R.drawable.ic_annual_goal_weight_up
                        }
                    )
                    SpanUtils.with(mBinding.annualPercent)
                        .append(
                            currentValueStr
                        ).setFontSize(UIHelper.dp2px(32f))
                        .setForegroundColor(ContextCompat.getColor(context, R.color.color_4D4D4D))
                        .create()
                } else {
                    mBinding.annualPercentIv.isVisible = false
                    // Large 32dp number with a small 12dp grey percent sign after it.
                    SpanUtils.with(mBinding.annualPercent).append(percent.toString())
                        .setFontSize(UIHelper.dp2px(32f))
                        .setForegroundColor(ContextCompat.getColor(context, R.color.color_4D4D4D))
                        .append(
                            "%"
                        ).setFontSize(UIHelper.dp2px(12f))
                        .setForegroundColor(ContextCompat.getColor(context, R.color.color_666666))
                        .create()
                }

                mBinding.tvAccumulateValue.text = it.cumulativeCheckIn.toString()
                mBinding.tvContinuousValue.text = it.continuousClockIn.toString()
                // Reposts the sheet sizing because the content above the sheet may have changed
                // height.
                updateSheetHeight()
            }
            calendarClockInLivaData.observe(this@AnnualDetailActivity) {
                mCalendarAdapter.setList(it)
            }
            // Only a true value closes the screen; the COMMON_ANNUAL event then tells other
            // listeners to refresh.
            deleteGoalTypeLiveData.observe(this@AnnualDetailActivity) {
                if (it) {
                    finish()
                    EventMgr.commonEvent.post(EventMgr.COMMON_ANNUAL)
                }
            }
        }
    }

    override fun loadData() {
        super.loadData()
        mViewModel.getGoalType(goalType, year)
    }

    override fun showLoading() {
        super.showLoading()
        LoadingDialog.showLoading(this)
    }

    override fun dismissLoading() {
        super.dismissLoading()
        LoadingDialog.dismissLoading()
    }

    /**
     * Registered as a field initializer, so registration happens while the activity is being
     * created, as the result API requires. Only RESULT_OK triggers a refetch.
     */
    private val updateAnnualGoalResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        if (it.resultCode == RESULT_OK)
            loadData()
    }

    //更改目标/删除目标
    fun showMenuDialog() {
        // The callback indices 0 and 1 depend on this order of additions: update first, then
        // delete.
        val menuList = ArrayList<HomeTopDialog.MenuBean>()
        menuList.add(HomeTopDialog.MenuBean(getString(R.string.update_goals), 0))
        menuList.add(HomeTopDialog.MenuBean(getString(R.string.delete_goals), 0))
        HomeTopDialog(context, menuList) {
            when (it) {
                0 -> {
                    // Does nothing if goal details have not loaded, since the edit screen needs
                    // the goal object.
                    mViewModel.goalDetailLiveData.value?.goalInfo?.let { goalBean ->
                        updateAnnualGoalResultLauncher.launch(
                            Intent(this, UpdateGoalsActivity::class.java).putExtra(
                                "param_1",
                                goalBean
                            ))
                    }
                }

                1 -> {
                    deleteAnnualGoalsDialog()
                }
            }
        }.showMenuDialog()
    }

    // 删除目标确认弹窗
    private fun deleteAnnualGoalsDialog() {
        CommonBottomTipDialog(
            context,
            getString(R.string.login_bind_phone_tips),
            getString(R.string.is_delete_goals),
            arrayOf(
                getString(R.string.tip40),
                getString(R.string.clock_shanchu)
            )
        ).apply {
            // The callback only asks the view model to delete; closing the screen waits for
            // deleteGoalTypeLiveData to report true.
            setCallBack {
                mViewModel.deleteGoalType(goalType)
            }
        }.show()
    }

    override fun onResume() {
        super.onResume()
        // Recomputes the sheet size on every resume, in addition to after each detail update.
        updateSheetHeight()
    }

    private fun updateSheetHeight() {
        // Posted so that it runs after layout, when mBinding.container has a measured height.
        mBinding.calendarLayout.sheetLayout.post {
            // The expanded sheet stops at the status bar height plus 50dp from the top. Example:
            // window 2000px, status bar 80px, 50dp = 150px gives a maximum height of 1770px.
            val maxH = UIHelper.getStatusBarHeight() + UIHelper.dp2px(50f)
            bottomBehavior?.setMaxHeight(UIHelper.getWindowHeight(this) - maxH)
            // The peek height fills the space below the container, adjusted for the status bar
            // minus 10dp. Example: window 2000, container 1500, status bar 80, 10dp = 30 gives
            // 550px.
            val minH =
                UIHelper.getWindowHeight(this) - mBinding.container.height + UIHelper.getStatusBarHeight() - UIHelper.dp2px(
                    10f
                )
            // Forces the sheet back to collapsed each time, so an expanded sheet closes after a
            // data refresh or resume.
            bottomBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
            bottomBehavior?.setPeekHeight(minH, true)

        }
    }
}
