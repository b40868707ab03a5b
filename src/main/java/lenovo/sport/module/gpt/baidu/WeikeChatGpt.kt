/*
 * Streams a chat answer from a server-sent-events endpoint and passes each piece to the caller's
 * callback on the main thread. startQuery allows one request at a time through the isWorking flag,
 * and weikeQuery then runs sendQuestion on an IO coroutine. sendQuestion builds a JSON body with
 * createQueryBody, merges the device headers with the stream headers and opens an EventSource
 * whose listener parses each event. The listener and stop reset isWorking when the stream ends,
 * fails or is cancelled, which lets the next startQuery run. Callback codes are 0 for a content
 * piece, 1 for the end and -1 for an error.
 */
package lenovo.sport.module.gpt.baidu

import android.os.Handler
import android.os.Looper
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import lenovo.sport.common.base.BaseCallback
import lenovo.sport.common.log.LogUtils
import lenovo.sport.common.network.entity.gpt.GptResult
import lenovo.sport.common.network.host.Host
import lenovo.sport.commponent.module.ai.DeviceChannel
import okhttp3.Headers
import okhttp3.Headers.Companion.toHeaders
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.sse.EventSource
import okhttp3.sse.EventSourceListener
import okhttp3.sse.EventSources
import java.util.LinkedHashMap
import java.util.concurrent.TimeUnit

object WeikeChatGpt {
    private const val TAG = "WeikeChatGpt"
    val gson: Gson = Gson()
    val handler: Handler = Handler(Looper.getMainLooper())

    /**
     * Volatile because the flag is written from the IO coroutine, from the listener's threads and
     * from the caller, and is read in startQuery.
     */
    @Volatile
    @JvmStatic
    var isWorking: Boolean = false
        /**
         * The getter gets a different JVM name so it doesn't clash with the isWorking() method
         * below, which would otherwise have the same JVM signature.
         */
        @JvmName("isWorkingNow") get
        private set

    fun isWorking(): Boolean = isWorking

    private var eventSource: EventSource? = null
    /**
     * Built lazily once and shared by every query. The read timeout applies to the gaps between
     * reads, so a pause of more than 30 seconds between events ends the stream in onFailure.
     */
    private val factory: EventSource.Factory by lazy {
        val client: OkHttpClient = OkHttpClient.Builder()
            .connectTimeout(60, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .build()
        EventSources.createFactory(client)
    }

    @JvmStatic
    @Synchronized
    fun startQuery(query: String, callback: BaseCallback<String>) {
        LogUtils.i(TAG, "sendQuery start: $query")
        if (isWorking) {
            LogUtils.w(TAG, "startQuery isWorking!")
        } else {
            // Set before the request is launched so that a second startQuery, serialized by
            // @Synchronized, sees the busy state.
            isWorking = true
            weikeQuery(query, callback)
        }
    }

    private fun weikeQuery(query: String, callback: BaseCallback<String>) {
        // An exception thrown while building or starting the request clears the flag and reports
        // -1 on the main thread. Errors after the stream opens arrive through the listener
        // instead.
        GlobalScope.launch(Dispatchers.IO) {
            try {
                isWorking = true
                sendQuestion(query, callback)
            } catch (t: Exception) {
                LogUtils.e(TAG, "getQuery error: " + t.message)
                isWorking = false
                withContext(Dispatchers.Main) { callback.callback(-1, "query error") }
            }
        }
    }

    private fun sendQuestion(query: String?, callback: BaseCallback<String>) {
        val question = object : EventSourceListener() {
            override fun onOpen(eventSource: EventSource, response: Response) {
            }

            override fun onEvent(
                eventSource: EventSource,
                id: String?,
                type: String?,
                data: String
            ) {
                // Each event's data is one JSON GptResult. For example, events with statuses 2 and
                // then 3 give (0, piece), (0, last piece) and then (1, ""), while a status of -1
                // reports an error and sends no content.
                val result: GptResult = gson.fromJson(data, GptResult::class.java)
                if (result.data.status == -1) {
                    handler.post { callback.callback(-1, "error") }
                    isWorking = false
                    return
                }

                handler.post {
                    callback.callback(
                        0, result.data.content
                    )
                }

                // 3 是最后一句
                if (result.data.status == 3) {
                    LogUtils.i(TAG, "sendQuestion onEvent: $result")
                    handler.post { callback.callback(1, "") }
                    isWorking = false
                }
            }

            // Closing resets the flag without a callback, so the caller learns of the end only
            // through a status 3 event.
            override fun onClosed(eventSource: EventSource) {
                LogUtils.i(TAG, "sendQuestion onClosed")
                isWorking = false
            }

            // Reading the error body here consumes it. The callback gets the throwable's message,
            // or the text "null" when t or its message is null.
            override fun onFailure(eventSource: EventSource, t: Throwable?, response: Response?) {
                LogUtils.e(
                    TAG, "sendQuestion onError: " + t?.message + " resp: " + response?.body?.string()
                )
                handler.post { callback.callback(-1, t?.message.toString()) }
                isWorking = false
            }
        }
        // Serializes to {"messages":[{"role":"2","content":query}]}, with keys in insertion order.
        // A null query makes Gson's default settings leave out the content key.
        val bodyQuery: Map<String?, Any?> = createQueryBody(query)
        val requestBody: RequestBody = gson.toJson(bodyQuery)
            .toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        val okRequest = Headers.Builder()
            .add(
                "token",
                "YOUR_TOKEN_HERE"
            )
            .add("Accept", "text/event-stream")
            .add("Cache-Control", "no-cache")
            .add("Connection", "Keep-Alive")
            .build()
        val headersDevice: Headers = DeviceChannel.getHeads(22).toHeaders()
        // Device headers come first, then the token and stream headers. Headers keeps duplicates,
        // so a name that both sets contain appears twice.
        val headers: Headers = Headers.Builder().addAll(headersDevice).addAll(okRequest).build()

        val request: Request =
            Request.Builder().url(Host.at(DeviceChannel.textGenerationTextStream))
                .headers(headers)
                .post(requestBody).build()
        LogUtils.d(TAG, "sendQuestion request url: " + request.url)
        // Only header names are logged so the token stays out of the log
        LogUtils.d(TAG, "sendQuestion request head: " + request.headers.names())
        // The newest source replaces the stored one, so stop cancels only the latest stream.
        eventSource = factory.newEventSource(request, question)
    }

    private fun createQueryBody(query: String?): Map<String?, Any?> {
        val bodyQuery: MutableMap<String?, Any?> = LinkedHashMap<String?, Any?>()
        val message: MutableMap<String?, Any?> = LinkedHashMap<String?, Any?>()
        message.put("role", "2")
        message.put("content", query)
        bodyQuery.put("messages", listOf<MutableMap<String?, Any?>?>(message))
        return bodyQuery
    }

    /**
     * The flag is cleared before cancelling, so a new query can start even if cancel throws.
     */
    fun stop() {
        isWorking = false
        try {
            eventSource?.cancel()
        } catch (t: Exception) {
            LogUtils.e(TAG, "cancel error " + t.message)
        }
    }
}
