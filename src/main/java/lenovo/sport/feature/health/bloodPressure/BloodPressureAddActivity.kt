/*
 * Records one manual blood pressure reading. Three scale views set the high value, the low value
 * and an optional pulse, and a date picker and a time picker set when the reading was taken.
 * initData must run before initViews, because refreshTime formats mDayTime and mMinuteTime, which
 * start at the current time in seconds. saveData checks that low is below high and that the chosen
 * day is within the DateUtil day-start bound. It then builds a HealthData record, marks an AP task
 * complete, stores and uploads the record and closes the screen.
 */
package lenovo.sport.feature.health.bloodPressure

import android.graphics.Color
import android.view.View
import java.util.Calendar
import lenovo.sport.common.base.BaseActivity
import lenovo.sport.common.utils.DateUtil
import lenovo.sport.common.utils.ToastUtils
import lenovo.sport.commonui.dialog.DatePickerDialog
import lenovo.sport.commonui.dialog.TimePickerDialog
import lenovo.sport.commponent.ServiceManager
import lenovo.sport.commponent.module.ap.AP_TASK_DIALY_SET_BP
import lenovo.sport.commponent.module.data.HealthData
import lenovo.sport.commponent.module.data.HiDataManager
import lenovo.sport.feature.health.R
import lenovo.sport.feature.health.databinding.ActivityBloodPressureAddBinding
import lenovo.sport.feature.health.viewmodel.BloodPressureViewModel

class BloodPressureAddActivity : BaseActivity<BloodPressureViewModel, ActivityBloodPressureAddBinding>() {

    // Times are kept in seconds
    var mDayTime: Long = 0
    /**
     * The date and the time of day are picked separately. saveData uses only the calendar date of
     * mDayTime and only the hour and minute of mMinuteTime.
     */
    var mMinuteTime: Long = 0
    private var mTime: Long = 0
    /**
     * These defaults repeat the starting positions given to the scales in initViews, and the
     * fields only change when a scale reports a selection. If one side is changed, the other must
     * be changed too, or an untouched scale would save a value it does not show.
     */
    private var mHighValue: Int = 128
    private var mLowValue: Int = 88
    private var mPulseValue: Int = 75
    /**
     * While this is false, saveData stores a pulse of 0 whatever mPulseValue holds.
     */
    private var isAddPulse: Boolean = false
    override fun initData() {
        super.initData()
        mTime = Calendar.getInstance().timeInMillis / 1000
        mDayTime = mTime
        mMinuteTime = mTime
    }

    override fun initViews() {
        super.initViews()

        mBinding.titleBar.setCallBack { finish() }

        refreshTime()

        mBinding.scaleViewHigh.setColor(Color.parseColor("#F9A01E"))
        mBinding.scaleViewHigh.setRang(40, 220)
        mBinding.scaleViewHigh.setValue(128)
        mBinding.scaleViewLow.setColor(Color.parseColor("#F9A01E"))
        mBinding.scaleViewLow.setRang(30, 200)
        mBinding.scaleViewLow.setValue(88)
        mBinding.scaleViewPulse.setColor(Color.parseColor("#F9A01E"))
        mBinding.scaleViewPulse.setRang(30, 180)
        mBinding.scaleViewPulse.setValue(75)

        // Turning pulse back on resets both the field and the scale to 75, so a value picked
        // before pulse was hidden is not kept.
        mBinding.layoutImgPulse.setOnClickListener {
            isAddPulse = !isAddPulse
            if(isAddPulse) {
                mPulseValue = 75
                mBinding.scaleViewPulse.setValue(75)
                mBinding.scaleViewPulse.visibility = View.VISIBLE
                mBinding.pulseLayout.visibility = View.VISIBLE
                mBinding.imgPulse.setImageResource(R.drawable.icon_bp_pulse_close)
            } else {
                mBinding.scaleViewPulse.visibility = View.GONE
                mBinding.pulseLayout.visibility = View.GONE
                mBinding.imgPulse.setImageResource(R.drawable.icon_bp_pulse_close)
            }
        }

        mBinding.llDate.setOnClickListener {
            DatePickerDialog(context, mDayTime) {
                mDayTime = it
                refreshTime()
            }.show()
        }
        mBinding.llTime.setOnClickListener {
            TimePickerDialog(context, mMinuteTime) {
                mMinuteTime = it
                refreshTime()
            }.show()
        }
        mBinding.scaleViewHigh.setSelectedListener {
            mHighValue = it
            mBinding.tvValueHigh.text = it.toString()
        }
        mBinding.scaleViewLow.setSelectedListener {
            mLowValue = it
            mBinding.tvValueLow.text = it.toString()
        }
        mBinding.scaleViewPulse.setSelectedListener {
            mPulseValue = it
            mBinding.tvValuePulse.text = it.toString()
        }
        mBinding.tvSave.setOnClickListener(View.OnClickListener {
            saveData()
        })
    }

    private fun saveData() {
        if (mLowValue >= mHighValue) {
            ToastUtils.showToast(getString(R.string.blood_pressure_input_error_hint))
            return
        }
        val mSelectData = Calendar.getInstance()
        mSelectData.timeInMillis = mDayTime * 1000L
        val mSelectTime = Calendar.getInstance()
        mSelectTime.timeInMillis = mMinuteTime * 1000L
        // Takes the day from one Calendar and the hour and minute from the other. For example, a
        // picked date carrying 08:15 and a picked time of 21:40 give that date at 21:40:00.000.
        mSelectData[Calendar.HOUR_OF_DAY] = mSelectTime[Calendar.HOUR_OF_DAY]
        mSelectData[Calendar.MINUTE] = mSelectTime[Calendar.MINUTE]
        mSelectData[Calendar.SECOND] = 0
        mSelectData[Calendar.MILLISECOND] = 0
        // The record's start time is in seconds, matching the other times in this class.
        val startTime = mSelectData.timeInMillis / 1000L
        val endTime = DateUtil.getDayStartTime()
        // Only the start of the picked day is compared against the bound, so any hour on an
        // allowed day passes.
        if (DateUtil.getDayStartTime(mDayTime) > endTime) {
            ToastUtils.showToast(getString(R.string.add_data_time_out))
            return
        }
        // A pulse of 0 is what gets stored when no pulse was added.
        val mPulse = if (mPulseValue > 0 && isAddPulse) {
            mPulseValue
        } else 0

        val data = HealthData.createBP(
            HealthData.DATA_TYPE_BP,
            startTime,
            "Phone",
            mLowValue,
            mHighValue,
            mPulse
        )
        // The task is completed only once both checks above have passed, just before the record is
        // stored.
        ServiceManager.getApService().completeTask(AP_TASK_DIALY_SET_BP)

        HiDataManager.saveData(data)
        HiDataManager.startUpload("Phone", HealthData.DATA_TYPE_BP)
        ToastUtils.showToast(getString(R.string.save_success))
        finish()
    }

    /**
     * The stored times are in seconds, so they are multiplied by 1000 for DateUtil.toString.
     */
    fun refreshTime() {
        mBinding.tvDate.text = DateUtil.toString(mDayTime * 1000L, "yyyy/MM/dd")
        mBinding.tvTime.text = DateUtil.toString(mMinuteTime * 1000L, "HH:mm")
    }
}
