/*
 * Turns a piece of text into a signed websocket connection to a text-to-speech endpoint and keeps
 * the listener so playback can be queried and stopped later. startTts signs the host URL through
 * getAuthUrl, switches its scheme to ws or wss, and hands a new TtsWebSocket to OkHttp, which then
 * drives it on its own. The socket field is the only shared state, and each startTts call replaces
 * it, so isPlaying, stop and release act only on the latest request.
 */
package lenovo.sport.module.tts.socket

import java.net.URL
import java.nio.charset.Charset
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

import kotlin.jvm.JvmStatic

import lenovo.sport.common.base.BaseCallback
import lenovo.sport.common.log.LogUtils
import java.util.Base64

import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient
import okhttp3.Request

object TtsManager {

    private val TAG = "TtsManager"

    private var socket: TtsWebSocket? = null
    private var HOST_URL = "https://tts-api.xfyun.cn/v2/tts"
    private var API_KEY = "YOUR_API_KEY"
    private val API_SECRET = "YOUR_API_SECRET"

    @JvmStatic
    fun startTts(text: String, languageCode: String, callback: BaseCallback<String>?) {
        // If signing throws, the error is logged and the method returns without opening a
        // connection or invoking the callback.
        val authUrl = try {
            getAuthUrl(HOST_URL,  API_KEY, API_SECRET)
        } catch (e: Exception) {
            LogUtils.e(TAG, "startTts error: ${e.message}")
            return
        }
        val url = authUrl.replace("http://", "ws://").replace("https://", "wss://")
        // The query string carries the signed authorization, so it is left out of the log
        LogUtils.i(TAG,"url: ${url.substringBefore('?')}")
        val request = Request.Builder().url(url).build()
        val okHttpClient = OkHttpClient.Builder().build()
        // Overwrites any earlier listener reference; the earlier one is not stopped by this
        // method.
        socket = TtsWebSocket(text, languageCode, callback)
        okHttpClient.newWebSocket(request, socket!!)
    }


    // Builds the websocket URL signed with HMAC-SHA256 over host, date and request line
    private fun getAuthUrl(hostUrl: String, apiKey: String, apiSecret: String): String {
        val url = URL(hostUrl)
        // Locale.US keeps day and month names in English on any device locale; the same date
        // string is both signed and sent as a query parameter, so the two must match.
        val sdf = SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss z", Locale.US)
        sdf.timeZone = TimeZone.getTimeZone("GMT")
        val date = sdf.format(Date())
        // The three lines must follow the order declared in headers="host date request-line"
        // below.
        val signOrigin = "host: " + url.host + "\n" +
                "date: " + date + "\n" +
                "GET " + url.path + " HTTP/1.1"

        val charset = Charset.forName("UTF-8")
        // JCA algorithm names are case-insensitive, so "hmacsha256" resolves to HmacSHA256.
        val mac = Mac.getInstance("hmacsha256")
        val spec = SecretKeySpec(apiSecret.toByteArray(charset), "hmacsha256")
        mac.init(spec)
        val signBytes = mac.doFinal(signOrigin.toByteArray(charset))
        val signature = Base64.getEncoder().encodeToString(signBytes)


        val authorization = String.format(
            "api_key=\"%s\", algorithm=\"%s\", headers=\"%s\", signature=\"%s\"",
            apiKey,
            "hmac-sha256",
            "host date request-line",
            signature
        )


        // Rebuilt from host and path only, so any port or query in hostUrl is dropped; the !!
        // throws if parsing fails, which startTts catches.
        val httpUrl = ("https://" + url.host + url.path).toHttpUrlOrNull()!!

        return httpUrl.newBuilder()
            .addQueryParameter("authorization", Base64.getEncoder().encodeToString(authorization.toByteArray(charset)))
            .addQueryParameter("date", date)
            .addQueryParameter("host", url.host)
            .build()
            .toString()
    }



    @JvmStatic
    fun isPlaying():Boolean{
        // Returns false before the first startTts call.
        if(socket == null) return false
        return socket!!.isPlaying()
    }

    fun stop(){
        socket?.stop()
    }

    fun release(){
        socket?.release()
    }


}
