/*
 * Bottom sheet that lists seven weekday labels and lets the user toggle several of them, starting
 * from the selection passed in as select. OK hands the adapter's current selection to the dialog
 * listener and closes. Cancel closes without calling the listener.
 */
package lenovo.sport.feature.device.setting.clock

import android.os.Bundle

import lenovo.sport.common.base.BaseBottomDialogFragment
import lenovo.sport.common.base.BaseDialogFragment
import lenovo.sport.common.base.NoViewModel
import lenovo.sport.commonui.utils.CommonUtil
import lenovo.sport.feature.device.adapter.ClockBottomAdapter
import lenovo.sport.feature.device.databinding.DialogBottomClockBinding

class ClockBottomDialogFragment(var select: List<Int> = arrayListOf()) :
    BaseBottomDialogFragment<NoViewModel, DialogBottomClockBinding>() {

    private lateinit var mAdapter: ClockBottomAdapter

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        val list = ArrayList<String>()
        // Day numbers 1 through 7 go to getWeekStr, so row i shows day i + 1.
        for (i in 1..7) {
            list.add(CommonUtil.getWeekStr(i,context))
        }

        mAdapter = ClockBottomAdapter(list.toMutableList())
        mAdapter.setSelect(select.toMutableList())

        mBinding.recyclerView.adapter = mAdapter
        mAdapter.setOnItemClickListener { adapter, view, position ->
            mAdapter.clickSelect(position)
        }
        mBinding.btnCancel.setOnClickListener {
            dismissAllowingStateLoss()
        }
        mBinding.btnOk.setOnClickListener {
            // ClockDetailActivity casts this value to MutableList<Int> and uses it as its new
            // selectWeekList.
            val select = mAdapter.getSelect()
            mDialogListener?.onConfirmClickListener(select)
            dismissAllowingStateLoss()
        }
    }

}
