/*
 * Prompts for a device update, using model to decide whether the user may decline. initViews calls
 * checkShow to unhide the cancel button. The update click then reads that button's visibility to
 * tell the update page whether the update is forced. checkShow keeps a per-day count in
 * CacheManager under CACHE_KEY.
 */
package lenovo.sport.feature.device.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.Gravity

import androidx.core.view.isGone
import androidx.core.view.isVisible

import com.google.gson.Gson

import kotlin.Pair

import lenovo.sport.common.log.LogUtils
import lenovo.sport.common.network.entity.other.DeviceUpdataModel
import lenovo.sport.common.storage.CacheManager
import lenovo.sport.common.utils.DateUtil
import lenovo.sport.commonui.dialog.BaseDialog
import lenovo.sport.commonui.utils.ActivityUtils
import lenovo.sport.commponent.Navigator
import lenovo.sport.feature.device.R
import lenovo.sport.feature.device.databinding.DialogUpbledeviceBinding

class DeviceUpdateDialog(context: Context, val mac: String, val model: DeviceUpdataModel) : BaseDialog<DialogUpbledeviceBinding>(context, R.style.BaseDialog) {

    private val TAG = "DeviceUpdateDialog"

    private val CACHE_KEY = "DEVICE_UPDATE_SHOW_COUNT"

    override fun initViews() {
        super.initViews()
        // Back press and outside taps cannot close it, so only the two buttons can.
        setCancelable(false)
        mBinding.btnUpdate.setOnClickListener {
            //强制升级
            val isForced = mBinding.btnCancel.isGone
            Navigator.start(context, "/devicePage/update", Bundle().apply {
                putBoolean("isForced", isForced)
            })
            dismiss()
        }
        mBinding.btnCancel.setOnClickListener {
            dismiss()
        }
        //已经显示的次数
        if (checkShow()) {
            mBinding.btnCancel.isVisible = true
        }
    }

    override fun onStart() {
        super.onStart()
        val dialogWindow = window!!
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.bottom_int_out_dialog_style);  //添加动画

        val d = DisplayMetrics();
        dialogWindow.windowManager.defaultDisplay.getMetrics(d) // 获取屏幕尺寸
        val lp = dialogWindow.attributes
        dialogWindow.setLayout(d.widthPixels, lp.height)
        dialogWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT));

    }

    override fun show() {
        // When the check fails, the dialog is quietly not shown and the caller gets no error.
        if (!ActivityUtils.assertValidRequest(context)) {
            return
        }
        super.show()
    }

    /**
     * 检测是否显示cancel按钮
     * 强制升级规则：只显示两次，隔天清零
     */
    private fun checkShow(): Boolean {
        // Any forced value other than 1 makes cancel visible right away and writes nothing to the
        // cache.
        if (model.forced != 1) {
            return true
        }
        val json = CacheManager.getString(CACHE_KEY)
        LogUtils.i(TAG, "checkShow: $json")
        val curTime = DateUtil.getDayStartTime()
        val count: Int
        if (!TextUtils.isEmpty(json)) {
            // The stored pair holds a day start time and the count saved for that day.
            val parse = Gson().fromJson(json, Pair::class.java) as Pair<Long, Int>
            // a count saved on an earlier day does not carry over
            count = if (curTime == parse.first) parse.second else 0
            // Same-day example: with no entry or a count of 0 it saves 1 and returns false, and
            // with 1 it saves 2 and returns false. With 2 it returns true without saving, so
            // cancel shows from the third check.
            if (count >= 2) {
                return true
            }
        } else {
            count = 0
        }
        CacheManager.saveString(CACHE_KEY, Gson().toJson(Pair(curTime, count + 1)))
        return false
    }


}
