/*
 * Lets the user choose a text or emoji barrage and opens the matching screen. It closes itself
 * once the device service reports a state other than connected. The listener is registered in
 * initViews and removed in onDestroy, so it lasts only as long as this activity.
 */
package lenovo.sport.feature.device.barrage

import lenovo.sport.common.base.BaseActivity
import lenovo.sport.common.base.BaseViewModel
import lenovo.sport.commponent.Navigator
import lenovo.sport.commponent.ServiceManager
import lenovo.sport.commponent.module.device.DeviceState
import lenovo.sport.commponent.module.device.EventType
import lenovo.sport.commponent.module.device.OnEventListener
import lenovo.sport.feature.device.databinding.ActivityBarrageSelectBinding

/**
 * 弹幕类型选择页面
 */
class BarrageSelectActivity : BaseActivity<BaseViewModel, ActivityBarrageSelectBinding>() {

    private val mStateListener = object : OnEventListener {
        override fun onEvent(type: EventType, code: Int, data: Any?) {
            // Other event types are ignored, and every state code except connected ends the page.
            if (type == EventType.TYPE_DEVICE_STATE && code != DeviceState.STATE_CONNECTED) {
                finish()
            }
        }
    }

    override fun initViews() {
        super.initViews()
        ServiceManager.getDeviceService()
            .registerListener(mStateListener, EventType.TYPE_DEVICE_STATE)//注册设备状态监听

        mBinding.mTopBar.setCallBack {
            finish()
        }

        mBinding.textBarrageLl.setOnClickListener {
            Navigator.start(this, BarrageActivity::class.java)
        }

        mBinding.emojiBarrageLl.setOnClickListener {
            Navigator.start(this, EmojiBarrageActivity::class.java)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering here stops the device service from holding the listener, and through it
        // this activity, after destruction.
        ServiceManager.getDeviceService().unregisterListener(mStateListener)//注销监听
    }
}
