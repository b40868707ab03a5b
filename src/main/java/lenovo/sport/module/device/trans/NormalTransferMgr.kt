/*
 * Pushes dial images and barrage images to the device, keeping at most one transfer of each kind.
 * Each start method checks installing(), registers the shared listener for its events, creates the
 * transfer and forwards its status codes to the caller. On code 3 the transfer's reference is
 * dropped and the listener unregistered.
 */
package lenovo.sport.module.device.trans

import android.os.Bundle
import lenovo.sport.common.base.BaseCallback
import lenovo.sport.common.log.LogUtils
import lenovo.sport.commponent.ServiceManager
import lenovo.sport.commponent.module.device.DeviceState
import lenovo.sport.commponent.module.device.EventType
import lenovo.sport.commponent.module.device.OnEventListener
import lenovo.sport.commponent.module.device.work.CustomDialBean

/**
 * 一般传输的Mgr是有时效性的
 */

object NormalTransferMgr {
    private const val TAG = "NormalTransferMgr"
    private var multipleTransfer : NormalMTransfer? = null
    private var barrageTransfer: NormalBTransfer? = null


    /**
     * Routes by event type: dial events must carry an Int and barrage events a Bundle, and a null
     * transfer ignores the event.
     */
    private val mListener = object : OnEventListener {
        override fun onEvent(type: EventType, code: Int, data: Any?) {
            if(type == EventType.TYPE_DEVICE_ALBUM_DIAL_TRANSFER) {
                multipleTransfer?.handlerAnswer(data as Int)
            }else if(type == EventType.TYPE_DEVICE_BARRAGE_TRANSFER){
                barrageTransfer?.handlerAnswer(data as Bundle)
            }else if (type == EventType.TYPE_DEVICE_STATE && code != DeviceState.STATE_CONNECTED){
                barrageTransfer?.handlerDisconnect()
            }
        }
    }

    /**
     * @param bean CustomDialBean
     * @param callback BaseCallback<Int> 返回传输状态码
     */
    fun startPush(bean : CustomDialBean, callback: BaseCallback<Int>){
        // A transfer of either kind in progress blocks this one, and the caller's callback is then
        // never invoked.
        if (installing()){
            LogUtils.i(TAG, "aigc表盘传输开始")
            return
        }
        ServiceManager.getDeviceService().registerListener(
            mListener,
            EventType.TYPE_DEVICE_ALBUM_DIAL_TRANSFER
        )

        // The new instance replaces the old reference, so only the latest transfer receives
        // answers.
        multipleTransfer = NormalMTransfer()
        multipleTransfer?.startPush(bean,object : BaseCallback<Int>(){
            override fun callback(code: Int, t: Int) {
                // The caller hears code 3 before the reference is dropped and the listener
                // removed.
                callback.callback(code, t)
                // code 3 ends the transfer
                if(code == 3) {
                    multipleTransfer = null
                    clear()
                }
            }
        })
    }

    /**
     * 开始弹幕图片传输
     */
    fun startPushBarrage(filePath: String, callback: BaseCallback<Int>) {
        if (installing()){
            LogUtils.i(TAG, "弹幕图片传输开始")
            return
        }
        ServiceManager.getDeviceService().registerListener(
            mListener,
            EventType.TYPE_DEVICE_BARRAGE_TRANSFER,
            EventType.TYPE_DEVICE_STATE
        )

        barrageTransfer = NormalBTransfer()
        barrageTransfer?.startPush(filePath,object : BaseCallback<Int>(){
            override fun callback(code: Int, t: Int) {
                callback.callback(code, t)
                // code 3 ends the transfer
                if(code == 3) {
                    barrageTransfer = null
                    clear()
                }
            }
        })
    }

    /**
     * Elvis binds tighter than ||, so a null transfer counts as false.
     */
    fun installing() = multipleTransfer?.installing ?: false || barrageTransfer?.installing ?:false

    /**
     * Unregisters the single listener object that both start methods register.
     */
    private fun clear(){
        ServiceManager.getDeviceService().unregisterListener(
            mListener
        )
    }
}
