/*
 * Records one manual body-temperature reading and hands it to HiDataManager. initData reads the
 * user's temperature unit and seeds both timestamps with the current time. initViews wires the
 * ruler to mValue and the date and time dialogs to mDayTime and mMinuteTime. saveData joins the
 * picked day and the picked clock time, rejects days after today, converts the value to Celsius
 * and closes the screen.
 */
package lenovo.sport.feature.health.temperature

import android.graphics.Color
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
import lenovo.sport.feature.health.databinding.ActivityTemperatureAddBinding
import java.util.Calendar

class TemperatureAddActivity : BaseActivity<BaseViewModel, ActivityTemperatureAddBinding>() {

    private var mTime = 0L
    /**
     * Epoch seconds. Only its calendar date is used when saving; its hour and minute are
     * overwritten from mMinuteTime.
     */
    var mDayTime = 0L
    /**
     * Epoch seconds. Only its hour and minute are used when saving.
     */
    var mMinuteTime = 0L
    private var unit = 0
    /**
     * Held in tenths of a degree in the user's unit, so 360 means 36.0℃ and 968 means 96.8℉.
     */
    private var mValue = 360f

    override fun initData() {
        super.initData()
        unit = UserDao.getTemperatureUnit()
        mTime = Calendar.getInstance().getTimeInMillis() / 1000
        mDayTime = mTime
        mMinuteTime = mTime
        // Must match the ruler's start value set in initViews, so a save made without touching the
        // ruler stores what the ruler shows.
        mValue = if (unit == 0) 360f else 968f
    }

    override fun initViews() {
        super.initViews()

        mBinding.titleBar.setCallBack { finish() }
        mBinding.tvUnit.text = if (unit == 0) "℃" else "℉"
        mBinding.scaleView.setColor(Color.parseColor("#69CE87"))
        mBinding.scaleView.setRang(if (unit == 0) 340 else 932, if (unit == 0) 400 else 1040)
        mBinding.scaleView.setScaleType(1)
        mBinding.scaleView.setValue(if (unit == 0) 360 else 968)

        refreshTime()

        mBinding.scaleView.setSelectedListener { value ->
            mValue = value.toFloat()
            mBinding.tvValue.text = (mValue / 10f).toString()
        }
        mBinding.llDate.setOnClickListener {
            DatePickerDialog(getContext(), mDayTime) { time: Long ->
                mDayTime = time
                refreshTime()
            }.show()
        }
        mBinding.llTime.setOnClickListener {
            TimePickerDialog(getContext(), mMinuteTime) { time: Long ->
                mMinuteTime = time
                refreshTime()
            }.show()
        }
        mBinding.tvAdd.setOnClickListener { saveData() }
    }


    private fun saveData() {
        val dayCalendar = Calendar.getInstance()
        dayCalendar.setTimeInMillis(mDayTime * 1000)
        val minuteCalendar = Calendar.getInstance()
        minuteCalendar.setTimeInMillis(mMinuteTime * 1000)
        // For example, a picked day of 2/3 and a picked time of 08:15 give 2/3 08:15:00.000.
        dayCalendar[Calendar.HOUR_OF_DAY] = minuteCalendar[Calendar.HOUR_OF_DAY]
        dayCalendar[Calendar.MINUTE] = minuteCalendar[Calendar.MINUTE]
        dayCalendar[Calendar.SECOND] = 0
        dayCalendar[Calendar.MILLISECOND] = 0

        val time = dayCalendar.getTimeInMillis() / 1000
        val currentTime = DateUtil.getDayStartTime()
        val inputTime = DateUtil.getDayStartTime(mDayTime)
        // Both sides are day starts, so any time later today passes and only a later calendar day
        // is rejected.
        if (inputTime > currentTime) {
            ToastUtils.showToast(getString(R.string.add_data_time_out))
            return
        }
        val value =
            if (unit == 1) NumberUtils.formatNumber((mValue - 320) / 18, 1) else mValue / 10
        val data = HealthData.createTem(time, value, "Phone")
        HiDataManager.saveData(data)
        finish()
    }

    fun refreshTime() {
        mBinding.tvDate.text = DateUtil.toString(mDayTime * 1000, "yyyy/MM/dd")
        mBinding.tvTime.text = DateUtil.toString(mMinuteTime * 1000, "HH:mm")
    }
}
