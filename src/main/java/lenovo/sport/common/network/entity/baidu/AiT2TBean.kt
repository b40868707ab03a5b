/*
 * Same key, app, event and type fields as AiT2PBean, but carrying AiT2TData.
 */
package lenovo.sport.common.network.entity.baidu

data class AiT2TBean(
    val accessKey: String, val appId: String, val eventId: String,
    val type: String, val data: AiT2TData
)
