/*
 * Lets the user pick a starting weight and a target weight on two scale pickers, with each value
 * held as an integer count of tenths of the current unit. The cached target is always stored in
 * kilogram tenths, so it is multiplied by 2.2 for pounds on the way in and divided by 2.2 on the
 * way out. Saving requires the two values to differ and to be within 40.0 kg or 88.0 lb of each
 * other. On save, the starting weight is recorded as a weight reading, the pair is cached through
 * `WeightTargetMgr`, and the screen returns `RESULT_OK`.
 */
package lenovo.sport.feature.health.weight

import android.graphics.Color
import java.util.Calendar
import kotlin.math.abs
import kotlin.math.roundToInt
import lenovo.sport.common.base.BaseActivity
import lenovo.sport.common.base.BaseViewModel
import lenovo.sport.common.storage.UserDao
import lenovo.sport.common.utils.NumberUtils
import lenovo.sport.common.utils.ToastUtils
import lenovo.sport.commponent.module.data.HealthData
import lenovo.sport.commponent.module.data.HiDataManager
import lenovo.sport.feature.health.R
import lenovo.sport.feature.health.databinding.ActivityWeightTargetBinding

class WeightTargetActivity : BaseActivity<BaseViewModel, ActivityWeightTargetBinding>() {
    /**
     * A unit of 1 selects kilogram labels, ranges and limits; any other value is treated as
     * pounds.
     */
    private var unit = 1
    private var mTargetValue = 582
    private var mFirstValue = 582

    override fun initData() {
        super.initData()
        unit = UserDao.getUnit()
        // The pickers start at 58.2 kg or 128.0 lb unless a cached target, kept in kilogram tenths,
        // replaces these defaults.
        mFirstValue = if (unit == 1) 582 else 1280
        mTargetValue = if (unit == 1) 582 else 1280
        val target = WeightTargetMgr.getTarget()
        if (target != null) {
            // For example, a cached 700 (70.0 kg) becomes 700 × 2.2 = 1540, shown as 154.0 lb.
            mFirstValue = if (unit == 1) target.first else (target.first * 2.2f).roundToInt()
            mTargetValue = if (unit == 1) target.target else (target.target * 2.2f).roundToInt()
        }
    }

    override fun initViews() {
        super.initViews()

        mBinding.titleBar.setCallBack { finish() }

        mBinding.tvValueFirst.text = (mFirstValue / 10.0f).toString()
        mBinding.tvValueEnd.text = (mTargetValue / 10.0f).toString()

        mBinding.scaleViewFirst.setColor(Color.parseColor("#41D5BF"))
        // These bounds are 10.0 to 250.0 kg, or 22.0 to 550.0 lb, each being 2.2 times the
        // kilogram bound.
        mBinding.scaleViewFirst.setRang(
            if (unit == 1) 100 else 220,
            if (unit == 1) 2500 else 5500
        )
        mBinding.scaleViewFirst.setScaleType(1)
        mBinding.scaleViewFirst.setValue(mFirstValue)

        mBinding.scaleViewEnd.setColor(Color.parseColor("#41D5BF"))
        mBinding.scaleViewEnd.setRang(
            if (unit == 1) 100 else 220,
            if (unit == 1) 2500 else 5500
        )
        mBinding.scaleViewEnd.setScaleType(1)
        mBinding.scaleViewEnd.setValue(mTargetValue)


        mBinding.tvUnitFirst.text =
            if (unit == 1) getString(R.string.set_gongjin) else getString(R.string.lb)
        mBinding.tvUnitEnd.text =
            if (unit == 1) getString(R.string.set_gongjin) else getString(R.string.lb)


        // With no stored user, the screen closes before any listeners are attached, so nothing can
        // be saved.
        if (UserDao.getUser() == null) {
            finish()
            return
        }

        // The listeners keep the fields in step with the pickers, and `saveData` reads only these
        // fields.
        mBinding.scaleViewFirst.setSelectedListener { value ->
            mFirstValue = value
            mBinding.tvValueFirst.text = (value / 10.0f).toString()
        }

        mBinding.scaleViewEnd.setSelectedListener { value ->
            mTargetValue = value
            mBinding.tvValueEnd.text = (value / 10.0f).toString()
        }

        mBinding.tvSave.setOnClickListener {
            if (mFirstValue == mTargetValue) {
                ToastUtils.showToast(getString(R.string.weight_set_target_tip1))
                return@setOnClickListener
            }
            // 400 tenths is 40.0 kg and 880 is 88.0 lb (40 × 2.2); for example, 582 to 1000
            // differs by 418 and is rejected in kilograms.
            val scope = if (unit == 1) 400 else 880
            if (abs(mFirstValue - mTargetValue) > scope) {
                ToastUtils.showToast(getString(R.string.weight_set_target_tip2))
                return@setOnClickListener
            }
            saveData()


        }
    }

    private fun saveData() {
        var first = mFirstValue.toFloat()
        var target = mTargetValue.toFloat()
        if (unit != 1) {
            // Turns pound tenths back into kilogram tenths, for example 1540 / 2.2 = 700.
            first = NumberUtils.formatNumber(mFirstValue / 2.2f, 0).toFloat()
            target = NumberUtils.formatNumber(mTargetValue / 2.2f, 0).toFloat()
        }
        val calendar = Calendar.getInstance()

        // Clearing seconds and milliseconds puts the reading on the whole minute before it is
        // turned into epoch seconds.
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)

        val startTime = calendar.timeInMillis / 1000

        // Only the starting weight is stored as a measurement, in kilograms, so 700 tenths is
        // saved as 70.0.
        val healthData = HealthData.create(HealthData.DATA_TYPE_WEIGHT, startTime, "phone", first / 10f)
        HiDataManager.saveData(healthData)

        // `toInt` drops any fraction, so the cache always gets integer kilogram tenths, which is
        // the form `initData` expects to read back.
        WeightTargetMgr.saveTarget(first.toInt(), target.toInt())
        setResult(RESULT_OK)

        finish()
    }
}
