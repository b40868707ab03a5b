/*
 * Lets the user create or edit one annual goal, which arrives as a GoalBean in the arguments, and
 * compares it with the year's statistics. initViews fills two number fields from the bean, showing
 * miles or pounds instead of kilometres or kilograms when the stored unit setting is 2. It also
 * adds watchers that enable the save button only while the entries are in range. Saving converts
 * the entries back to metric and passes them to the view model. Its result observer then opens the
 * detail screen for a new goal, posts a common event and finishes the activity. Statistics
 * requested in loadData feed the year-total label and the lower limit on the goal.
 */
package lenovo.sport.feature.user.goals.fragment

import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View

import com.blankj.utilcode.util.SpanUtils

import kotlin.math.roundToInt

import lenovo.sport.common.EventMgr
import lenovo.sport.common.base.BaseFragment
import lenovo.sport.common.network.entity.goal.GoalBean
import lenovo.sport.common.storage.UserDao
import lenovo.sport.common.utils.NumberUtils
import lenovo.sport.commonui.dialog.LoadingDialog
import lenovo.sport.commonui.utils.UnitConvertUtils
import lenovo.sport.commponent.Navigator
import lenovo.sport.feature.user.R
import lenovo.sport.feature.user.databinding.FragmentAnnualGoalsBinding
import lenovo.sport.feature.user.goals.activity.AnnualDetailActivity
import lenovo.sport.feature.user.goals.util.GoalsUtils
import lenovo.sport.feature.user.goals.util.PointLengthFilter
import lenovo.sport.feature.user.goals.viewmodel.AnnualGoalViewModel

/**
 * Goal type 5 uses both fields as current and target weight with a fixed range. Types 1 and 4
 * convert between km and miles, and the other types are stored and shown unchanged.
 */
