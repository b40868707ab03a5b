/*
 * Uploads an audio file to a remote transcription service and returns the recognized text, or null
 * if any step fails. start calls postFile, waits firstOnceTime, then calls queryResult, which
 * calls itself every onceTime until the order finishes, fails or hits the query limit. The shared
 * count field holds the number of re-queries so far; start resets it before polling. Each request
 * builds a fresh signature, and every parameter travels in the URL query string. On success the
 * orderResult JSON is parsed into Data and joined into one string.
 */
package lenovo.sport.module.tts.lfa

import com.google.gson.Gson

import java.io.File

import kotlinx.coroutines.delay

import lenovo.sport.common.log.LogUtils
import lenovo.sport.common.network.RetrofitManager
import lenovo.sport.common.network.entity.xunfei.XFBaseRsp
import lenovo.sport.common.network.entity.xunfei.XFCreateInfo
import lenovo.sport.common.network.entity.xunfei.XFQueryInfo
import lenovo.sport.module.tts.lfa.bean.Data
import lenovo.sport.module.tts.lfa.sign.LfasrSignature
import lenovo.sport.module.tts.lfa.utils.CryptTools

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

object LfaMgr {

    private const val TAG = "LfaMgr"

    private const val firstOnceTime = 10 * 1000L    // 10s
    private const val onceTime = 10 * 1000L         // 10s
    /**
     * With maximum 5, a pending order gets at most six queries: count rises from 0 to 5, and the
     * sixth query gives up, about 60 s after upload (a 10 s first wait plus five 10 s waits).
     */
    private const val maximum = 5  // 最大查询次数
    private var count = 0

    private const val appId = "YOUR_APP_ID"
    private const val keySecret = "YOUR_KEY_SECRET"

    /**
     * @param audioFile 语音文件
     *
     * 发送文件
     * 轮询查询结果
     */
    suspend fun start(audioFile: File, language: String): String? {
        // A code other than "000000", or no content, means the upload failed, and start returns
        // null without polling.
        val rspFile = postFile(audioFile, language)

        // 开始查询
        if (!"000000".equals(rspFile.code) || rspFile.content == null) {
            LogUtils.w(TAG, "start postFile fail code: " + rspFile.code + " ,desc: " + rspFile.descInfo)
            return null
        }
        // Only the status 4 path leaves count nonzero, so this reset keeps a previous run from
        // shortening this poll.
        count = 0
        delay(firstOnceTime)
        val rspQuery = queryResult(rspFile.content!!.orderId)


        // Null here covers an API error, status -1, or reaching the query limit.
        return if (rspQuery == null) {
            LogUtils.w(TAG, "start queryResult fail")
            null
        } else {
            Gson().run {
                // content is non-null because queryResult returns a response only after checking
                // it.
                fromJson(rspQuery.content!!.orderResult, Data::class.java).getResult(this)
            }
        }
    }

    private suspend fun postFile(audioFile: File, language: String): XFBaseRsp<XFCreateInfo> {

        // duration is always sent as "200", whatever the file's length.
        val bodyMap = HashMap<String, Any>().apply {
            this["appId"] = appId
            this["fileSize"] = audioFile.length()
            this["fileName"] = audioFile.name
            this["duration"] = "200"
            this["language"] = language
        }

        // ts is read from the same instance that produced signa, so the two match.
        val lfsr = LfasrSignature(appId, keySecret)
        bodyMap["signa"] = lfsr.getSigna()
        bodyMap["ts"] = lfsr.ts

        val url = "https://raasr.xfyun.cn/v2/api/upload?" + CryptTools.parseMapToPathParam(bodyMap)


        // Only the raw file bytes go in the body, labelled application/json.
        val bodyFile = RequestBody.create("application/json".toMediaTypeOrNull(), audioFile)

        return RetrofitManager.getInstance().apiXunfei.postAudioFile(url, bodyFile)
    }

    /**
     * 查询处理状态
     */
    private suspend fun queryResult(orderId: String): XFBaseRsp<XFQueryInfo>? {

        val params = HashMap<String, Any>().apply {
            this["orderId"] = orderId
        }
        val lfsr = LfasrSignature(appId, keySecret)
        params["signa"] = lfsr.getSigna()
        params["ts"] = lfsr.ts
        params["appId"] = appId
        // Asks for both the transfer and the predict results.
        params["resultType"] = "transfer,predict"



        val url = "https://raasr.xfyun.cn/v2/api/getResult?" + CryptTools.parseMapToPathParam(params)
        val apiXunFei = RetrofitManager.getInstance().apiXunfei
        val rspQuery = apiXunFei.queryResult(url)
        // An API error ends polling at once without resetting count; start resets it before the
        // next run.
        if (!"000000".equals(rspQuery.code) || rspQuery.content == null) {
            LogUtils.w(TAG, "queryResult fail code: ${rspQuery.code} ,desc: ${rspQuery.descInfo}")
            return null
        }

        val queryInfo = rspQuery.content!!
        // Both status 4 and -1 end polling; only status 4 returns the response to the caller.
        if (queryInfo.orderInfo.status == 4) {
            // 转写成功
            LogUtils.w(TAG, "queryResult success")
            return rspQuery
        } else if (queryInfo.orderInfo.status == -1) {
            LogUtils.w(TAG, "queryResult fail status: -1")
            count = 0
            return null
        } else if (count >= maximum) {
            // 放弃查询
            count = 0
            return null
        }
        // Each pending answer adds one level of recursion, and maximum limits the depth.
        count++
        // 转写处理中，没有结果待查询
        delay(onceTime)
        return queryResult(orderId)

    }


}
