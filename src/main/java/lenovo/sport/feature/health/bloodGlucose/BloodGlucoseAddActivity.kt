/*
 * Records one blood glucose reading: a scale sets the value in tenths, date and time pickers set
 * the moment, and a grid of time-type chips sets the reading's category. Pressing add rejects any
 * later day, then asks the view model for a record with the same combined time and type. The
 * observer either saves a new record or asks whether to replace the one found. Times are kept in
 * epoch seconds, and getTime joins the date of mDayTime with the hour and minute of mMinuteTime.
 */
package lenovo.sport.feature.health.bloodGlucose

import android.graphics.Color

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager

import com.blankj.utilcode.util.DebouncingUtils

import java.util.Calendar

import lenovo.sport.common.base.BaseActivity
import lenovo.sport.common.utils.DateUtil
import lenovo.sport.common.utils.ToastUtils
import lenovo.sport.commonui.dialog.CommonBottomTipDialog
import lenovo.sport.commonui.dialog.DatePickerDialog
import lenovo.sport.commonui.dialog.TimePickerDialog
import lenovo.sport.commponent.ServiceManager
import lenovo.sport.commponent.module.ap.AP_TASK_DIALY_SET_BS
import lenovo.sport.commponent.module.data.HealthData
import lenovo.sport.commponent.module.data.HiDataManager
import lenovo.sport.feature.health.R
import lenovo.sport.feature.health.bean.BSTimeTypeBean
import lenovo.sport.feature.health.databinding.ActivityBloodglucoseAddBinding
import lenovo.sport.feature.health.viewmodel.BloodGlucoseViewModel

class BloodGlucoseAddActivity : BaseActivity<BloodGlucoseViewModel, ActivityBloodglucoseAddBinding>() {

    private var mDayTime = 0L
    /**
     * Only the hour and minute of this value are used; its date part is ignored by getTime.
     */
    private var mMinuteTime = 0L //小时分钟的时间
    private var mTime = 0L
    private var type = 0

    private val mAdapter = BSTimeTypeAdapter()
    private val mTimeTypeList = mutableListOf<BSTimeTypeBean>()

    /**
     * Held in scale units, which are tenths of the shown value, so 44 means 4.4.
     */
    private var mValue = 44f

    override fun initData() {
        super.initData()

        // Seconds, not milliseconds; date and time both start at the current moment.
        mTime = Calendar.getInstance().timeInMillis / 1000
        mDayTime = mTime
        mMinuteTime = mTime
        this.type = 1
    }

