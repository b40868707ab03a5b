/*
 * Single-method callback for device events, so it can be written as a Kotlin lambda.
 */
package lenovo.sport.commponent.module.device

fun interface OnEventListener {
    fun onEvent(type: EventType, code: Int, data: Any?)
}
