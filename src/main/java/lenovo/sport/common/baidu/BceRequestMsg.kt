/*
 * Sends chat text to a remote content-check service before and after model processing, and reports
 * the verdict through a numeric callback code. input and output launch on a MainScope, then switch
 * to Dispatchers.IO to run bdInput or bdOutput, so every callback fires on an IO thread rather
 * than the main thread. Both request builders add the fixed app and template ids and the cached
 * user id to a JSON body. They post it with Authorization and x-bce-date headers that the caller
 * supplies. The parsed RcsResponse is mapped to codes: 2 when IsSafe is "0", 0 when ret_code is
 * not "0", and 1 for every other outcome, including HTTP and parse failures.
 */
package lenovo.sport.common.baidu

import android.text.TextUtils
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import lenovo.sport.common.baidu.Constants.AI_APP_ID
import lenovo.sport.common.baidu.Constants.AI_BASE_URL
import lenovo.sport.common.baidu.Constants.AI_TEMPLATE_ID
import lenovo.sport.common.baidu.model.RcsResponse
import lenovo.sport.common.base.BaseCallback
import lenovo.sport.common.log.LogUtils
import lenovo.sport.common.network.host.Host
import lenovo.sport.common.network.interceptor.InterceptorUtil
import lenovo.sport.common.storage.CacheManager
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

object BceRequestMsg {
    private const val TAG = "BceRequestMsg"

    /**
     * Both entry points share this scope, and nothing here cancels it, so a launched call runs to
     * completion whatever happens to the caller.
     */
    private val scope = MainScope()

    fun input(authHeader: String, timestamp: String, params: HashMap<String, String>, callback: BaseCallback<String>) {
        scope.launch {
            withContext(Dispatchers.IO) {
                bdInput(authHeader, timestamp, params, callback)
            }
        }
    }


    /**
     * Writes appid, templateId and userId into the caller's own map and overwrites any existing
     * keys of the same name, so the passed HashMap is changed after the call.
     */
    internal fun bdInput(authHeader: String, timestamp: String, params: HashMap<String, String>, callback: BaseCallback<String>) {
        val gson = Gson()

        params["appid"] = AI_APP_ID
        params["templateId"] = AI_TEMPLATE_ID
        params["userId"] = CacheManager.getString("LENOVO_USER_ID")
        val jsonString = gson.toJson(params)
        val requestBody = jsonString.toRequestBody("application/json".toMediaTypeOrNull())
        val request = Request.Builder().url(Host.at("$AI_BASE_URL/rcs/llm/input/analyze")).addHeader("Authorization", authHeader).addHeader("x-bce-date", timestamp).post(requestBody).build()

        try {
            val request_id: String
            val response = this.let {
                OkHttpClient().newBuilder().addInterceptor(InterceptorUtil.getLoggerInterceptor()).build().newCall(request).execute()
            }
            // An OkHttp body string can be read only once, so it is kept here for the Gson parse
            // below.
            val body = response.body?.string()
            if (!response.isSuccessful){
                callback.callback(1,"")
                return
            }
            // A null body makes Gson return null, so the field access below throws and the catch
            // reports code 1.
            val bceResponse = Gson().fromJson(body,RcsResponse::class.java)
            if(bceResponse.ret_code == "0"){
                // ret_data is not null-checked here, so a missing ret_data throws and ends in code
                // 1 through the catch.
                if(bceResponse.ret_data.IsSafe=="0"){
                    callback.callback(2,"")
                }else{
                    // A passed check sends code 1 with the service's request_id. The non-empty
                    // string is what sets it apart from the failure paths, which also send 1.
                    request_id = bceResponse.request_id
                    callback.callback(1, request_id)
                }
            }else{
                callback.callback(0,"")
            }
        } catch (e: Exception) {
            callback.callback(1,"")
            LogUtils.e(TAG, "bauidu input $e")
        }
    }

    fun output(content:String,authHeader: String, timestamp: String,isFirst:Int,reqId:String, callback: BaseCallback<String>) {
        scope.launch {
            withContext(Dispatchers.IO) {
                bdOutput(content,authHeader, timestamp,isFirst,reqId, callback)
            }
        }
    }

    internal fun bdOutput(content: String, authHeader: String, timestamp: String, isFirst: Int, reqId: String, callback: BaseCallback<String>) {
        val gson = Gson()
        val params = hashMapOf<String,Any>()
        params["content"] = content
        // isFirst is an Int, so the map is typed Any and Gson writes it as a JSON number, not a
        // string.
        params["isFirst"] = isFirst
        params["reqId"] = reqId
        params["appid"] = AI_APP_ID
        params["templateId"] = AI_TEMPLATE_ID
        params["userId"] = CacheManager.getString("LENOVO_USER_ID")
        val jsonString = gson.toJson(params)
        val requestBody = jsonString.toRequestBody("application/json".toMediaTypeOrNull())
        val request = Request.Builder().url(Host.at("$AI_BASE_URL/rcs/llm/output/analyze")).addHeader("Authorization", authHeader).addHeader("x-bce-date", timestamp).post(requestBody).build()

        val client = OkHttpClient().newBuilder().addInterceptor(InterceptorUtil.getLoggerInterceptor()).build()
        try {
            val response = client.newCall(request).execute()
            val body = response.body?.string()
            if (!response.isSuccessful) {
                callback.callback(1,"")
                return
            }
            val bd = Gson().fromJson(body,RcsResponse::class.java)
            if(bd.ret_code == "0"){
                // A successful ret_code with no ret_data gives code 1, the same code as a passed
                // check.
                if(bd.ret_data==null){
                    callback.callback(1,"")
                }else if(bd.ret_data.IsSafe=="0"){
                    callback.callback(2,"")
                }else{
                    // Unlike bdInput, a passed output check returns no request id, only code 1
                    // with an empty string.
                    callback.callback(1,"")
                }
            }else{
                callback.callback(0,"")
            }


        } catch (e: Exception) {
            callback.callback(1,"")
            LogUtils.e(TAG, "bauidu Output $e")
        }
    }


    private const val signTag = "IamSignatureInvalid"

    /**
     * 解析 JSON 字符串
     */
    private fun jsonResult(str:String?):Boolean{

        try {
            if(TextUtils.isEmpty(str)){
                return false
            }
            val jsonObject = JSONObject()
            val codes = jsonObject.getJSONObject(str!!)
            val str_code = codes.getString("code")

            return signTag == str_code

        } catch (e: Exception) {
            LogUtils.e(TAG, "BceRequestMsg jsonResult error: $e")
        }
        return false
    }
}
