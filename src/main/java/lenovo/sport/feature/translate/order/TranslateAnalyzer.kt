/*
 * Parses value lists received from a Bluetooth device and acts on four command codes. analyzeOrder
 * accepts only lists whose value at index 0 is 0xEA and at index 4 is 0x16, then dispatches on
 * index 5. Code 5 checks text-to-speech support and replies, 1 sends languages to the device, 2
 * stores the current and translate language ids, and 3 starts or stops playback. Lists too short
 * for a command's fields are dropped without logging.
 */
package lenovo.sport.feature.translate.order

import lenovo.sport.common.log.LogUtils
import lenovo.sport.commponent.ServiceManager
import lenovo.sport.commponent.module.device.BleOrderAnalyzer
import lenovo.sport.feature.translate.utils.TranslateDeviceHelper

class TranslateAnalyzer : BleOrderAnalyzer {
    private val TAG = "TranslateAnalyzer"
    override fun analyzeOrder(mac: String, bytes: ByteArray, datas: MutableList<Int>) {
        if (datas.isEmpty()) return
        val head = datas[0]
        if (head != 0xEA) return
        // Six values are needed before index 5 is read; each command below also checks the length
        // its own fields need.
        if (datas.size < 6) return
        if (datas[4] != 0x16) return
        val code = datas[5]
        when (code) {
            5 -> {
                if (datas.size < 7) return
                val language = datas[6]
                val languageCode = getLanguageCode(language)
                val isSupport = ServiceManager.getTtsService().isSupportTTS(languageCode)
                LogUtils.i(TAG, "固件请求是否支持 code: $languageCode, isSupport: $isSupport")
                // The reply carries the raw index `language`, not the mapped code.
                ServiceManager.getDeviceService()
                    .sendData(TranslateOrder.sendIsSupportPlay(language, isSupport))
            }

            1 -> {
                LogUtils.i(TAG, "固件请求语言种类 ")
                TranslateDeviceHelper.sendLanguage(mac)
            }

            2 -> {
                if (datas.size < 8) return
                val current = datas[6]
                val translate = datas[7]
                LogUtils.i(TAG, "固件请求语言状态 current $current,translate $translate ")
                TranslateDeviceHelper.saveCurrentLanguageId(current)
                TranslateDeviceHelper.saveTranslateLanguageId(translate)
            }

            3 -> {
                if (datas.size < 7) return
                val state = datas[6]
                // States other than 0 and 1 trigger nothing but are still logged.
                when (state) {
                    0 -> TranslateDeviceHelper.stopPlay()
                    1 -> TranslateDeviceHelper.playTranslate()
                }
                LogUtils.i(TAG, "固件请求播放翻译结果 state $state ")
            }
        }
    }

    /**
     * Maps a language index from the device to the code passed to isSupportTTS. For example, 7
     * gives "zh_tw", while 30 or any negative index falls back to "en".
     */
    private fun getLanguageCode(language: Int): String {
        return when (language) {
            0 -> "zh"
            1 -> "en"
            2 -> "it"
            3 -> "es"
            4 -> "pt"
            5 -> "ru"
            6 -> "ja"
            7 -> "zh_tw"
            8 -> "de"
            9 -> "ko"
            10 -> "th"
            11 -> "ar"
            12 -> "tr"
            13 -> "fr"
            14 -> "pl"
            15 -> "in"
            16 -> "ms"
            17 -> "fa"
            18 -> "el"
            19 -> "iw"
            20 -> "cs"
            21 -> "la"
            22 -> "ro"
            23 -> "nl"
            24 -> "vi"
            25 -> "da"
            26 -> "sv"
            27 -> "nb"
            28 -> "fi"
            29 -> "uk"
            else -> "en"
        }
    }

}
