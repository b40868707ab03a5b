/*
 * Lists alarm clocks. Each row shows the zero-padded time, the tip text followed by a description
 * of the repeat days, and an on/off switch. Row taps and user switch toggles go to the single
 * OnClockAdapterCallBack given through setCallBack. If none is set, those events are dropped.
 */
package lenovo.sport.feature.device.adapter

import lenovo.sport.common.temp.model.ClockModel
import lenovo.sport.commonui.utils.CommonUtil
import lenovo.sport.commonui.viewHolder.BaseAdapter
import lenovo.sport.commonui.viewHolder.BaseViewHolder
import lenovo.sport.feature.device.R
import lenovo.sport.feature.device.databinding.ItemClockBinding

class ClockAdapter : BaseAdapter<ClockModel, ItemClockBinding>(ItemClockBinding::inflate) {
    private var callBack: OnClockAdapterCallBack? = null
    fun setCallBack(listener: OnClockAdapterCallBack) {
        this.callBack = listener
    }

    override fun convert(viewHolder: BaseViewHolder<ItemClockBinding>, clockModel: ClockModel) {
        // For example, hour 7 and min 5 give "07:05".
        viewHolder.binding.tvTime.text = String.format("%02d:%02d",clockModel.hour,clockModel.min)
        var sb= StringBuilder().append(clockModel.tip)
        sb.append(" ")
        // repeat is read as a string of '0'/'1' flags.
        clockModel.repeat.toCharArray().apply {
            // first flag set: the "every day" text; otherwise list the flagged weekdays
            if (this[0] == '1'){
                sb.append(context.getString(R.string.device_tip_1049))
            }
            else {
                // Reversing makes the index count from the right end, so the last character maps
                // to getWeekStr(1). For example, "00000011" reversed is "11000000", and indexes 0
                // and 1 append getWeekStr(1) then getWeekStr(2).
                for ((index, i) in this.reversed().withIndex()){
                    if (i == '1' && index <=7) {
                        sb.append(CommonUtil.getWeekStr(index +1,context))
                    }
                }
            }
        }
        viewHolder.binding.tvTip.text = sb.toString()
        viewHolder.binding.mSwitch.isChecked = clockModel.isOpen

        viewHolder.binding.root.setOnClickListener {
            // The position is looked up from the model at click time rather than captured at bind
            // time, so it stays correct after rows move.
            callBack?.onClickItem(getItemPosition(clockModel), clockModel)
        }
        viewHolder.binding.mSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            if (!buttonView.isPressed) return@setOnCheckedChangeListener
            callBack?.onChangeSwitch(
                clockModel
            )
        }
    }

    interface OnClockAdapterCallBack {
        fun onClickItem(position: Int, clockModel: ClockModel)
        fun onChangeSwitch(clockModel: ClockModel)

    }

}
