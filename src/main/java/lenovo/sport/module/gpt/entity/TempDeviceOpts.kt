/*
 * Pairs an Int type with an opt string; both are immutable.
 */
package lenovo.sport.module.gpt.entity

data class TempDeviceOpts (
    val type: Int,
    val opt: String
){
}
