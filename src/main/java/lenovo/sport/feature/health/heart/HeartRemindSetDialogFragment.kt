/*
 * Bottom dialog that lists either the high or the low warning options, depending on from. It
 * highlights the entry matching the current threshold, lets the user tap another one, and on OK
 * passes the chosen list index to the listener before dismissing.
 */
package lenovo.sport.feature.health.heart

import android.os.Bundle

import lenovo.sport.common.base.BaseBottomDialogFragment
import lenovo.sport.common.base.NoViewModel
import lenovo.sport.commonui.databinding.DialogHeartRemindSetBinding
import lenovo.sport.feature.health.R
import lenovo.sport.feature.health.adapter.HeartRemindSetAdapter

class HeartRemindSetDialogFragment(val from: Int, var select :Int=0) :
    BaseBottomDialogFragment<NoViewModel, DialogHeartRemindSetBinding>() {
    lateinit var mAdapter: HeartRemindSetAdapter

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        mBinding.tvHrWarRemind.setText(if(from==0) R.string.device_tip_06 else R.string.device_tip_08)
        arr = resources.getStringArray(if(from==0) R.array.heart_remind_high else R.array.heart_remind_low)
        mAdapter = HeartRemindSetAdapter(arr.toMutableList())

        // select arrives as a stored threshold value, not an index, and is converted by matching
        // it against the label text. A value of zero or less keeps index 0.
        if(select>0) select = getSelectIndex(select, arr)

        mAdapter.select = select
        mBinding.recyclerView.adapter = mAdapter

        mAdapter.setOnItemClickListener { _, _, position ->
            mAdapter.select = position
        }

        mBinding.btnCancel.setOnClickListener { dismissAllowingStateLoss() }
        mBinding.btnOk.setOnClickListener {
            val value = mAdapter.select
            // This passes the adapter's position, not a heart rate. The caller maps it to a value
            // through its own value array.
            mDialogListener?.onConfirmClickListener(value)
            dismissAllowingStateLoss()
        }
    }

    /**
     * Assigned in initViews before getSelectIndex reads it; accessing it earlier throws.
     */
    private lateinit var arr: Array<String>
    /**
     * Walks the labels in order and returns the index of the first label whose text contains the
     * value's digits. If no label matches, it returns 0, the first option.
     */
    private fun getSelectIndex(value: Int, arr: Array<String>): Int {
        var index = 0
        arr.forEach {
            if (it.contains(value.toString())){
                return index
            }
            index++
        }
        return 0
    }
}
