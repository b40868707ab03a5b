/*
 * Pairs a typed header with a payload kept as a raw Gson JsonObject.
 */
package lenovo.sport.common.network.entity.baidu

import com.google.gson.JsonObject

data class DcsDirective(
    val header: DcsDirectiveHeader,
    val payload: JsonObject
)
