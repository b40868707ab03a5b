/*
 * Contract for response envelopes: status code, message, payload and a success test that
 * BaseResult implements.
 */
package lenovo.sport.common.network

interface IBaseResponse<T> {

    fun code(): Int

    fun msg(): String

    fun data(): T

    fun isSuccess(): Boolean
}
