/*
 * Speech part with a required log id and text that may be null.
 */
package lenovo.sport.common.network.entity.baidu

data class DcsDataTts(
    val logid: String,
    val text: String?,
)
