/*
 * Wraps a text analysis response whose ret_data maps string keys to per-key verdicts.
 */
package lenovo.sport.common.network.entity.aigc

data class BaiduAnalyzeResult(
    val request_id: String,
    val ret_code: String,
    val ret_msg: String,
    val ret_data: Map<String, BaiduOutputAnalyze>,
)
