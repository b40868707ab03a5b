/*
 * Request body that carries a single text content string.
 */
package lenovo.sport.common.network.entity.aigc

data class LenovoSubmitBean(
    val textContent: String
)