    override fun initViews() {
        super.initViews()
        mBinding.titleBar.setCallBack {
            finish()
        }
        mBinding.scaleView.setColor(Color.parseColor("#FF645B"))
        // With the divide by ten, the user can pick from 1.0 to 33.0.
        mBinding.scaleView.setRang(10, 330)
        mBinding.scaleView.setScaleType(1)
        mBinding.scaleView.setValue(44)
        refreshTime()
        mBinding.scaleView.setSelectedListener { value: Int ->
            mValue = value.toFloat()
            // For example, a scale value of 56 shows as 5.6.
            val v = mValue / 10.0f
            mBinding.tvValue.text = v.toString()
        }

        mBinding.llDate.setOnClickListener {
            DatePickerDialog(context, mDayTime) { mills ->
                mDayTime = mills
                refreshTime()
            }.show()
        }
        mBinding.llTime.setOnClickListener {
            TimePickerDialog(context, mMinuteTime) { mills ->
                mMinuteTime = mills
                refreshTime()
                // Only a time change rebuilds the type list, using the merged day and time; a date
                // change keeps the current list.
                refreshTimeType(getTime())
            }.show()
        }
        mBinding.rvTypeTime.layoutManager = GridLayoutManager(context, 4)
        mBinding.rvTypeTime.adapter = mAdapter
        refreshTimeType(mTime)
        // Every chip is cleared before the tapped one is marked, so exactly one is selected and
        // type follows it.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            for (bean in mTimeTypeList) {
                bean.isSelected = false
            }
            val bean = mTimeTypeList[position]
            bean.isSelected = true
            type = bean.type
            mAdapter.notifyDataSetChanged()
        }

        mBinding.tvAdd.setOnClickListener {
            //防抖
            if (!DebouncingUtils.isValid(mBinding.tvAdd))
                // A second tap within the debounce interval is dropped, so no duplicate query is
                // sent.
                return@setOnClickListener
            //添加操作时间校验提示
            queryData()
        }
    }

    override fun addObserve() {
        super.addObserve()
        mViewModel.typeBloodGlucoseData.observe(this, object : Observer<HealthData?> {

            override fun onChanged(data: HealthData?) {
                // Null means no record exists for this time and type, so the reading is saved as
                // new.
                if (data == null) {
                    //不用替换的话，就进行添加操作
                    saveData()

                } else {
                    //进行替换的操作
                    showDialog(data)
                }
            }

        })

    }

    //刷新下类型
    internal fun refreshTimeType(time: Long) {
        mTimeTypeList.clear()
        mTimeTypeList.addAll(BSTimeTypeHelp.getTimeTypeList(context, time))
        mAdapter.setList(mTimeTypeList)
    }

    /**
     * 提示用户，是否要覆盖上一次的血糖值
     * */
    private fun showDialog(oldData: HealthData) {
        val dialog = CommonBottomTipDialog(context, "", this.getString(R.string.blood_add_tip), arrayOf(getString(R.string.dialog_quxiao), getString(R.string.dialog_queding)))
        // The dialog's confirm action swaps the old record for a new one built from the current
        // inputs.
        dialog.setCallBack {
            replaceData(oldData)
            finish()
        }
        dialog.show()

    }

    /**
     * 添加前，需要对时间进行校验
     *       1.该时间段内是否有数据
     *       2.不能超过当天
     *
     * 血糖添加，校验针对于时间类型
     *    该条血糖，在同天同类型下，已经存在数据，给用户弹提示，确认替换
     * 当前添加数据，在列表中没有，直接添加
     * */
    private fun queryData() {
        //判断当前时间
        val dayStartTime = DateUtil.getDayStartTime()
        // Compares day starts, so any time later today still passes; only a later calendar day is
        // refused.
        if (DateUtil.getDayStartTime(mDayTime) > dayStartTime) { //超出当前时间
            ToastUtils.showToast(getString(R.string.add_data_time_out))
            return
        }
        // The answer comes back through the typeBloodGlucoseData observer in addObserve.
        mViewModel.requestTypeBloodGlucose(getTime(), type)

    }

    //替换掉血糖值
    private fun replaceData(oldData: HealthData) {
        HiDataManager.replaceData(oldData, createData())
        finish()
    }

    //添加血糖
    private fun saveData() {
        // The daily task is completed before the reading is stored and the upload starts.
        ServiceManager.getApService().completeTask(AP_TASK_DIALY_SET_BS)
        HiDataManager.saveData(createData())
        HiDataManager.startUpload("Phone", HealthData.DATA_TYPE_BS)
        finish()
    }

    private fun createData(): HealthData {
        // The scale units are turned into the real value here, for example 44 becomes 4.4.
        return HealthData.createBS(getTime(), mValue / 10, type, "Phone")
    }

    internal fun getTime(): Long {
        val dayCalendar = Calendar.getInstance()
        dayCalendar.timeInMillis = 1000L * mDayTime
        val minuteCalendar = Calendar.getInstance()
        minuteCalendar.timeInMillis = 1000L * mMinuteTime
        // The day comes from the date picker and the clock time from the time picker; for example,
        // a picked day plus 08:30 gives that day at 08:30:00.
        dayCalendar[Calendar.HOUR_OF_DAY] = minuteCalendar[Calendar.HOUR_OF_DAY]
        dayCalendar[Calendar.MINUTE] = minuteCalendar[Calendar.MINUTE]
        // Seconds and milliseconds are zeroed so that readings at the same minute produce the same
        // timestamp.
        dayCalendar[Calendar.SECOND] = 0
        dayCalendar[Calendar.MILLISECOND] = 0
        return dayCalendar.timeInMillis / 1000
    }

    internal fun refreshTime() {
        // Stored values are seconds, so they are multiplied by 1000 before formatting.
        mBinding.tvDate.text = DateUtil.toString(1000L * mDayTime, "yyyy/MM/dd")
        mBinding.tvTime.text = DateUtil.toString(1000L * mMinuteTime, "HH:mm")
    }
}
