/*
 * Maps any request failure onto one ResponseThrowable with a numeric code. The branches are tried
 * from the top, so an existing ResponseThrowable comes back unchanged instead of being wrapped
 * again as UNKNOWN.
 */
package lenovo.sport.common.temp

import com.google.gson.JsonParseException
import org.json.JSONException
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLException

/**
 * Turns any failure of a request into a [ResponseThrowable]: HTTP errors keep their status code,
 * the other kinds get the codes below.
 */
object ExceptionHandle {
    /**
     * These codes begin at 1000, above the HTTP status range, so they never clash with a code
     * taken from an HttpException.
     */
    const val UNKNOWN = 1000
    const val PARSE_ERROR = 1001
    const val NETWORK_ERROR = 1002
    const val SSL_ERROR = 1005
    const val TIMEOUT_ERROR = 1006

    /**
     * Lets Java call ExceptionHandle.handleException(e) directly.
     */
    @JvmStatic
    fun handleException(e: Throwable): ResponseThrowable = when (e) {
        is ResponseThrowable -> e
        is HttpException -> ResponseThrowable(e.code(), e.message(), e)
        is JsonParseException, is JSONException -> ResponseThrowable(PARSE_ERROR, "parse error", e)
        is SocketTimeoutException -> ResponseThrowable(TIMEOUT_ERROR, "timeout", e)
        is ConnectException, is UnknownHostException -> ResponseThrowable(NETWORK_ERROR, "network error", e)
        is SSLException -> ResponseThrowable(SSL_ERROR, "ssl error", e)
        else -> ResponseThrowable(UNKNOWN, e.message ?: e.toString(), e)
    }
}
