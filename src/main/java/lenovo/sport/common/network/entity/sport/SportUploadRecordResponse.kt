/*
 * Holds the figures returned after a sport record upload, mostly personal bests such as fastest
 * pace, speed and distance times; every field is mutable and starts at zero.
 */
package lenovo.sport.common.network.entity.sport

import java.io.Serializable

class SportUploadRecordResponse : Serializable {
    var refresh: Int = 0
    var userId: Int = 0
    var appTime: Long = 0
    var startingTime: Long = 0
    var bestRecordId: Int = 0
    var bestPace: Int = 0
    /**
     * bestSpeed is the only Float among these values.
     */
    var bestSpeed: Float = 0F
    var shortestTime: Int = 0
    var sportTypeId: Int = 0
    var longestTime: Int = 0
    var shortestTimeFiveKm: Int = 0
    var shortestTimeTenKm: Int = 0
    var shortestTimeThreeKm: Int = 0
    var farthestDistance: Int = 0
    var shortestTimeHalfMarathon: Int = 0
    var shortestTimeFullMarathon: Int = 0
    var sportCount: Int = 0
}
