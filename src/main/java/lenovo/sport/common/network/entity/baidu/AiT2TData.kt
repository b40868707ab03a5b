/*
 * Payload for AiT2TBean: a text string paired with a tokenId.
 */
package lenovo.sport.common.network.entity.baidu

data class AiT2TData(val text: String, val tokenId: String)
