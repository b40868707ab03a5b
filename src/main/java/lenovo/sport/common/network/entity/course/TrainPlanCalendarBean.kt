/*
 * Holds one training plan calendar entry; only type can be reassigned.
 */
package lenovo.sport.common.network.entity.course

data class TrainPlanCalendarBean(
    var type:Int,
    val content:String,
    val planTyp:Int,
    val timeStamp:Long
)
