/*
 * Lets the user pick a weight on a scale view, plus a date and a time, then stores it as one
 * weight record and starts an upload. Times are kept in seconds: mDayTime supplies the date and
 * mMinuteTime the hour and minute. Both start at the current moment in initData, which must run
 * before initViews because the unit and the default weight are read there. The scale works in
 * tenths of the user's unit, and saveData converts pounds to kilograms before writing, then closes
 * the screen.
 */
package lenovo.sport.feature.health.weight

import android.graphics.Color
import java.util.Calendar
import lenovo.sport.common.base.BaseActivity
import lenovo.sport.common.base.BaseViewModel
import lenovo.sport.common.storage.UserDao
import lenovo.sport.common.utils.DateUtil
import lenovo.sport.common.utils.NumberUtils
import lenovo.sport.common.utils.ToastUtils
import lenovo.sport.commonui.dialog.DatePickerDialog
import lenovo.sport.commonui.dialog.TimePickerDialog
import lenovo.sport.commponent.module.data.HealthData
import lenovo.sport.commponent.module.data.HiDataManager
import lenovo.sport.feature.health.R
import lenovo.sport.feature.health.databinding.ActivityWeightAddBinding

class WeightAddActivity : BaseActivity<BaseViewModel, ActivityWeightAddBinding>() {
    /**
     * 1 means kilograms; any other value is treated as pounds.
     */
    private var unit = 1
    /**
     * Selected scale value in tenths of the unit, e.g. 600 is 60.0.
     */
    private var mValue = 0
    private var mTime: Long = 0
    var mDayTime: Long = 0
    var mMinuteTime: Long = 0


    override fun initData() {
        super.initData()
        mTime = Calendar.getInstance().timeInMillis / 1000
        mDayTime = mTime
        mMinuteTime = mTime
        unit = UserDao.getUnit()
    }

    override fun initViews() {
        super.initViews()
        mBinding.titleBar.setCallBack {
            finish()
        }
        mBinding.tvUnit.text =
            if (unit == 1) getString(R.string.set_gongjin) else getString(R.string.lb)
        mBinding.scaleView.setColor(Color.parseColor("#41D5BF"))
        // In tenths, the kilogram range is 10.0 to 250.0 and the pound range 22.0 to 550.0.
        val min = if (unit == 1) 100 else 220
        val max = if (unit == 1) 2500 else 5500
        mBinding.scaleView.setRang(min, max)
        mBinding.scaleView.setScaleType(1)
        val user = UserDao.getUser()
        if (user == null) {
            finish()
            return
        }
        // Defaults are 60.0 or 50.0 kg, and 132.0 or 110.0 lb, chosen by whether the gender value
        // is 1.
        var defWeight = if (user.gender == 1) 600 else 500
        if (unit != 1) defWeight = if (user.gender == 1) 1320 else 1100
        mValue = defWeight
        mBinding.scaleView.setValue(defWeight)
        refreshTime()

        mBinding.scaleView.setSelectedListener { value: Int ->
            mValue = value
            mBinding.tvValue.text = (mValue / 10f).toString()
        }
        mBinding.llDate.setOnClickListener {
            DatePickerDialog(context, mDayTime) { time: Long ->
                mDayTime = time
                refreshTime()
            }.show()
        }
        mBinding.llTime.setOnClickListener {
            TimePickerDialog(context, mMinuteTime) { time: Long ->
                mMinuteTime = time
                refreshTime()
            }.show()
        }
        mBinding.tvAdd.setOnClickListener {
            saveData()
        }
    }

    private fun saveData() {
        val cal = Calendar.getInstance()
        // Date fields come from mDayTime and clock fields from mMinuteTime; seconds are multiplied
        // by 1000 because Calendar works in milliseconds.
        cal.timeInMillis = mDayTime * 1000
        val calDay = Calendar.getInstance()
        calDay.timeInMillis = mMinuteTime * 1000
        cal[Calendar.HOUR_OF_DAY] = calDay[Calendar.HOUR_OF_DAY]
        cal[Calendar.MINUTE] = calDay[Calendar.MINUTE]
        cal[Calendar.SECOND] = 0
        cal[Calendar.MILLISECOND] = 0
        val time = cal.timeInMillis / 1000
        val dayStartTime = DateUtil.getDayStartTime()
        val selectTime = DateUtil.getDayStartTime(mDayTime)
        // Only day starts are compared, so any time of day on the current day passes; a later day
        // shows a toast and nothing is saved.
        if (selectTime > dayStartTime) {
            ToastUtils.showToast(getString(R.string.add_data_time_out))
            return
        }
        // scale values are tenths of the unit; pounds are converted to kilograms
        val value = if (unit == 1) mValue / 10f else NumberUtils.formatNumber(mValue / 22f, 1)
        val data = HealthData.create(
            HealthData.DATA_TYPE_WEIGHT,
            time,
            "Phone",
            value
        )
        HiDataManager.saveData(data)
        HiDataManager.startUpload("Phone", HealthData.DATA_TYPE_WEIGHT)
        finish()
    }

    fun refreshTime() {
        mBinding.tvDate.text = DateUtil.toString(mDayTime * 1000, "yyyy/MM/dd")
        mBinding.tvTime.text = DateUtil.toString(mMinuteTime * 1000, "HH:mm")
    }
}
