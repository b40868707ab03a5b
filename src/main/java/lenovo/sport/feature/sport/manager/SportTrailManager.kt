/*
 * Holds the trail screen's shared display settings and last camera position; resetSportTrail
 * restores the values these fields start with.
 */
package lenovo.sport.feature.sport.manager

object SportTrailManager {
    var isShowMapBg = true
    var isShowKM = true
    var showMapType = 1

    fun resetSportTrail() {
        isShowMapBg = true
        isShowKM = true
        showMapType = 1
        centerLat = 0.0
        centerLng = 0.0
        zoom = 0f
        bearing = 0f
    }

    var centerLat = 0.0
    var centerLng = 0.0
    var zoom = 0f
    var bearing = 0f
}
