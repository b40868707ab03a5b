/*
 * Normalizes JSON replies after the base class has read the body as text. When the payload's own
 * "code" is 200 but "data" is null or missing, it rebuilds the response with "data" set to an
 * empty string. In every other case the response passes through unchanged, and a non-200 HTTP
 * status is only logged.
 */
package lenovo.sport.common.network.interceptor

import lenovo.sport.common.log.LogUtils

import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

import org.json.JSONObject

class HandleErrorInterceptor : ResponseBodyInterceptor() {
    override fun intercept(response: Response, url: String, body: String): Response {
        try {
            val json = JSONObject(body)
            // A body with no numeric "code" reads as -1, so it never takes the rewrite branch.
            val code = json.optInt("code", -1)
            if (response.code != 200){
                LogUtils.e(TAG, "codeError responseCode: ${response.code}, $url")
            }
            // isNull is true both for an explicit JSON null and for an absent key.
            if (code == 200 && json.isNull("data")) {
                json.put("data", "")
                val responseContentType = response.body?.contentType()
                // The new body keeps the original content type.
                val newBody = json.toString().toResponseBody(responseContentType)
                return response.newBuilder()
                    .body(newBody)
                    .build()
            }
        } catch (e: Exception) {
            // A body that is not JSON ends up here, and the untouched response is returned.
            LogUtils.e(TAG, "intercept $url error: ${e.message}")
        }
        return response
    }

}
