/*
 * Generic response envelope implementing IBaseResponse; the message is read from either the "msg"
 * or the "message" JSON key.
 */
package lenovo.sport.common.network

import com.google.gson.annotations.SerializedName

data class BaseResult<T>(
    @SerializedName(value = "msg", alternate = ["message"]) val msg: String,
    val code: Int,
    val data: T,
) : IBaseResponse<T> {

    override fun code(): Int = code
    override fun msg(): String = msg
    override fun data(): T = data
    /**
     * Only exactly 200 counts as success; 201 or any other code is failure.
     */
    override fun isSuccess(): Boolean = code == 200
}