class AnnualGoalEditFragment :
    BaseFragment<AnnualGoalViewModel, FragmentAnnualGoalsBinding>() {
    /**
     * Replaced by the "param_1" argument in initViews before any other method reads it.
     */
    private var entity: GoalBean = GoalBean()
    /**
     * True when opened from an existing goal. It picks the save label and skips opening the detail
     * screen after a successful save.
     */
    private var isEdit = false
    /**
     * False only when UserDao.getUnit() returns 2. Every conversion between displayed and stored
     * values checks it.
     */
    private var isKmUnit = true

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        entity = arguments?.getSerializable("param_1") as GoalBean
        isEdit = arguments?.getBoolean("param_2") ?: false
        mBinding?.tvSaveAnnual?.text =
            getString(if (isEdit) R.string.confirm_modification else R.string.save_goal)
        mBinding?.tvAnnual1Unit?.text = getString(mViewModel.getAnnualUnit(entity.goalType))
        mBinding?.tvAnnual2Unit?.text = getString(mViewModel.getAnnualUnit(entity.goalType))
        // 单位为 2 时按英制显示
        isKmUnit = UserDao.getUnit() != 2

        // A null current value counts as 0, so the field is left empty.
        var currentValue = entity.currentValue ?: 0f
        var goalValue = entity.goalValue
        if (!isKmUnit) {
            when (entity.goalType) {
                1, 4 -> {
                    currentValue = UnitConvertUtils.kmToMile(currentValue)
                    goalValue = UnitConvertUtils.kmToMile(goalValue)
                }

                5 -> {
                    currentValue = UnitConvertUtils.kgToLb(currentValue)
                    goalValue = UnitConvertUtils.kgToLb(goalValue)
                }
            }
        }
        // Values of 0 or less become an empty string. Decimal goal types keep one decimal place
        // and the others are rounded, so 12.46 becomes "12.5" or "12".
        val currentStr =
            if (currentValue > 0f) {
                if (GoalsUtils.isDecimal(entity.goalType)) {
                    NumberUtils.formatNumber(currentValue, 1).toString()
                } else {
                    currentValue.roundToInt().toString()
                }
            } else {
                ""
            }
        val goalStr =
            if (goalValue > 0f) {
                if (GoalsUtils.isDecimal(entity.goalType)) {
                    NumberUtils.formatNumber(goalValue, 1).toString()
                } else {
                    goalValue.roundToInt().toString()
                }
            } else {
                ""
            }
        // "--" stands in the year-target line until a positive goal exists.
        updateGoalText(if (goalValue > 0f) goalStr else "--")
        mBinding?.annual1Edt?.setText(currentStr)
        // Assigning the array replaces any filters the layout set on the field.
        mBinding?.annual1Edt?.filters = arrayOf(PointLengthFilter())
        mBinding?.annual1Edt?.inputType =
            if (GoalsUtils.isDecimal(entity.goalType)) InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL else InputType.TYPE_CLASS_NUMBER
        mBinding?.annual2Edt?.setText(goalStr)
        mBinding?.annual2Edt?.filters = arrayOf(PointLengthFilter())
        mBinding?.annual2Edt?.inputType =
            if (GoalsUtils.isDecimal(entity.goalType)) InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL else InputType.TYPE_CLASS_NUMBER
        //体重年度目标特殊处理
        if (entity.goalType == 5) {
            mBinding?.annualYearTv?.visibility = View.GONE
            mBinding?.annualTotalTv?.visibility = View.GONE
            mBinding?.annual1Layout?.visibility = View.VISIBLE
            mBinding?.tvAnnual1Desc?.text = getString(R.string.current_weight)
            mBinding?.tvAnnual2Desc?.text = getString(R.string.target_weight)
        }
        mBinding?.annual1Edt?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {

            }

            // Any edit of the current field re-runs the weight range check on both fields.
            override fun afterTextChanged(s: Editable?) {
                //体重需要单独处理下
                mBinding?.tvSaveAnnual?.isEnabled = isWeightSaveEnable()
            }

        })
        mBinding?.annual2Edt?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            // Each edit of the goal field re-validates it and refreshes the labels.
            override fun afterTextChanged(s: Editable?) {
                updateTextChange(s.toString())
            }

        })
        mBinding?.tvSaveAnnual?.setOnClickListener {
            // The entered texts are in the displayed unit and are turned back into km or kg before
            // saving. An empty field counts as 0 in that conversion.
            var current = mBinding?.annual1Edt?.text.toString()
            var goal = mBinding?.annual2Edt?.text.toString()
            if (!isKmUnit) {
                when (entity.goalType) {
                    1, 4 -> {
                        current = UnitConvertUtils.Mile2Km(
                            if (TextUtils.isEmpty(current)) 0f else current.toFloat()
                        ).toString()
                        goal = UnitConvertUtils.Mile2Km(
                            if (TextUtils.isEmpty(goal)) 0f else goal.toFloat()
                        ).toString()
                    }

                    5 -> {
                        current = UnitConvertUtils.lbToKg(
                            if (TextUtils.isEmpty(current)) 0f else current.toFloat()
                        ).toString()
                        goal = UnitConvertUtils.lbToKg(
                            if (TextUtils.isEmpty(goal)) 0f else goal.toFloat()
                        ).toString()
                    }
                }
            }
            // The arguments go in the order type, goal, current. The goal keeps one decimal only
            // for decimal types and is rounded otherwise. An empty current field is sent as 0.
            mViewModel.setAnnualGoal(
                entity.goalType,
                if (GoalsUtils.isDecimal(entity.goalType)) NumberUtils.formatNumber(
                    goal.toFloat(),
                    1
                ) else goal.toFloat().roundToInt(),
                if (TextUtils.isEmpty(current)) 0 else NumberUtils.formatNumber(
                    current.toFloat(),
                    1
                )
            )
        }
        // Sets the button and labels for the prefilled goal before any typing happens. At this
        // point the statistics may not have arrived, so the total falls back to 0.0.
        updateTextChange(mBinding?.annual2Edt?.text.toString())
    }

    override fun loadData() {
        super.loadData()
        // Weight goals show no year total, so their statistics are not requested.
        if (entity.goalType != 5) {
            mViewModel.getGoalStatisticsData(entity.goalType)
        }
    }

    override fun addObserve() {
        super.addObserve()
        // A false result is ignored, which keeps the screen open so the user can retry.
        mViewModel.setAnnualGoalResult.observe(this) {
            if (!it) return@observe
            if (!isEdit) {
                // A newly created goal opens its detail screen, with the goal type under
                // "param_1", before this screen closes.
                val bundle = Bundle()
                bundle.putInt("param_1", entity.goalType)
                Navigator.start(mContext, AnnualDetailActivity::class.java, bundle)
            }
            EventMgr.commonEvent.post(EventMgr.COMMON_ANNUAL)
            activity?.setResult(Activity.RESULT_OK)
            activity?.finish()
        }
        mViewModel.goalStatisticsLiveData.observe(this) {
            // lastData is shown as the year total, converted to miles or pounds only for types 1,
            // 4 and 5 when the imperial setting is on.
            val total =
                if (isKmUnit) it.lastData else {
                    when(entity.goalType) {
                        1, 4 -> {
                            UnitConvertUtils.kmToMile(it.lastData.toFloat()).toDouble()
                        }
                        5 -> {
                            UnitConvertUtils.kgToLb(it.lastData.toFloat()).toDouble()
                        }
                        else -> it.lastData
                    }
                }
            SpanUtils
                .with(mBinding?.annualTotalTv)
                .append(getString(mViewModel.getAnnualTotalDesc(entity.goalType)))
                .append("  ")
                .append(
                    if (GoalsUtils.isDecimal(entity.goalType)) NumberUtils.format(
                        total,
                        1
                    ) else total.roundToInt().toString()
                )
                .append("  ")
                .append(getString(mViewModel.getAnnualUnit(entity.goalType)))
                .create()
        }


    }

    override fun showLoading() {
        super.showLoading()
        LoadingDialog.showLoading(mContext)
    }

    override fun dismissLoading() {
        super.dismissLoading()
        LoadingDialog.dismissLoading()
    }

    /**
     * Builds the line "<year target label>  <goal>  <unit>". The goal text is inserted exactly as
     * given, including "--".
     */
    private fun updateGoalText(goal: String) {
        SpanUtils
            .with(mBinding?.annualYearTv)
            .append(getString(R.string.annual_year_target))
            .append("  ")
            .append(goal)
            .append("  ")
            .append(getString(mViewModel.getAnnualUnit(entity.goalType)))
            .create()
    }

    /**
     * Sets the save button and chooses which of the total, error and monthly lines is visible for
     * the goal text just entered.
     */
    private fun updateTextChange(content: String) {
        if (entity.goalType == 5) {
            // 目标体重
            mBinding?.tvSaveAnnual?.isEnabled = isWeightSaveEnable()
            return
        }
        // An empty goal disables saving and brings the total line back.
        if (TextUtils.isEmpty(content)) {
            mBinding?.tvSaveAnnual?.isEnabled = false
            mBinding?.annualTotalTv?.visibility = View.VISIBLE
            mBinding?.goalToLowTv?.visibility = View.GONE
            mBinding?.goalAchievementDesc?.visibility = View.GONE
            updateGoalText("--")
            return
        }
        // The goal is converted back to km or kg so that it can be compared with the statistics
        // and the limits.
        var goal = content.toFloat()
        if (!isKmUnit) {
            goal = when (entity.goalType) {
                1, 4 -> {
                    UnitConvertUtils.Mile2Km(goal)
                }

                5 -> {
                    UnitConvertUtils.lbToKg(goal)
                }

                else -> goal
            }
        }
        val total = mViewModel.goalStatisticsLiveData.value?.currentData ?: 0.0

        //年度目标的最小值按当前数据计算
        val min = when (entity.goalType) {
            1 -> total.toInt() + 2
            2 -> ((total.toInt() / 100) + 1) * 100
            3 -> ((total.toInt() / 10) + 1) * 10 + 30
            4 -> total.toInt() + 2
            else -> 0
        }

        // Out-of-range goals disable saving and show the too-low message if the goal is below the
        // lower limit, otherwise the too-high message.
        if (goal < min || goal > getGoalMaxData(entity.goalType)) {
            mBinding?.tvSaveAnnual?.isEnabled = false
            mBinding?.annualTotalTv?.visibility = View.GONE
            mBinding?.goalToLowTv?.visibility = View.VISIBLE
            mBinding?.goalToLowTv?.setText(
                if (goal < min) R.string.annual_goal_to_low else R.string.annual_goal_to_high
            )
            mBinding?.goalAchievementDesc?.visibility = View.GONE
            updateGoalText(content)
        } else {
            mBinding?.tvSaveAnnual?.isEnabled = true
            mBinding?.annualTotalTv?.visibility = View.GONE
            mBinding?.goalToLowTv?.visibility = View.GONE
            mBinding?.goalAchievementDesc?.visibility = View.VISIBLE
            // The monthly figure divides the entered text, not the converted value, by 12 and
            // keeps two decimals. For example, "120" gives 10.
            SpanUtils
                .with(mBinding?.goalAchievementDesc)
                .append(getString(mViewModel.getAnnualAchievementDesc(entity.goalType)))
                .append(NumberUtils.formatNumber((content.toFloat()) / 12, 2).toString())
                .append(getString(mViewModel.getAnnualUnit(entity.goalType)))
                .append(", ")
                .append(getString(R.string.achieve_goal))
                .create()
            updateGoalText(content)
        }
    }

    /**
     * Upper limit per goal type, checked against the metric value: 9999999 for type 2, 999999 for
     * type 4 and 99999 for all other types.
     */
    private fun getGoalMaxData(type: Int): Float {
        return when (type) {
            2 -> 9999999f
            4 -> 999999f
            else -> 99999f
        }
    }

    /**
     * Turns a kilogram bound into the displayed unit, so it converts only when the imperial
     * setting is on.
     */
    private fun getWeightUnitData(data: Float): Float {
        return if (!isKmUnit) UnitConvertUtils.kgToLb(data) else data
    }

    /**
     * Both weight fields must be non-empty and lie between 10 kg and 300 kg inclusive. When the
     * imperial setting is on, these bounds are converted to pounds first.
     */
    private fun isWeightSaveEnable(): Boolean {
        return !TextUtils.isEmpty(mBinding?.annual1Edt?.text.toString()) &&
                mBinding?.annual1Edt?.text.toString().toFloat() >= getWeightUnitData(
            10f
        ) &&
                mBinding?.annual1Edt?.text.toString().toFloat() <= getWeightUnitData(
            300f
        ) &&
                !TextUtils.isEmpty(mBinding?.annual2Edt?.text.toString()) &&
                mBinding?.annual2Edt?.text.toString().toFloat() >= getWeightUnitData(
            10f
        ) &&
                mBinding?.annual2Edt?.text.toString().toFloat() <= getWeightUnitData(300f)
    }
}
