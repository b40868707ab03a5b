/*
 * Bundles access key, app id, event id and type with an AiT2PData payload.
 */
package lenovo.sport.common.network.entity.baidu

data class AiT2PBean(
    val accessKey: String, val appId: String, val eventId: String,
    val type: String, val data: AiT2PData
)
