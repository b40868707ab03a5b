/*
 * Task record whose currentValue accumulates through addCurrentValue; every constructor field has
 * a zero or empty default.
 */
package lenovo.sport.common.storage.model

data class IntegralTask(
    val id: Int = 0,
    val taskName: String = "",
    val taskType: Int = 0,
    val taskScore: Int = 0,
    val comparingValue: Int = 0,
    var isOver: Int = 0,
    var currentValue: Float = 0f,
) {

    fun addCurrentValue(value: Float) {
        this.currentValue += value
    }
}
