/*
 * Plain data holder for a function id, its name and an integer free flag.
 */
package lenovo.sport.common.network

data class FreeModel(
    val functionId: Long,
    val functionName: String,
    val isFree: Int,
) {
}
