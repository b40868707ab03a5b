/*
 * Screen for creating or editing one alarm, with hour and minute wheels, a weekday repeat row, a
 * label and a reminder switch. An existing alarm arrives in the clockModel extra with its list
 * position. Without it, the wheels start at the current time and the delete button is hidden. The
 * repeat row opens ClockBottomDialogFragment and the label row opens ClockNameEditActivity, and
 * their results update selectWeekList and tvTip. Save rebuilds a ClockModel from the widgets and
 * returns it with position, while delete returns only the position.
 */
package lenovo.sport.feature.device.setting.clock

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import com.contrarywind.view.WheelView
import java.io.Serializable
import java.util.Date
import java.util.Locale

import lenovo.sport.common.base.BaseActivity
import lenovo.sport.common.base.BaseDialogFragment
import lenovo.sport.common.base.BaseViewModel
import lenovo.sport.common.temp.model.ClockModel
import lenovo.sport.common.utils.DateUtil
import lenovo.sport.commonui.MyTitleBar
import lenovo.sport.commonui.adapter.ArrayWheelAdapter
import lenovo.sport.commonui.utils.CommonUtil
import lenovo.sport.commponent.ServiceManager
import lenovo.sport.commponent.module.device.DeviceState
import lenovo.sport.commponent.module.device.EventType
import lenovo.sport.commponent.module.device.OnEventListener
import lenovo.sport.feature.device.R
import lenovo.sport.feature.device.databinding.ActivityClockdetailBinding

