/*
 * Label editor for an alarm. It pre-fills the text received in the param_1 extra, and the menu
 * action returns the edited text under the same key with RESULT_OK. While open, it finishes itself
 * on any device-state event whose code is not STATE_CONNECTED. Back closes it without setting a
 * result.
 */
package lenovo.sport.feature.device.setting.clock

import android.app.Activity
import android.content.Intent
import android.text.TextUtils

import lenovo.sport.common.base.BaseActivity
import lenovo.sport.common.base.NoViewModel
import lenovo.sport.commonui.MyTitleBar
import lenovo.sport.commponent.ServiceManager
import lenovo.sport.commponent.module.device.DeviceState
import lenovo.sport.commponent.module.device.EventType
import lenovo.sport.commponent.module.device.OnEventListener
import lenovo.sport.feature.device.databinding.ActivityClockNameEditBinding

class ClockNameEditActivity : BaseActivity<NoViewModel, ActivityClockNameEditBinding>() {
    private val name: String? by lazy {
        intent.getStringExtra("param_1")
    }

    private val mCallback = object : OnEventListener {
        override fun onEvent(type: EventType, code: Int, data: Any?) {
            if (code != DeviceState.STATE_CONNECTED) {
                finish()
            }
        }

    }

    override fun initViews() {
        ServiceManager.getDeviceService().registerListener(mCallback, EventType.TYPE_DEVICE_STATE)
        mBinding.etName.setText(name)
        mBinding.titleBar.setCallBack(object : MyTitleBar.OnTopBarCallBack {
            override fun onClickBack() {
                finish()
            }

            override fun onClickMenu() {
                // An empty field makes the menu action do nothing, so an empty label is never
                // returned. Text made only of spaces still passes.
                if (TextUtils.isEmpty(mBinding.etName.text.toString())) return
                setResult(
                    Activity.RESULT_OK,
                    Intent().putExtra("param_1", mBinding.etName.text.toString())
                )
                finish()
            }

        })
    }

    /**
     * Removes the listener added in initViews, so a destroyed screen gets no more device events.
     */
    override fun onDestroy() {
        super.onDestroy()
        ServiceManager.getDeviceService().unregisterListener(mCallback)
    }

}
