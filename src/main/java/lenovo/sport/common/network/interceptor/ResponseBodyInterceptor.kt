/*
 * Lets subclasses inspect a response body as text without consuming it. It proceeds with the chain
 * and buffers the whole source, unzipping a copy when Content-Encoding is gzip. It then decodes
 * the text with the declared charset, or UTF-8, and passes the response, URL and text to the
 * abstract intercept, whose result replaces the response.
 */
package lenovo.sport.common.network.interceptor

import java.nio.charset.StandardCharsets

import lenovo.sport.common.log.LogUtils

import okhttp3.Interceptor
import okhttp3.Response

import okio.Buffer
import okio.GzipSource

/**
 * 可以捕获Response的Body
 */
abstract class ResponseBodyInterceptor :Interceptor{
    /**
     * Log tag shared with subclasses.
     */
    val TAG = "ErrorInterceptor"
    override fun intercept(chain: Interceptor.Chain): Response {

        val request = chain.request()
        val url = request.url.toString()
        var response: Response? = null
        try {
            response = chain.proceed(request)
            val body = response.body ?: return response
            val contentLength = body.contentLength()
            val source = body.source()
            // Pulls the entire body into the source's buffer; later reads use clones, so those
            // bytes stay readable for the caller.
            source.request(Long.MAX_VALUE)
            var buffer = source.buffer
            val encoding = response.headers["Content-Encoding"]
            if ("gzip".equals(encoding, true)) {
                // Decompresses a clone, so the response's own buffer stays compressed.
                GzipSource(buffer.clone()).use { gzippedResponseBody ->
                    buffer = Buffer()
                    buffer.writeAll(gzippedResponseBody)
                }
            }

            val contentType = body.contentType()
            val charset = contentType?.charset(StandardCharsets.UTF_8) ?: StandardCharsets.UTF_8

            // contentLength is -1 when the length is unknown, so only an explicit zero length
            // skips the hook.
            if (contentLength != 0L) {
                val bodyString = buffer.clone().readString(charset)
                return intercept(response,url,bodyString)
            }
            return response
        }catch (e:Exception){
            LogUtils.i(TAG, "netError $url msg：${e.message}")
            // On failure the received response is returned without inspection; the request is
            // only sent again when no response was received.
            return response ?: chain.proceed(request)
        }
    }

    /**
     * Subclasses return either the given response or a rebuilt one.
     */
    abstract fun intercept(response:Response,url:String,body:String):Response
}