class ClockDetailActivity :
    BaseActivity<BaseViewModel, ActivityClockdetailBinding>() {

    private val listHour = mutableListOf<String>()
    private val listMin = mutableListOf<String>()

    /**
     * Null when no clockModel extra was given, and that null is what switches the screen into
     * new-alarm mode.
     */
    private val mClockModel: ClockModel? by lazy {
        intent.getSerializableExtra("clockModel") as ClockModel?
    }
    /**
     * Defaults to 0 when the extra is missing, and is echoed back unchanged in both the save and
     * delete results.
     */
    private val position:Int  by lazy {
        intent.getIntExtra("position",0)
    }

    /**
     * Registered as a field initializer so it exists before the activity starts, as the Activity
     * Result API requires. A RESULT_OK reply carries the label under param_1, which replaces tvTip
     * and is later read by the clockModel getter.
     */
    private val nameLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                val data = it.data!!
                mBinding.tvTip.text = data.getStringExtra("param_1")
            }
        }

    /**
     * Any device-state code other than STATE_CONNECTED closes the screen without setting a result.
     */
    private val mCallback=object :OnEventListener{
        override fun onEvent(type: EventType, code: Int, data: Any?) {
            if (code != DeviceState.STATE_CONNECTED) {
                finish()
            }
        }

    }

    override fun initViews() {
        ServiceManager.getDeviceService().registerListener(mCallback,EventType.TYPE_DEVICE_STATE)
        mBinding.btnDel.visibility = if (mClockModel != null) View.VISIBLE else View.GONE
        initWheelView(mBinding.mWheelViewHour)
        initWheelView(mBinding.mWheelViewMin)
        // Labels are zero-padded, so a wheel index equals the number it shows: index 7 shows 07.
        for (i in 0..23) {
            listHour.add(String.format(Locale.ENGLISH,"%02d", i))
        }
        for (i in 0..59) {
            listMin.add(String.format(Locale.ENGLISH,"%02d", i))
        }
        mBinding.mWheelViewHour.adapter = ArrayWheelAdapter(listHour)
        mBinding.mWheelViewMin.adapter = ArrayWheelAdapter(listMin)
        if (mClockModel != null) {
            // Because index equals value, hour and min are used directly as wheel positions.
            mBinding.mWheelViewHour.currentItem = mClockModel!!.hour
            mBinding.mWheelViewMin.currentItem = mClockModel!!.min
            val str = StringBuilder()
            // repeat is read as a flag character followed by weekday bits. A leading 1 shows
            // device_tip_1049 instead of day names.
            val cs = mClockModel!!.repeat.toCharArray()
            if (cs[0]=='1'){
                str.append(context.getString(R.string.device_tip_1049))
            }else{
                // Reversing puts day 1 at index 0. For 00000101 the reversed text is 10100000, so
                // days 1 and 3 are listed. Index 7 is the flag, which is 0 in this branch.
                for ((i, o) in cs.reversed().withIndex()) {
                    if (o=='1'&&i<=7){
                        str.append(CommonUtil.getWeekStr(i + 1,context))
                    }
                }
            }
            mBinding.tvRepeat.text = str.toString()
            mBinding.tvTip.text = mClockModel!!.tip
            mBinding.mySwitch.isChecked = mClockModel!!.remindFlags == 1
        } else {
            val now = Date()
            // The current hour and minute, parsed as numbers, serve directly as wheel indexes.
            mBinding.mWheelViewHour.currentItem = DateUtil.toString(now, "HH").toInt()
            mBinding.mWheelViewMin.currentItem = DateUtil.toString(now, "mm").toInt()
        }

        initListener()
    }

    private fun initWheelView(wheelView: WheelView) {
        wheelView.setTextColorCenter(resources.getColor(R.color.color_primary))
        wheelView.setTextColorOut(resources.getColor(R.color.color_999999))
        wheelView.setTextSize(
            30f
        )
        // Non-cyclic wheels stop at 00 and at 23 or 59 instead of wrapping.
        wheelView.setCyclic(false)
        wheelView.setDividerColor(resources.getColor(R.color.transp))
    }


    private fun initListener() {

        mBinding.mTopBar.setCallBack(object : MyTitleBar.OnTopBarCallBack {
            override fun onClickBack() {
                finish()
            }

            override fun onClickMenu() {
                // Builds a fresh ClockModel from the current widgets through the clockModel getter
                // and pairs it with the original position.
                val intent = Intent().putExtra("clockModel", clockModel as Serializable)
                    .putExtra(
                        "position", this@ClockDetailActivity.position
                    )
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        })
        mBinding.clRepeat.setOnClickListener {
            showRepeatDialog()
        }
        mBinding.clLabel.setOnClickListener {
            nameLauncher.launch(
                Intent(context, ClockNameEditActivity::class.java).putExtra(
                    "param_1",mBinding.tvTip.text.toString()
                )
            )
        }
        // This result carries only position and no clockModel extra.
        mBinding.btnDel.setOnClickListener {
            val intent = Intent().putExtra(
                "position",
                position
            )
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    override fun initData() {
        // Reads the same reversed layout. Repeat 01000001 reverses to 10000010, giving
        // [1,0,0,0,0,0,1]. The i <= 6 check skips index 7, the flag. digitToInt throws on a
        // non-digit character.
        mClockModel?.let { it ->
            val cs = it.repeat.toCharArray()
            for ((i, o) in cs.reversed().withIndex()) {
                if (i <= 6) {
                    selectWeekList[i] = o.digitToInt()
                }
            }
        }
    }

    /**
     * One entry per weekday, where index 0 is day 1 and a value of 1 means selected. The whole
     * list is replaced when the repeat dialog confirms.
     */
    private var selectWeekList = mutableListOf(0, 0, 0, 0, 0, 0, 0)

    /**
     * True for an all-zero list. This decides both the leading repeat flag and whether tvRepeat
     * shows device_tip_1049.
     */
    private fun isAllUnselect(): Boolean {
        selectWeekList.forEach {
            if (it == 1) return false
        }
        return true
    }

    private fun showRepeatDialog() {
        // The dialog's adapter works on a copy made by toMutableList, so this list changes only
        // when OK replaces it.
        val f = ClockBottomDialogFragment(selectWeekList)

        f.setListener(object : BaseDialogFragment.OnDialogListener {
            override fun onConfirmClickListener(data: Any?) {
                // Only the List type is checked at runtime. Element values are taken as-is.
                selectWeekList = data as MutableList<Int>
                if (isAllUnselect()) {
                    mBinding.tvRepeat.text = getString(R.string.device_tip_1049)
                    return
                }
                val str = StringBuilder()
                for ((i, o) in selectWeekList.withIndex()) {
                    if (o == 1) str.append(CommonUtil.getWeekStr(i + 1,context))
                }
                mBinding.tvRepeat.text = str.toString()
            }
        })
        f.show(supportFragmentManager, "repeat_dialog")
    }

    // Repeat string: leading flag (1 when no weekday is selected), then the weekdays in reverse order
    private val clockModel: ClockModel
        get() {
            // A label such as 07 parses back to 7, the same as its wheel index.
            val currentHour = listHour[mBinding.mWheelViewHour.currentItem].toFloat().toInt()
            val currentMin = listMin[mBinding.mWheelViewMin.currentItem].toFloat().toInt()
            val list = mutableListOf<Int>()
            // Example: selectWeekList [1,0,1,0,0,0,0] gives flag 0 followed by 0000101, so repeat
            // is 00000101. An all-zero selection gives 10000000.
            list.add(if (isAllUnselect()) 1 else 0)
            val repeatList = list.reversed().toCollection(ArrayList())
            repeatList.addAll(selectWeekList.reversed())
            val str = StringBuilder()
            for (it in repeatList) {
                str.append(it)
            }
            return ClockModel(
                true,
                currentHour,
                currentMin,
                mBinding.tvTip.text.toString(),
                str.toString(),
                if (mBinding.mySwitch.isChecked) {
                    1
                } else 0,
                false
            )
        }


    override fun onDestroy() {
        super.onDestroy()
        // Matches the registration in initViews, so the device service stops calling this
        // destroyed activity.
        ServiceManager.getDeviceService().unregisterListener(mCallback)
    }

}
