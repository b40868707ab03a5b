/*
 * Streams a recorded PCM file over a WebSocket to a recognition service and turns its JSON replies
 * into callback events. onOpen marks the session as working and starts sendFile on the IO pool.
 * sendFile sends a first frame carrying the app and business settings, then audio chunks every 40
 * ms, then an empty last frame. Each reply is parsed into ResponseData and its text is fed into a
 * shared Decoder, whose running result goes to onProcess. Status 2 ends the session with
 * onComplete and a normal close. Server errors, transport failures and file errors go to onFail
 * and close the socket, and onClosed deletes the recorded file.
 */
package lenovo.sport.module.tts.asr

import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ThreadUtils
import com.google.gson.Gson
import com.google.gson.JsonObject
import java.io.FileInputStream
import lenovo.sport.common.log.LogUtils
import java.util.Base64
import lenovo.sport.commponent.api.AsrCallback
import lenovo.sport.module.tts.asr.bean.Decoder
import lenovo.sport.module.tts.asr.bean.ResponseData
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener

class AsrWebSocket(
    val filePath: String,
    val language: String,
    val callback: AsrCallback
) : WebSocketListener() {
    private val TAG = "AsrSocketListener"
    /**
     * Frame status values sent in data.status: 0 first, 1 continue, 2 last. The server's reply
     * status 2 also marks the final result.
     */
    private var STATUS_FRAME_FIRST = 0;
    private val STATUS_FRAME_CONTINUE = 1
    private val STATUS_FRAME_LAST = 2
    private val appId = "YOUR_APP_ID"
    private val gson = Gson()
    /**
     * One decoder gathers the partial results across all messages of a session. It is cleared only
     * after a status-2 completion.
     */
    private val decoder = Decoder()
    /**
     * Set true in onOpen and false on completion, any error, failure or close. It is written from
     * both the socket callback thread and the IO pool.
     */
    var isWorking = false


    override fun onOpen(webSocket: WebSocket, response: Response) {
        LogUtils.i(TAG, "onOpen")
        isWorking = true
        sendFile(webSocket)
    }

    override fun onMessage(webSocket: WebSocket, text: String) {
        LogUtils.i(TAG, "onMessage: $text")
        // A body that parses to null is ignored without any callback.
        val resp = gson.fromJson<ResponseData?>(text, ResponseData::class.java) ?: return

        // A non-zero code is reported through onFail, and the session is closed.
        if (resp.code != 0) {
            LogUtils.e(TAG, "onMessage code error code=>${resp.code} error=>${resp.message} sid=${resp.sid}")
            isWorking = false
            callback.onFail(resp.code ?: -1, resp.message ?: "")
            try {
                // Even after a server error, the socket is closed with normal code 1000.
                val close = webSocket.close(1000, "close")
                LogUtils.i(TAG, "onMessage error close: $close")
            } catch (e: Exception) {
                LogUtils.e(TAG, "onMessage error close failed ${e.message}")
            }
            return
        }
        if (resp.data == null) {
            LogUtils.e(TAG, "onMessage resp.data is null")
            return
        }

        if (resp.data.result != null && resp.data.result!!.text != null) {
            val text = resp.data.result!!.text ?: return
            try {
                // A decode failure is only logged. The status check below still runs, so
                // completion can still be reported.
                decoder.decode(text)
                callback.onProcess(decoder.toString())
            } catch (e: Exception) {
                LogUtils.e(TAG, "onMessage process decode error: ${e.message}")
            }
        }

        if (resp.data.status == 2) {
            LogUtils.i(TAG, "onMessage complete: $decoder")
            isWorking = false
            callback.onComplete(decoder.toString())
            // Cleared after onComplete has read the text, so the next session starts empty.
            decoder.discard()

            try {
                val close = webSocket.close(1000, "close")
                LogUtils.i(TAG, "onMessage close: $close")
            } catch (e: Exception) {
                LogUtils.e(TAG, "onMessage close failed ${e.message}")
            }
        }
    }

    override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
        LogUtils.i(TAG, "onClosed")

        // The recording is deleted on every close, including closes after errors, so a retry needs
        // a new recording.
        FileUtils.delete(filePath)
        isWorking = false
    }

    override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
        LogUtils.e(TAG, "onFailure: ${t.message}")
        isWorking = false
        // The failure is reported before the close is attempted. 1002 is the WebSocket
        // protocol-error close code.
        callback.onFail(-1, t.message ?: "")

        if (null != response) {
            LogUtils.e(TAG, "onFailure code: ${response.code}  msg: ${response.message}")
        }

        try {
            val close = webSocket.close(1002, " xunfei close")
            LogUtils.e(TAG, "onFailure close: $close")
        } catch (e: Exception) {
            LogUtils.e(TAG, "onFailure close failed: ${e.message}")
        }
    }

    /**
     * 开始传送录音文件
     */
    private fun sendFile(webSocket: WebSocket) {
        LogUtils.i(TAG, "sendFile start")
        ThreadUtils.getIoPool().execute {
            try {
                FileInputStream(filePath).use {
                    // 1280 bytes hold 640 16-bit samples. For a single channel at 16000 samples
                    // per second that is 40 ms of audio, matching the sleep below.
                    val buffer = ByteArray(1280)
                    var len = -1
                    var status = STATUS_FRAME_FIRST
                    while (true) {
                        len = it.read(buffer)
                        // For an empty file the first read already returns -1. Only the last frame
                        // is then sent, and no first frame carries the app and business settings.
                        if (len == -1) {
                            status = STATUS_FRAME_LAST
                        }
                        when (status) {
                            STATUS_FRAME_FIRST -> {
                                sendFirstFrame(webSocket, buffer, len)
                                status = STATUS_FRAME_CONTINUE
                            }

                            STATUS_FRAME_CONTINUE -> sendContinueFrame(webSocket, buffer, len)

                            STATUS_FRAME_LAST -> {
                                sendLastFrame(webSocket)
                                LogUtils.i(TAG, "sendFile complete")
                                break
                            }
                        }
                        // Pacing keeps the upload at roughly real time instead of sending the
                        // whole file at once.
                        Thread.sleep(40)
                    }
                }
            } catch (e: Exception) {
                // Read errors, send errors and interruption of the sleep all end the upload with
                // onFail and a 1002 close.
                LogUtils.i(TAG, "sendFile error: ${e.message}")
                callback.onFail(-1, e.message ?: "")
                isWorking = false

                try {
                    val close = webSocket.close(1002, " xunfei close")
                    LogUtils.e(TAG, "sendFile error close: $close")
                } catch (e: Exception) {
                    LogUtils.e(TAG, "sendFile error close failed: ${e.message}")
                }
            }
        }
    }

    /**
     * Only the first frame carries common (app id) and business (the given language, fixed iat
     * domain and mandarin accent) together with the first audio chunk.
     */
    private fun sendFirstFrame(webSocket: WebSocket, buffer: ByteArray, len: Int) {
        val frame = JsonObject()
        val business = JsonObject()
        val common = JsonObject()
        val data = JsonObject()

        // A short read is copied to its length so stale bytes from an earlier read are not sent;
        // for example, len 300 sends 300 bytes, not 1280.
        val b = if (len == buffer.size) buffer else buffer.copyOf(len)

        // 填充common
        common.addProperty("app_id", appId)
        // 填充business
        business.addProperty("language", language)

        business.addProperty("domain", "iat")
        business.addProperty("accent", "mandarin")

        // 填充data
        data.addProperty("status", STATUS_FRAME_FIRST)
        data.addProperty("format", "audio/L16;rate=16000")
        data.addProperty("encoding", "raw")
        data.addProperty("audio", Base64.getEncoder().encodeToString(b))

        // 填充frame
        frame.add("common", common)
        frame.add("business", business)
        frame.add("data", data)

        webSocket.send(frame.toString())
    }

    private fun sendContinueFrame(webSocket: WebSocket, buffer: ByteArray, len: Int) {
        val frame = JsonObject()
        val data = JsonObject()
        //设置状态帧
        data.addProperty("status", STATUS_FRAME_CONTINUE)
        data.addProperty("format", "audio/L16;rate=16000")
        data.addProperty("encoding", "raw")

        val b = if (len == buffer.size) buffer else buffer.copyOf(len)
        data.addProperty("audio", Base64.getEncoder().encodeToString(b))

        frame.add("data", data)
        webSocket.send(frame.toString())
    }

    /**
     * The closing frame has status 2 and an empty audio field, which tells the server no more
     * audio follows.
     */
    private fun sendLastFrame(webSocket: WebSocket) {
        val frame = JsonObject()
        val data = JsonObject()
        //设置状态帧
        data.addProperty("status", STATUS_FRAME_LAST)
        // 最后一帧音频为空
        data.addProperty("audio", "")
        data.addProperty("format", "audio/L16;rate=16000")
        data.addProperty("encoding", "raw")

        frame.add("data", data)
        webSocket.send(frame.toString())
    }
}
