/*
 * Builds a request signature. Parameters are sorted by key and joined as k=v pairs with "&", and a
 * fixed key string is appended. The SHA-256 digest of the result is returned as lowercase hex.
 */
package lenovo.sport.common.utils

import java.security.MessageDigest

import lenovo.sport.common.log.LogUtils

object NetSingUtils {

    private val TAG = "NetSingUtils"

    fun getSing(params: Map<String, String>): String {
        val sb = StringBuilder()
        // Sorting makes the output independent of map order; for example, {b=2, a=1} becomes
        // "a=1&b=2".
        params.toSortedMap().forEach { (k, v) ->
            sb.append(k).append("=").append(v).append("&")
        }
        // Removes the trailing "&"; with an empty map the builder is empty and this call throws.
        val sureParams = sb.deleteCharAt(sb.length - 1).toString()
        val key = "YOUR_SIGN_KEY"
        val hexDigest = StringBuilder()
        try {
            val mTempS = sureParams + key
            val mMessageDigest = MessageDigest.getInstance("SHA-256")
            mMessageDigest.update(mTempS.toByteArray())
            val mDigestByte = mMessageDigest.digest()
            for (b in mDigestByte) {
                hexDigest.append(String.format("%02x", b))
            }
        } catch (e: Exception) {
            // If hashing fails, the error is logged and an empty string is returned.
            LogUtils.e(TAG, "getSing error: ${e.message}")
        }
        val sing = hexDigest.toString()
        LogUtils.i(TAG, "getSing: $sing")
        return sing
    }


}
