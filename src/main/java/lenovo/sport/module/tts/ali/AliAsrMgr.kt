package lenovo.sport.module.tts.ali

import android.media.MediaPlayer
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import lenovo.sport.common.base.BaseCallback
import lenovo.sport.common.log.LogUtils
import lenovo.sport.common.network.host.Host
import lenovo.sport.common.utils.AppPath
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

/**
 * Text to speech through the Aliyun synthesizer: the text is turned into an MP3 under
 * AppPath.getAliConvertVoiceDir() and played; the callback gets 1 when playback ends and -1 on
 * a failure, like TtsManager's.
 */
object AliAsrMgr {
    private const val TAG = "AliAsrMgr"
    private val client = OkHttpClient()
    private var job: Job? = null
    private var mediaPlayer: MediaPlayer? = null

    @JvmStatic
    fun startTts(languageCode: String, text: String, callback: BaseCallback<String>?) {
        release()
        job = GlobalScope.launch(Dispatchers.IO) {
            try {
                val body = JSONObject()
                    .put("appkey", AliSpeech.APP_KEY)
                    .put("token", AliSpeech.token())
                    .put("text", text)
                    .put("format", "mp3")
                    .put("sample_rate", 16000)
                    .put("voice", if (languageCode == "en") "abby" else "xiaoyun")
                    .toString().toRequestBody("application/json".toMediaTypeOrNull())
                val request = Request.Builder().url(Host.at(AliSpeech.GATEWAY + "tts")).post(body).build()
                val file = File(AppPath.getAliConvertVoiceDir() + "tts.mp3")
                client.newCall(request).execute().use { response ->
                    val type = response.header("Content-Type") ?: ""
                    if (!response.isSuccessful || !type.startsWith("audio/")) {
                        throw IllegalStateException("tts failed ${response.code}: ${response.body?.string()}")
                    }
                    file.writeBytes(response.body!!.bytes())
                }
                withContext(Dispatchers.Main) { play(file, callback) }
            } catch (e: Exception) {
                LogUtils.e(TAG, "startTts error: ${e.message}")
                withContext(Dispatchers.Main) { callback?.callback(-1, "playError") }
            }
        }
    }

    private fun play(file: File, callback: BaseCallback<String>?) {
        val player = MediaPlayer()
        mediaPlayer = player
        player.setOnCompletionListener { callback?.callback(1, "") }
        player.setOnErrorListener { _, _, _ ->
            callback?.callback(-1, "playError")
            true
        }
        player.setDataSource(file.path)
        player.prepare()
        player.start()
    }

    @JvmStatic
    fun isPlaying(): Boolean = mediaPlayer?.isPlaying ?: false

    @JvmStatic
    fun release() {
        job?.cancel()
        job = null
        mediaPlayer?.release()
        mediaPlayer = null
    }
}
