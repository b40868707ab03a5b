/*
 * Mutable holder with defaults: error_code "0", empty strings, and an empty BaiduText list.
 */
package lenovo.sport.common.network.entity.baidu

class BaiduTranslate {
    /**
     * The only var here, so callers can reassign it after construction.
     */
    var error_code = "0"
    val error_msg = ""
    val from = ""
    val to = ""
    val trans_result = listOf<BaiduText>()
}
