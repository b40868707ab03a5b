/*
 * One Bluetooth order: target tag, payload bytes, split flag, mutable split count.
 */
package lenovo.sport.commponent.module.ble

data class BleOrderModel(
    val type:String,//标识，确定发送给谁的,
    val bytes:ByteArray,
    val isSplit:Boolean = true,
    var splitNum:Int=0
)
