/*
 * Holds one training summary: total duration, calorie count and a timestamp.
 */
package lenovo.sport.common.network.entity.course

data class TrainCurrentBean(
    var totalDuration: Int,
    var calorie :Double,

    var timeStamp:Long
)
