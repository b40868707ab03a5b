/*
 * Declares the speech provider. Text can be played directly or through a socket channel, which
 * releaseTextSocket closes. Live recognition reports through AsrCallback, and file recognition is
 * a suspend call that may throw SignatureException. Language helpers map a language to a
 * recognition code and check TTS support. A Boolean callback can be registered and later dropped
 * with removeCallback.
 */
package lenovo.sport.commponent.api

import com.alibaba.android.arouter.facade.template.IProvider
import lenovo.sport.common.base.BaseCallback
import java.io.File
import java.security.SignatureException

interface TtsService : IProvider {

    /**
     * 获取当前TTS识别语言
     */
    fun getRecognitionCode(language: String): String

    /**
     * 语音识别是否可用
     */
    fun isRecognitionWorking(): Boolean

    /**
     * 检查语言是否支持TTS
     */
    fun isSupportTTS(code: String): Boolean

    /**
     * 是否正在播报
     */
    fun isTtsPaying(): Boolean

    /**
     * TTS播放音频
     */
    fun playText(text: String, isCallback: Boolean = false)

    /**
     * 使用socket通道进行文本播报
     */
    fun playTextSocket(
        text: String,
        languageCode: String,
        tag: String = "tag",
        callback: BaseCallback<String>? = null
    )

    /**
     * 开始AI识别
     */
    fun startRecognition(language: String, callback: AsrCallback)

    /**
     * 停止语音播报
     */
    fun stopPlay()

    /**
     * 关闭socket通道
     */
    fun releaseTextSocket()

    /**
     * 音频文件语音识别
     */
    @Throws(SignatureException::class)
    suspend fun lfaStart(file: File, language: String): String

    /**
     * 注册ASR监听回调
     */
    fun registerCallback(callback: BaseCallback<Boolean> )

    fun removeCallback()
}
