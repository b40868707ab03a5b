/*
 * Wraps a results payload of generic type T with a message and integer status.
 */
package lenovo.sport.common.network.entity.map

data class BaiMapSearchResult<T>(val message: String, val status: Int, val results: T)
