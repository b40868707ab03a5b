/*
 * Builds the signature in two HMAC-SHA256 steps: the secret key signs the auth prefix, and the hex
 * of that result is the key that signs the canonical request. Only the host header is signed,
 * which the "/host/" part of the returned value declares.
 */
package lenovo.sport.common.baidu

import java.net.URLEncoder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/**
 * The Authorization header of a request to the moderation service (BCE signature v1), signed
 * with the keys of [Constants] over the method, the input or output path and the host header.
 */
object BCEAuthGenerator {

    /**
     * Returns the Authorization value and the timestamp it was signed at (sent as x-bce-date):
     * for the input check when [isInput], else for the output check.
     */
    @JvmStatic
    fun getAuthorization(isInput: Boolean): Pair<String, String> =
        getAuthorization(isInput, Date())

    /**
     * Takes the signing time as a parameter, so a fixed Date gives the same signature every time.
     */
    internal fun getAuthorization(isInput: Boolean, date: Date): Pair<String, String> {
        val timestamp = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US)
            .apply { timeZone = TimeZone.getTimeZone("UTC") }.format(date)
        val uri = if (isInput) Constants.AI_BASE_INPUT_URI else Constants.AI_BASE_OUTPUT_URI
        val authPrefix = "bce-auth-v1/${Constants.ACCESS_KEY_ID}/$timestamp/${Constants.EXPIRATION_PERIOD}"
        val signingKey = hmacSha256Hex(Constants.SECRET_ACCESS_KEY, authPrefix)
        // Canonical request: the method, the path, an empty line for the query string, then the
        // single canonical header.
        val canonicalRequest = "${Constants.METHOD}\n$uri\n\nhost:${encode(Constants.HOST)}"
        val signature = hmacSha256Hex(signingKey, canonicalRequest)
        return Pair("$authPrefix/host/$signature", timestamp)
    }

    private fun encode(s: String): String =
        URLEncoder.encode(s, "UTF-8").replace("+", "%20").replace("*", "%2A").replace("%7E", "~")

    internal fun hmacSha256Hex(key: String, data: String): String {
        val mac = Mac.getInstance("HmacSHA256")
        mac.init(SecretKeySpec(key.toByteArray(Charsets.UTF_8), "HmacSHA256"))
        // Each byte becomes two lowercase hex digits, negative ones included, because Formatter
        // adds 256 to a negative Byte.
        return mac.doFinal(data.toByteArray(Charsets.UTF_8)).joinToString("") { "%02x".format(it) }
    }
}
