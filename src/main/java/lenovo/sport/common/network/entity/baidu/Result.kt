/*
 * Holds a result's type, path, qid, integer ended value and raw Gson JsonObject data.
 */
package lenovo.sport.common.network.entity.baidu

import com.google.gson.JsonObject

data class Result(
        val type: String,
        val path: String,
        val qid: String,
        val ended: Int,
        val data: JsonObject
)
