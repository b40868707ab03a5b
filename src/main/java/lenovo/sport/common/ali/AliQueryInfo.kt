/*
 * Holds a task id with its result, status and message.
 */
package lenovo.sport.common.ali

data class AliQueryInfo(
    val task_id: String,
    val result: String,
    val status: Int,
    val message: String
)
