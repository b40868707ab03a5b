package lenovo.sport.module.tts.ali

import java.io.File
import lenovo.sport.common.network.RetrofitManager
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * Speech to text of a recorded file (16 kHz 16-bit PCM) through the Aliyun recognizer.
 */
object AliLfaMgr {
    private const val SUCCESS = 20000000

    /** The recognized text; throws when the service refuses the file. */
    suspend fun startVoiceConvert(file: File, language: String): String {
        val token = AliSpeech.token()
        val url = AliSpeech.GATEWAY + "asr?appkey=" + AliSpeech.APP_KEY +
                "&format=pcm&sample_rate=16000&enable_punctuation_prediction=true&language=" + language
        val body = file.asRequestBody("application/octet-stream".toMediaTypeOrNull())
        val info = RetrofitManager.getInstance().apiAli.postAudioFile(url, token, body)
        if (info.status != SUCCESS) {
            throw IllegalStateException("asr failed ${info.status}: ${info.message}")
        }
        return info.result
    }
}
