/*
 * Holds a trail's map style, trail style and music address, using the companion's constants, and
 * derives the trail's hex color from its style.
 */
package lenovo.sport.feature.sport.bean

data class CustomTrailEntity(
        var mapType:Int=MAP_TYPE_SATELLITE,
        var trailType:Int=TRAIL_TYPE_NORMAL,
        var musicUrl:String=""
){

    fun getTrailColorStr():String {
        var trailColorStr="#FF7300"
        when(trailType) {
            // Only HU and RUN use this; every other value keeps the default.
            TRAIL_TYPE_HU,TRAIL_TYPE_RUN -> {
                trailColorStr="#1EC972"
            }
        }
        return trailColorStr
    }

    companion object {
        const val MAP_TYPE_DEF = 0
        const val MAP_TYPE_SATELLITE = 1
        const val MAP_TYPE_AUTUMN = 2
        const val MAP_TYPE_SUMMER = 3

        const val TRAIL_TYPE_NORMAL = 0
        const val TRAIL_TYPE_YEAR = 1
        const val TRAIL_TYPE_HU = 2
        const val TRAIL_TYPE_RUN = 3
    }
}
