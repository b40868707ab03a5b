/*
 * Handles the watch's acknowledgements for a block transfer of image data. Frames that begin with
 * 0xE5 carry a block number in bytes 2 and 3 and a status in byte 4. Status 0 asks
 * NucleicAcidHandler to send that block, but only while the handler's status is 0. Status 1 or 2
 * sends switchSpeed(false) to the watch and dismisses the loading dialog.
 */
package lenovo.sport.module.device.work.analyzer

import lenovo.sport.common.log.LogUtils
import lenovo.sport.commonui.dialog.LoadingDialog
import lenovo.sport.commponent.ServiceManager
import lenovo.sport.commponent.module.ble.BleOrderManager
import lenovo.sport.commponent.module.device.BleOrderAnalyzer
import lenovo.sport.module.device.features.NucleicAcidHandler

open class NucleicAcidCodeAnalyzer : BleOrderAnalyzer{

    companion object{
        const val TAG = "NucleicAcidCodeAnalyzer"
    }

    override fun analyzeOrder(mac: String, bytes: ByteArray, datas: MutableList<Int>) {
        // Any other first value is ignored.
        when(datas[0]){
            0xE5 ->{
                //分析数据
                analyzeData(bytes)
            }
        }
    }

    private fun analyzeData(bytes: ByteArray) {
        val high = bytes[2].toInt().and(0xff)
        val low = bytes[3].toInt().and(0xff)
        // The block number is read big-endian. For example, 0x01 and 0x02 give 1 * 256 + 2 = 258.
        val blockNum = high * 256 + low
        LogUtils.i(TAG,"设备回复信息 = ${bytes[4].toInt()}  当前块号 = $blockNum")
        // Status values other than 0, 1 and 2 are only logged.
        when(bytes[4]){
            //继续
            0x00.toByte() ->{
                LogUtils.i(TAG,"继续发。")
                // A continue request is ignored while the handler's status is anything but 0.
                if(NucleicAcidHandler.getInstance().status == 0){
                    NucleicAcidHandler.getInstance().sendImageD5(blockNum)
                }
            }
            //停止
            0x01.toByte() ->{
                LogUtils.i(TAG,"发送结束了。")
                ServiceManager.getDeviceService().sendData(BleOrderManager.getWatchService().switchSpeed(false))
                LoadingDialog.dismissLoading()
            }
            //报错
            0x02.toByte() ->{
                LogUtils.i(TAG,"发送错误了。")
                ServiceManager.getDeviceService().sendData(BleOrderManager.getWatchService().switchSpeed(false))
                LoadingDialog.dismissLoading()
            }
        }
    }
}
