/*
 * Carries only the stream length, counted in milliseconds as a Long.
 */
package lenovo.sport.common.network.entity.baidu

data class DcsPlayExtension(
    val streamLengthInMilliseconds: Long
)
