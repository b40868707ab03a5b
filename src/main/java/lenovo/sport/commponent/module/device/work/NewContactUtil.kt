/*
 * Sends one contact to the device in two BLE writes: the name first, and then the phone number
 * only after the name write succeeds. setRttContact registers mCallback for write events, stores
 * the model and type, and sends the name. handlerWrite matches each write's order string and then
 * either chains the next write or finishes. State lives in this singleton, so calling
 * setRttContact again before the sequence finishes overwrites mModel and mType.
 */
package lenovo.sport.commponent.module.device.work

import lenovo.sport.common.log.LogUtils
import lenovo.sport.common.temp.model.ContactModel
import lenovo.sport.commponent.ServiceManager
import lenovo.sport.commponent.module.ble.BleOrderManager
import lenovo.sport.commponent.module.device.EventType
import lenovo.sport.commponent.module.device.OnEventListener

object NewContactUtil {
    private val TAG = "NewContactUtil"
    private var mModel: ContactModel? = null
    private var mType: Int = 0

    private val mCallback = object : OnEventListener {
        override fun onEvent(type: EventType, code: Int, data: Any?) {
            if (type == EventType.TYPE_DEVICE_WRITE) {
                // data is cast to String and used as the write's order label, and code 0 counts as
                // success.
                handlerWrite(data as String, code == 0)
            }
        }
    }

    private fun handlerWrite(order: String, isSuccess: Boolean) {
        if ("设置联系人姓名" == order) {
            if (!isSuccess) {
                LogUtils.i(TAG, "发送联系人姓名失败")
                clear()
                return
            }
            LogUtils.i(TAG, "发送联系人姓名成功 开始发送联系人号码")
            // Requires the stored model and its phone to be non-null at this point.
            ServiceManager.getDeviceService().sendData(
                BleOrderManager.getWatchService().sendContactPhone(0, mModel!!.phone!!, mType)
            )
        } else if ("设置联系人电话号码" == order) {
            if (isSuccess) {
                LogUtils.i(TAG, "发送联系人号码成功")
            } else {
                LogUtils.i(TAG, "发送联系人号码失败")
            }
            // Runs after the number write whether it succeeded or failed, which ends the sequence.
            clear()
        }
    }

    fun setRttContact(model: ContactModel, type: Int) {
        LogUtils.i(TAG, "新设置联系人 type: $type  model: $model")
        ServiceManager.getDeviceService().registerListener(mCallback, EventType.TYPE_DEVICE_WRITE)
        mType = type
        mModel = model
        ServiceManager.getDeviceService().sendData(
            BleOrderManager.getWatchService().sendContactName(0, mModel!!.name!!, mType)
        )
    }

    private fun clear() {
        // Unregistering stops handlerWrite from reacting to later writes. mType is left unchanged.
        ServiceManager.getDeviceService().unregisterListener(mCallback)
        mModel = null
    }

}
