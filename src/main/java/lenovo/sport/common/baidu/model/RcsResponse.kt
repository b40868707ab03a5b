/*
 * All fields default to empty strings and ret_data to an empty RetData, so a default instance
 * reports neither ret_code "0" nor IsSafe "0".
 */
package lenovo.sport.common.baidu.model

/**
 * The content-moderation service's answer (BceRequestMsg): ret_code "0" is a checked request;
 * ret_data.IsSafe "0" means the text was flagged; request_id links the output checks to the
 * input check.
 */
data class RcsResponse(
    val ret_code: String = "",
    val ret_msg: String = "",
    val request_id: String = "",
    val ret_data: RetData = RetData()
) {
    data class RetData(val IsSafe: String = "")
}
