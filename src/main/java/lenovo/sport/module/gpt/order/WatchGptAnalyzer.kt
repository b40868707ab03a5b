/*
 * Parses GPT command packets from a connected watch and acts on them. A packet is handled only if
 * feature 133 is supported, the first value is 0xEA, there are at least six values and the fifth
 * is 0x05. The sub-command at index 5 then picks one action: sync the free count, start or stop
 * recording, store the stream flag, store a watch option, ask or re-ask a question, or send a
 * template. State passes through ChatGptCacheMgr, so an option saved by 0x0B later sets the
 * classify used when 0x02 starts recording.
 */
package lenovo.sport.module.gpt.order

import java.util.Locale

import lenovo.sport.common.log.LogUtils
import lenovo.sport.common.storage.DeviceDao
import lenovo.sport.common.temp.BleUtil
import lenovo.sport.commponent.ServiceManager
import lenovo.sport.commponent.module.chatGpt.ChatGptClassify
import lenovo.sport.commponent.module.device.BleOrderAnalyzer
import lenovo.sport.commponent.module.tts.RecordAudioUtil
import lenovo.sport.module.gpt.entity.TempDeviceOpts
import lenovo.sport.module.gpt.utils.ChatDeviceHelper
import lenovo.sport.module.gpt.utils.ChatGptCacheMgr
import lenovo.sport.module.gpt.utils.TQHelper

class WatchGptAnalyzer : BleOrderAnalyzer {
    private val TAG: String = "WatchGptAnalyzer"
    /**
     * The values in datas line up index for index with the raw bytes, so offsets such as 6 or 7
     * refer to the same position in both.
     */
    override fun analyzeOrder(mac: String, bytes: ByteArray, datas: List<Int>) {
        if (!DeviceDao.isSupport(133)) {
            return
        }
        if (datas[0] != 0xEA) {
            return
        }
        //不够6个
        if (datas.size < 6) {
            return
        }
        //不是05指令
        if (datas[4] != 0x05) {
            return
        }
        //处理子类指令
        when (datas[5]) {
            0x01 -> {
                //同步剩余免费次数
                ServiceManager.getDeviceService().sendData(GptOrder.sendSyncRestFreeNumber(255))
            }
            0x02 -> {
                //手表控制手机是否进入录音状态
                //0 开始录音， 1结束录音， 2取消后重新录音， 3结束录音
                if (datas.size < 7) {
                    return
                }
                val recordeSwitch: Int = datas[6]
                LogUtils.i(TAG, "device recordeSwitch: $recordeSwitch")
                val tempOpt = ChatGptCacheMgr.getTempOpt()
                val classifies = ChatGptClassify.values()
                // The saved option type is used as an ordinal of ChatGptClassify. With no saved
                // option, or with a type past the last constant (for example 99), the first
                // constant is used.
                var classify = classifies.getOrNull(tempOpt?.type ?: 0) ?: classifies[0];
                val recordType = RecordAudioUtil.getRecordType()
                val log ="current recordType = "+recordType;
                LogUtils.d(TAG,log);
               // The stop commands 1 and 3 are ignored unless recordType is 8 or -1. For example,
               // with recordType 5, switch 1 returns here and recording goes on.
               if((recordeSwitch==1 || recordeSwitch==3) && recordType != 8 && recordType != -1) {
                   return;
               }
                // Cases 1 and 3 differ only in the flag passed to stopRecord. Values other than 0
                // to 3 do nothing.
                when(recordeSwitch) {
                    //开始
                    0 -> {
                        ChatDeviceHelper.startRecordAudio(mac, classify)
                    }
                    //结束
                    1 -> {
                        ChatDeviceHelper.stopRecord(false)
                    }
                    //取消并重新开始
                    2 -> {
                        // The current recording is reset before a new one starts, so the retry
                        // begins with no leftover audio.
                        RecordAudioUtil.resetRecord()
                        ChatDeviceHelper.startRecordAudio(mac, classify)
                    }
                    //结束录音
                    3 -> {
                        ChatDeviceHelper.stopRecord(true)
                    }
                }
            }
            0x09 -> {
                //设备是否流式回复的功能
                if (datas.size < 7) {
                    return
                }
                val supportSteam = datas[6]
                LogUtils.i(TAG, "device supportSteam: $supportSteam")
                ChatGptCacheMgr.setSupportSteam(mac, supportSteam)
            }
            0x0b -> {
                //接受手表选项
                if (datas.size < 7) {
                    return
                }
                val type = datas[6]
                var str = ""
                if (datas.size > 7) {
                    try {
                        // The option text is every raw byte after index 6, decoded as UTF-8. If
                        // bytes is shorter than datas, arraycopy throws, the catch logs it and str
                        // stays empty.
                        val strArr = ByteArray(datas.size - 7)
                        System.arraycopy(bytes, 7, strArr, 0, strArr.size)
                        LogUtils.i(TAG, "strArr: ${BleUtil.bytesToHexStr(strArr)}")
                        str = String(strArr)
                    } catch (e: Exception) {
                        LogUtils.i(TAG, "接受手表选项 error")
                    }
                }
                LogUtils.i(TAG, "接受手表选项 type: $type str: $str")
                // This overwrites any earlier option. It is read back in case 0x02 to choose the
                // classify for recording.
                ChatGptCacheMgr.saveTempOpt(TempDeviceOpts(type, str));
            }
            0x0C -> {
                LogUtils.i(TAG, "0x0C ${BleUtil.bytesToHexStr(bytes)}")
                //开始提问
                if (datas.size < 8) {
                    return
                }
                // The template index is read from index 7, and index 6 is not used by this
                // command, which is why eight values are required.
                startTemplateQuestion(datas[7])
            }
            0x0D -> {
                LogUtils.i(TAG, "0x0D ${BleUtil.bytesToHexStr(bytes)}")
                //重新提问
                if (datas.size < 7) {
                    return
                }
                // Index 6 is the ChatGptClassify ordinal whose last question is asked again.
                restartQuestion(datas[6])
            }
            0x0E -> {
                //请求手机发送最新的模板
                sendTemplateQuestion()
            }
        }
    }

