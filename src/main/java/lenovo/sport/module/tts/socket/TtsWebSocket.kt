/*
 * Receives the streamed synthesis result for one text and plays it back. onOpen sends a single
 * request frame and recreates the output file; each onMessage appends Base64-decoded audio to that
 * file, and the frame with status 2 closes the file and the socket and starts MediaPlayer on it.
 * The callback receives -1 when the connection fails or playback cannot start, and 1 when playback
 * completes or reports an error. stop, release and isPlaying are driven from TtsManager.
 */
package lenovo.sport.module.tts.socket

import android.content.Context
import android.media.AudioManager
import android.media.MediaPlayer

import com.blankj.utilcode.util.CloseUtils
import com.blankj.utilcode.util.FileUtils
import com.google.gson.Gson

import java.io.FileOutputStream

import lenovo.sport.common.base.BaseApplication
import lenovo.sport.common.base.BaseCallback
import lenovo.sport.common.log.LogUtils
import lenovo.sport.common.utils.AppPath
import java.util.Base64
import lenovo.sport.module.tts.socket.bean.JsonParse

import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener

class TtsWebSocket(
    val text: String, val languageCode: String, val callback: BaseCallback<String>?
) : WebSocketListener() {

    private val TAG = "TtsWebSocket"
    private val appId = "YOUR_APP_ID"
    private val gson = Gson()
    private var webSocket: WebSocket? = null
    private var mediaPlayer: MediaPlayer? = null
    private val filePath = "${AppPath.getVoicePath()}tts/tts.mp3"

    /**
     * A language code missing from this map is rendered as the text "null" in the vcn field of the
     * request.
     */
    private val vcnMap = mapOf(
        "zh" to "xiaoyan",
        "en" to "xiaoyan",
        "ar" to "x2_ArEn_Rania",
        "ru" to "x2_RuRu_Keshu",
        "fr" to "x2_FrRgM_Lisa"
    )

    // Languages other than Chinese and English are sent as UTF-16LE ("UNICODE")
    private val isMinor = languageCode != "zh" && languageCode != "en"

    private var outputStream: FileOutputStream? = null

    override fun onOpen(webSocket: WebSocket, response: Response) {
        LogUtils.i(TAG, "onOpen")
        this.webSocket = webSocket
        sendData(webSocket)


        // Deleting the old file keeps audio from an earlier request from being mixed into this
        // one.
        val isCreate = FileUtils.createFileByDeleteOldFile(filePath)
        LogUtils.i(TAG,"onOpen createFile: $isCreate")
        outputStream = FileOutputStream(filePath)
    }

    override fun onMessage(webSocket: WebSocket, text: String) {
        val jsonParse = gson.fromJson(text, JsonParse::class.java)
        // A non-zero code is only logged; the frame is still processed.
        if (jsonParse.code != 0) {
            LogUtils.i(TAG, "onMessage failCode: ${jsonParse.code}")
        }

        // A frame without data writes nothing and skips the status check, so the socket stays
        // open.
        if (jsonParse.data == null) return

        try {
            if (jsonParse.data.audio != null) {
                // Chunks are appended in arrival order and flushed per frame.
                val audio = Base64.getDecoder().decode(jsonParse.data.audio)
                outputStream?.write(audio)
                outputStream?.flush()
            }

        } catch (e: Exception) {
            // A failed write is logged, and later frames are still written.
            LogUtils.e(TAG, "write error")
         }

        // Status 2 marks the last audio frame
        if (jsonParse.data.status == 2) {
            LogUtils.i(TAG, "onMessage send complete")

            // The file is closed before play so MediaPlayer reads the complete audio.
            CloseUtils.closeIO(outputStream)
            outputStream = null

            webSocket.close(1000, "close")
            play()
        }
    }

    override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
        LogUtils.i(TAG, "onFailure response:$response")
        // The output stream is left open here, and no playback starts.
        callback?.callback(-1, "onFailure")
    }

    override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
        LogUtils.i(TAG, "onClosed")
    }


    private fun sendData(webSocket: WebSocket) {
        // The tte value must match the charset used to encode the text below: "hi" becomes 2 bytes
        // in UTF-8 but 4 bytes in UTF-16LE before Base64.
        val code = if (isMinor) "UNICODE" else "UTF8"
        // data.status 2 sends the whole text in this single frame.
        webSocket.send(
            "{\n" +
                    "  \"common\": {\n" +
                    "    \"app_id\": \"$appId\"\n" +
                    "  },\n" +
                    "  \"business\": {\n" +
                    "    \"aue\": \"lame\",\n" +
                    "    \"sfl\": 1,\n" +
                    "    \"tte\": \"$code\",\n" +
                    "    \"ent\": \"intp65\",\n" +
                    "    \"vcn\": \"${vcnMap[languageCode]}\",\n" +
                    "    \"pitch\": 50,\n" +
                    "    \"speed\": 50\n" +
                    "  },\n" +
                    "  \"data\": {\n" +
                    "    \"status\": 2,\n" +
                    "    \"text\": \"${Base64.getEncoder().encodeToString(text.toByteArray(if (isMinor) Charsets.UTF_16LE else Charsets.UTF_8))}\"\n" +
                    "  }\n" +
                    "}"
        )
    }

    private var mAudioManager: AudioManager? = null
    private var mHasSettingVolume = false

    private fun play() {
        LogUtils.i(TAG, "start play")

        try {
            // Each play creates a new player.
            mediaPlayer = MediaPlayer()
            mediaPlayer!!.setDataSource(filePath)
            // prepare is synchronous and runs on the thread that delivered the final message.
            mediaPlayer!!.prepare()
            setStreamVolume()
            mediaPlayer!!.start()
            mediaPlayer!!.setOnCompletionListener {
                LogUtils.i(TAG, "onCompletionListener")
                callback?.callback(1, "")
                stop()
            }
            // Returning false tells MediaPlayer the error was not handled by this listener.
            mediaPlayer!!.setOnErrorListener { mp, what, extra ->
                LogUtils.i(TAG, "setOnErrorListener")
                callback?.callback(1, "")
                stop()
                false
            }
        } catch (e: Exception) {
            LogUtils.e(TAG, "play error: ${e.message}")
            callback?.callback(-1, "playError")
        }
    }

    /**
     * Any exception is swallowed, and the socket is closed even if audio is still streaming.
     */
    fun release() {
        LogUtils.i(TAG, "release")
        try {
            mediaPlayer?.stop()
            mediaPlayer?.release()
            webSocket?.close(1000, "close")
        } catch (e: Exception) {
        }
    }

    private fun setStreamVolume() {
        // The flag limits the volume change to once per instance.
        if (mHasSettingVolume) return
        if (mAudioManager == null) {
            mAudioManager =
                BaseApplication.getContext().getSystemService(Context.AUDIO_SERVICE) as AudioManager
        }
        mHasSettingVolume = true

        // Raises STREAM_MUSIC to its maximum level before playback starts.
        val maxVolume = mAudioManager?.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        maxVolume?.let {
            mAudioManager?.setStreamVolume(
                AudioManager.STREAM_MUSIC,
                it,
                AudioManager.FLAG_PLAY_SOUND
            )
        }

        LogUtils.i(TAG, "setStreamVolume")
        mAudioManager?.getStreamMaxVolume(AudioManager.STREAM_VOICE_CALL)
        mAudioManager?.getStreamVolume(AudioManager.STREAM_VOICE_CALL)
    }


    fun stop() {
        if (mediaPlayer != null) {
            mediaPlayer!!.stop()
            mediaPlayer!!.release()
            // Clearing the reference makes a repeated stop a no-op and makes isPlaying return
            // false.
            mediaPlayer = null
        }
    }

    fun isPlaying(): Boolean {
        // isPlaying can throw on a player in an invalid state, so such a player is reported as not
        // playing.
        return try {
            return mediaPlayer?.isPlaying ?: false
        } catch (e: Exception) {
            false
        }
    }


}
