/*
 * Parses frames from the device for the AI dial feature and starts the matching action on the
 * phone. A frame is handled only when DeviceDao.isSupport(160) passes, datas[0] is 0xea, there are
 * at least 6 values and datas[4] is 0x11. datas[5] then selects recording control, a style query
 * or a generation result. Recording goes to AiGcDeviceHelper, and the style query is answered with
 * AigcDialOrder.sendStyleResult. Any generation result other than 2 or 3 starts image creation
 * through AiGcManager.
 */
package lenovo.sport.feature.device.aigc.order

import android.text.TextUtils

import lenovo.sport.common.log.LogUtils
import lenovo.sport.common.storage.DeviceDao
import lenovo.sport.common.temp.BleUtil
import lenovo.sport.commponent.ServiceManager
import lenovo.sport.commponent.module.device.BleOrderAnalyzer
import lenovo.sport.commponent.module.tts.RecordAudioUtil
import lenovo.sport.feature.device.aigc.utils.AiGcDeviceHelper
import lenovo.sport.feature.device.aigc.utils.AiGcManager

class AigcDialAnalyzer : BleOrderAnalyzer {
    private val TAG = "AigcDialAnalyzer"
    override fun analyzeOrder(mac: String, bytes: ByteArray, datas: MutableList<Int>) {
        if(!DeviceDao.isSupport(160)){
            return
        }
        if (datas[0] != 0xea) return
        if (datas.size< 6) return
        if (datas[4] != 0x11) return
        when (datas[5]) {
            0x01 -> {//录音
                val recordeSwitchStole = datas[6]
                // The two raw bytes at offsets 7 and 8 are combined by BleUtil.byte2Short into the
                // maximum recording length passed to startRecordAudio.
                var recordMaxLength = BleUtil.byte2Short(BleUtil.subBytes(bytes,7,2)).toInt()
                LogUtils.i(TAG, "device recordeSwitch: $recordeSwitchStole maxLength: $recordMaxLength")
                // 0 starts recording, 1 stops it with false, 2 resets and then starts, and 3 stops
                // it with true. Any other value is only logged.
                when(recordeSwitchStole){
                    0-> {
                        AiGcDeviceHelper.startRecordAudio(mac,recordMaxLength)
                    }
                    1-> {
                        AiGcDeviceHelper.stopRecord(false)
                        return
                    }
                    2-> {
                        RecordAudioUtil.resetRecord()
                        AiGcDeviceHelper.startRecordAudio(mac,recordMaxLength)
                    }
                    3-> {
                        AiGcDeviceHelper.stopRecord(true)
                        return
                    }
                }
            }
            0x04 -> {//风格选择
                val aiGcStyle = AiGcDeviceHelper.getAiGcStyle()
                LogUtils.i(TAG, "styleName: $aiGcStyle")
                ServiceManager.getDeviceService().sendData(AigcDialOrder.sendStyleResult(aiGcStyle))
            }
            0x05 -> {
                val result = datas[6]
                LogUtils.i(TAG, "generationCode: $result")
                // Codes 2 and 3 cancel the generation. Any other code goes on only if the
                // converted description is not empty.
                if (result == 2 || result == 3) {
                    AiGcManager.setCancelAiGc()
                } else {
                    val des = AiGcDeviceHelper.getAiGcConvertDes()
                    if (TextUtils.isEmpty(des)) {
                        LogUtils.i(TAG, "des is empty")
                        return
                    }
                    // The flag is set before generation starts; AiGcDialogActivity.onResume reads
                    // it to decide whether to stay open.
                    AiGcManager.hasBitmapInstalling = true
                    AiGcManager.createPictureWeike(
                        AiGcDeviceHelper.getAiGcDes(),
                        AiGcDeviceHelper.getAiGcStyleCode(),
                        des
                    )
                }
            }
        }

    }
}
