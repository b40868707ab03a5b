/*
 * Payload for AiT2PBean: an img string plus tokenId and dataId.
 */
package lenovo.sport.common.network.entity.baidu

data class AiT2PData(
    val img: String,
    val tokenId: String, val dataId: String
)
