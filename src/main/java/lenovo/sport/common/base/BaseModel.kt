/*
 * Lets repositories put a local read in front of a network call with one helper.
 */
package lenovo.sport.common.base

import lenovo.sport.common.network.IBaseResponse
import lenovo.sport.common.temp.ResponseThrowable

/**
 * Repository base: a cached network call.
 */
open class BaseModel {

    /**
     * Reads [local] first; when [useCache] accepts that value it is returned without a request.
     * Otherwise [remote] is called, a successful payload is handed to [save] and returned, and a
     * failed response is thrown as a [ResponseThrowable] with the server's code and message.
     */
    suspend fun <T> cacheNetCall(
        remote: suspend () -> IBaseResponse<T>,
        local: suspend () -> T?,
        save: suspend (T) -> Unit,
        useCache: (T?) -> Boolean
    ): T? {
        val cache = local()
        // For example, useCache = { it != null } returns any stored value and goes to the network
        // only when local gives null.
        if (useCache(cache)) return cache
        val response = remote()
        if (!response.isSuccess()) throw ResponseThrowable(response.code(), response.msg())
        val data = response.data()
        // A successful response with null data saves nothing and returns null.
        if (data != null) save(data)
        return data
    }
}
