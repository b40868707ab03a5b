/*
 * Builds the AI gateway endpoint URLs and request headers from the configured AI host, the last
 * stored device and cached values. Each URL getter is recomputed on every access from Host.aiHost,
 * so a host change takes effect at once; only the ASR websocket host is fixed the first time it is
 * read. getHeads pairs the device-derived product id with a serial number cached per device MAC.
 */
package lenovo.sport.commponent.module.ai

import lenovo.sport.common.network.host.Host
import lenovo.sport.common.storage.CacheManager
import lenovo.sport.common.storage.DeviceDao

object DeviceChannel {
    /**
     * Falls back to "0" when no last device is stored; otherwise the product id as text, e.g. 7
     * gives "7".
     */
    val productId
        get() = DeviceDao.getLastDevice()?.productId?.toString() ?: "0"
    /**
     * Product id 7 maps to "9"; any other product, or no stored device, maps to "0".
     */
    val channelId
        get() = DeviceDao.getLastDevice()?.let { if (it.productId == 7) "9" else "0" } ?: "0"

    val aiASRHost by lazy { "ws://gateway.ai-service.example/" }

    /**
     * No separator is inserted, so Host.aiHost must end with a slash for the gateway path to join
     * correctly.
     */
    private val url
        get() = "${Host.aiHost}gateway/machine/v1"


    fun getAsrSingleUrl(languageId: Int): String {
        return "$url/bj/stt/v1/getSpeechToText?languageId=$languageId"
    }

    val tTTUrl get() = "${url}/function/getStreamCompletions"
    val tTSUrl get() = "${url}/ms/tts/v1/getTextToSpeech"
    val tsListUrl get() = "${url}/ms/translate/v1/getTransLateDict"
    val tsUrl get() = "${url}/aiatoms/v1/getTransLate"
    val randomLyricUrl get() = "${url}/ms/ttm/v1/getMusicRandomLyric"
    val ttmUrl get() = "${url}/aiatoms/v1/getTextToMusic"
    val saveTtmUrl get() = "${url}/ms/ttm/v1/inertMusicResult"
    val ttmByIdUrl get() = "${url}/sound/ttm/v1/getTextToMusicById"
    val ttmListUrl get() = "${url}/ms/ttm/v1/getMusicPiazza"
    fun postAudioUrl() = "${url}/aiatoms/v1/speechBigFileToText"
    val audioResult get() = "${url}/aiatoms/v1/getSpeechBigFileToText"
    val meetingSummaryUrl get() = "${url}/function/summary"
    val summaryToWordUrl get() = "${url}/aiatoms/v1/summaryToWordFile"
    val ocrUrl get() = "${url}/ocr/ocrDocumentFile"
    val oneClickTransUrl get() = "${url}/aiatoms/v1/oneClickTranslationFile"
    /**
     * Arguments are inserted as-is, and booleans render as true or false, e.g. isTrans = true
     * gives transFlag=true.
     */
    fun getSpeechRecognitionUrl(sourceLanId: String, transLanId: String, isTrans: Boolean, isTts: Boolean, isMutualTrans: Boolean): String {
        return "$url/function/speechRecognition?fromLanguageId=$sourceLanId&toLanguageId=$transLanId&transFlag=$isTrans&ttsFlag=$isTts&mutualTranslationFlag=$isMutualTrans"
    }

    val tsStreamUrl get() = "${url}/function/transLateStream"
    fun getTsAsrListUrl(pageNum: Int, pageSize: Int, languageId: Int): String {
        return "$url/aiChargeClient/languageList?pageNum=$pageNum&pageSize=$pageSize&languageId=$languageId"
    }

    val tTSStreamUrl get() = "${url}/function/ttsStreamChunk"

    val textGenerationTextStream get() = "$url/lenovo/function/textToTextStream"
    fun textGenerationImage() = "$url/lenovo/function/textToImage"
    fun aiStyleList() = "$url/function/aiStyleList"

    /**
     * Resolves to exactly the same path as tTSStreamUrl.
     */
    val tTSStreamUrl2 get() = "${url}/function/ttsStreamChunk"

    val imgUploadUrl get() = "$url/aiChargeClient/imageUploads"

    val iRUrl get() = "${url}/function/getIntentionIdentify"
    /**
     * The serial number is looked up under "device_sn" plus the last device's MAC, so it only
     * matches the device stored last; projectId becomes the Rule-Content-Type header, and the
     * channel header is fixed at "5".
     */
    fun getHeads(projectId: Int): Map<String, String> {
        val snCode = CacheManager.getString("device_sn${DeviceDao.getLastDeviceMac()}")
        val type = channelId
        val headers = mapOf(
            "Channel-Id" to "5",
            "Product-Id" to productId,
            "Model-Type" to "2",
            "Client-Type" to "2",
            "Rule-Content-Type" to projectId.toString(),
            "Sn-Code" to snCode
        )
        return headers
    }
}