    private fun restartQuestion(type: Int) {
        // The type is an enum ordinal. Any value outside the constants is logged and ignored.
        var classify = ChatGptClassify.values().getOrNull(type)
        if (classify == null) {
            LogUtils.i(TAG, "restartQuestion unknown type: $type")
            return
        }
        var lastEntity = ChatGptCacheMgr.getLastEntity(classify)
        LogUtils.i(TAG, "restartQuestion: $classify  lastEntity: $lastEntity")
        if (lastEntity == null) {
            return
        }
        // It re-asks realQuestion from the last entity stored for this classify, which
        // ChatAppHelper and others save through saveLastEntity.
        ChatDeviceHelper.startQuestion(lastEntity.realQuestion, classify)
    }

    private fun startTemplateQuestion(index: Int) {
        LogUtils.i(TAG, "startTemplateQuestion index: $index")
        // Indexes outside 0 to 49 are dropped without logging. Inside that range a template is
        // matched by its id, not its list position, so index 3 selects the entry whose id is 3
        // wherever it sits.
        if (index in 0..49) {
            //选择第几个模板
            val filter = TQHelper.getHealthList(Locale.getDefault()).firstOrNull { it.id == index }
            if (filter == null) {
                LogUtils.i(TAG, "startTemplateQuestion template is null")
                return;
            }
            ChatDeviceHelper.startQuestion(filter.content, ChatGptClassify.CLASSIFY_HEALTH)
        }
    }

    /**
     * 发送当前语言的第一个健康模板
     */
    private fun sendTemplateQuestion() {
        LogUtils.i(TAG, "sendTemplateQuestion")
        var filter = TQHelper.getHealthList(Locale.getDefault())[0]
        // It sends the id and content of the first health template for the current locale.
        ServiceManager.getDeviceService().sendData(GptOrder.sendHealthTemplate(filter.id, filter.content))
    }
}
