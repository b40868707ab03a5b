package lenovo.sport.commponent.api

/**
 * 语音识别回调
 */
interface AsrCallback {
    /**
     * 识别过程中的文字数据回传
     */
    fun onProcess(text: String)

    /**
     * 识别完成，回传最终结果
     */
    fun onComplete(content: String)

    /**
     * 识别失败
     */
    fun onFail(code: Int, msg: String)
}
