/*
 * Mutable, serializable record of start time, day count, cycle and update time.
 */
package lenovo.sport.common.storage.model

import java.io.Serializable

data class MenstrualEntity(
    var startTime: Long,
    var severalDay: Int,
    var cycle: Int,
    var updateTime: Long
) : Serializable
