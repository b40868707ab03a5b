/*
 * Request body for text analysis: only query must be given, while appid and templateId have fixed
 * defaults.
 */
package lenovo.sport.common.network.entity.aigc

data class BaiduInputAnalyze(
    val query: String,
    val appid: String = "YOUR_APP_ID",
    val templateId: String = "healthy_life",

    )
