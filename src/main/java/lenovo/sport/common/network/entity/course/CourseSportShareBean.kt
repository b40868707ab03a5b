/*
 * Carries the details of a finished action for sharing, such as video, tip, counts and calories.
 * The last three fields are nullable and default to null.
 */
package lenovo.sport.common.network.entity.course

import java.io.Serializable

data class CourseSportShareBean(val videoUrl:String,
                  val tip:String,
                  val actionName:String,
                  val actionType:Int,
                  val actionCount:Int,
	              val kcal:Double,
                  val heartRate:Int? = null,
                  val shareImg:String? = null,
                  val actionTime: Long? = null
): Serializable
