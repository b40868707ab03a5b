/*
 * Shows a bottom-anchored, full-width dialog listing dial modules and reports the one the user
 * taps. The first module's type picks the row adapter. A tap marks exactly one module as selected,
 * passes it to callback with code 0 and closes the dialog. onStart styles the window each time the
 * dialog is shown.
 */
package lenovo.sport.feature.device.dial.module

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.util.DisplayMetrics
import android.view.Gravity

import androidx.recyclerview.widget.LinearLayoutManager

import lenovo.sport.common.base.BaseCallback
import lenovo.sport.common.network.entity.device.dial.DialModule
import lenovo.sport.commonui.R
import lenovo.sport.commonui.dialog.BaseDialog
import lenovo.sport.feature.device.databinding.DialogDialSelectModelBinding
import lenovo.sport.feature.device.dial.adpater.BigModelAdapter
import lenovo.sport.feature.device.dial.adpater.SmallModelAdapter

class SelectModelDialog(context: Context, val list: List<DialModule>) :
    BaseDialog<DialogDialSelectModelBinding>(context, R.style.BaseDialog) {
    var callback: BaseCallback<DialModule>? = null

    override fun initViews() {
        super.initViews()
        mBinding.rvModel.layoutManager = LinearLayoutManager(context)

        // The choice rests on list[0] alone, so an empty list throws IndexOutOfBoundsException;
        // type 2 uses BigModelAdapter and any other type uses SmallModelAdapter.
        if (list[0].type == 2) {
            val smallAdapter = BigModelAdapter()
            mBinding.rvModel.adapter = smallAdapter
            smallAdapter.setNewInstance(list.toMutableList())
            smallAdapter.setOnItemClickListener { _, _, position ->
                list.forEach { it.isSelect = false }
                list[position].isSelect = true
                callback?.callback(0, list[position])
                dismiss()
            }
        } else {
            val bigAdapter = SmallModelAdapter()
            mBinding.rvModel.adapter = bigAdapter
            bigAdapter.setNewInstance(list.toMutableList())
            bigAdapter.setOnItemClickListener { _, _, position ->
                list.forEach { it.isSelect = false }
                list[position].isSelect = true
                callback?.callback(0, list[position])
                dismiss()
            }

        }

    }

    override fun onStart() {
        super.onStart()
        val window = window
        window!!.setGravity(Gravity.BOTTOM)
        window.setWindowAnimations(lenovo.sport.feature.device.R.style.bottom_int_out_dialog_style)
        //获取屏幕的宽高
        val metrics = DisplayMetrics()
        window.windowManager.defaultDisplay.getMetrics(metrics)
        val params = window.attributes
        // Spans the full screen width while keeping the height already set in the window
        // attributes.
        window.setLayout(metrics.widthPixels, params.height)
        window.setBackgroundDrawable(ColorDrawable(0))

    }
}
