/*
 * Runs speech recognition on one fixed recorded PCM file. startRecognition first checks that the
 * file exists, then hands it with the language to AliLfaMgr on an IO coroutine. It reports the
 * returned text or any exception through the AsrCallback. getAuthUrl builds a signed WebSocket URL
 * from a host URL, key and secret by HMAC-SHA256 signing the host, the current date and the
 * request line. isWorking reads the state of the optional AsrWebSocket held in socket.
 */
package lenovo.sport.module.tts.asr

import com.blankj.utilcode.util.FileUtils
import java.io.File
import java.net.URL
import java.nio.charset.Charset
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import lenovo.sport.common.log.LogUtils
import lenovo.sport.common.utils.AppPath
import java.util.Base64
import lenovo.sport.commponent.api.AsrCallback
import lenovo.sport.module.tts.ali.AliLfaMgr
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

object AsrManger {
    private val HOST_URL = "https://iat-api-sg.xf-yun.com/v2/iat"
    private val API_KEY = "YOUR_API_KEY"
    private val API_SECRET = "YOUR_API_SECRET"
    private var socket: AsrWebSocket? = null

    /**
     * The recording is always read from this one path under the voice directory, so each call
     * recognises whatever was last written there.
     */
    private val filePath = AppPath.getVoicePath() + "record" + "/encode.pcm";

    private var TAG = "AsrManger"

    fun isWorking(): Boolean {
        // Reports false when no socket is held.
        return socket?.isWorking ?: false
    }

    @JvmStatic
    fun startRecognition(
        language: String,
        callback: AsrCallback
    ) {

        // Checked before launching, so a missing file fails with code -1 synchronously on the
        // caller's thread.
        if (!FileUtils.isFileExists(filePath)) {
            callback.onFail(-1, "file absent")
            return
        }

        // The callback runs on an IO dispatcher thread, not the main thread, so UI work in it must
        // switch threads.
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val file = File(filePath);
                val message = AliLfaMgr.startVoiceConvert(file, language)
                LogUtils.i(TAG, "start result: ${message}")
                callback.onComplete(message)
            } catch (e: Exception) {
                // Any exception, including one thrown by the converter, is reported as code -1
                // with the exception's text.
                callback.onFail(-1, e.toString())
                LogUtils.e(TAG, "start fail ", e.toString())
            }
        }
    }


    private fun getAuthUrl(hostUrl: String, apiKey: String, apiSecret: String): String {
        val requestUrl = URL(hostUrl)

        val charset: Charset = Charset.forName("UTF-8")
        // Locale.US keeps weekday and month names in English whatever the device locale is, and
        // GMT gives the zone the RFC1123 form expects.
        val formatter = SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss z", Locale.US)   //RFC1123格式
        formatter.timeZone = TimeZone.getTimeZone("GMT")
        val date = formatter.format(Date())

        // The signed text is three lines in the fixed order host, date, request line; this order
        // must match the headers list "host date request-line" declared at the authorization step.
        val builder = "host: " + requestUrl.host + "\n" + "date: " + date + "\n" + "GET " + requestUrl.path + " HTTP/1.1"

        val mac = Mac.getInstance("hmacsha256")
        val spec = SecretKeySpec(
            apiSecret.toByteArray(charset),
            "hmacsha256"
        )
        mac.init(spec)

        val signBytes = mac.doFinal(builder.toByteArray(charset))
        val sha = Base64.getEncoder().encodeToString(signBytes)

        // The authorization value names the key, the algorithm, the signed headers and the Base64
        // signature.
        val authorization = String.format("api_key=\"%s\", algorithm=\"%s\", headers=\"%s\", signature=\"%s\"", apiKey, "hmac-sha256", "host date request-line", sha)

        val httpUrl = "https://" + requestUrl.host + requestUrl.path
        // toHttpUrlOrNull returns null for an unparsable URL, and the !! then throws. The
        // authorization string is itself Base64-encoded before it becomes a query parameter.
        val authUrl = httpUrl.toHttpUrlOrNull()!!.newBuilder()
                .addQueryParameter("authorization", Base64.getEncoder().encodeToString(authorization.toByteArray(charset)))
                .addQueryParameter("date", date)
                .addQueryParameter("host", requestUrl.host)
                .build()

        return authUrl.toString()
    }
}
