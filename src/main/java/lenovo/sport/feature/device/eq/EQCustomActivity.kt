/*
 * Lets the user edit five custom EQ band values on seek bars and send them to the connected
 * device. It starts from the integer list passed under "param_1". It redraws the bars whenever the
 * device reports a custom list through an EQ-mode event with code -1. Saving goes through a
 * confirmation dialog, which sends the five values with EQOrder.setCustomEQ and returns the same
 * list to the caller as the result before closing. Any device-state event other than connected
 * closes the screen.
 */
package lenovo.sport.feature.device.eq

import android.app.Activity
import android.content.Intent
import lenovo.sport.common.base.BaseActivity
import lenovo.sport.common.base.BaseViewModel
import lenovo.sport.commonui.MyTitleBar
import lenovo.sport.commonui.dialog.CommonBottomTipDialog
import lenovo.sport.commponent.ServiceManager
import lenovo.sport.commponent.module.device.DeviceState
import lenovo.sport.commponent.module.device.EventType
import lenovo.sport.commponent.module.device.OnEventListener
import lenovo.sport.feature.device.R
import lenovo.sport.feature.device.databinding.ActivityEqCustomBinding

class EQCustomActivity : BaseActivity<BaseViewModel, ActivityEqCustomBinding>(), OnEventListener {
    override fun initViews() {
        super.initViews()
        // Registered here and removed in onDestroy, so events stop reaching this screen once it is
        // destroyed.
        ServiceManager.getDeviceService().registerListener(this, EventType.TYPE_EQ_MODE, EventType.TYPE_DEVICE_STATE)
        getMBinding().topBar.setCallBack(object : MyTitleBar.OnTopBarCallBack {
            override fun onClickBack() {
                finish()
            }

            override fun onClickMenu() {
                super.onClickMenu()
                showSaveDialog()
            }
        })
        // A missing extra becomes an empty list, which sets every bar to 0.
        notifySeekBar(intent.getIntegerArrayListExtra("param_1") ?: arrayListOf())
    }

    override fun onDestroy() {
        super.onDestroy()
        ServiceManager.getDeviceService().unregisterListener(this)
    }

    override fun onEvent(type: EventType, code: Int, data: Any?) {
        if (type == EventType.TYPE_DEVICE_STATE) {
            if (code != DeviceState.STATE_CONNECTED) {
                finish()
            }
        }
        if (type != EventType.TYPE_EQ_MODE) {
            return
        }
        when (code) {
            -1 -> {
                // Code -1 carries the custom band values as the event data; other EQ-mode codes
                // are ignored here.
                data?.let {
                    notifySeekBar(it as List<Int>)
                }
            }
        }
    }

    /**
     * Fills the bars in order and uses 0 for any band the list lacks, ignoring items past the
     * fifth; for example [3, 5] sets the bars to 3, 5, 0, 0, 0.
     */
    private fun notifySeekBar(modeList: List<Int>) {
        getMBinding().seekbar1.setProgress(if (modeList.isNotEmpty()) modeList[0] else 0)
        getMBinding().seekbar2.setProgress(if (modeList.size > 1) modeList[1] else 0)
        getMBinding().seekbar3.setProgress(if (modeList.size > 2) modeList[2] else 0)
        getMBinding().seekbar4.setProgress(if (modeList.size > 3) modeList[3] else 0)
        getMBinding().seekbar5.setProgress(if (modeList.size > 4) modeList[4] else 0)
    }


    private fun showSaveDialog() {
        val dialog = CommonBottomTipDialog(this,
                getString(R.string.tip89),
                getString(R.string.string_save_eq_tip),
                arrayOf(getString(R.string.dialog_quxiao), getString(R.string.dialog_queding)))
        dialog.setCallBack(object : CommonBottomTipDialog.OnCommonBottomTipDialogCallBack {
            override fun onSuccess() {
                val list = arrayListOf(
                        getMBinding().seekbar1.getProgress(),
                        getMBinding().seekbar2.getProgress(),
                        getMBinding().seekbar3.getProgress(),
                        getMBinding().seekbar4.getProgress(),
                        getMBinding().seekbar5.getProgress(),
                )
                // The same list is sent to the device and returned as the result, so the caller's
                // copy matches what was sent.
                ServiceManager.getDeviceService().sendData(EQOrder.setCustomEQ(list))
                setResult(Activity.RESULT_OK, Intent().also { it.putIntegerArrayListExtra("param_1", list) })
                finish()
            }

            override fun onFail() {
                dialog.dismiss()
            }
        })
        dialog.setCancelable(false)
        dialog.show()
    }
}
