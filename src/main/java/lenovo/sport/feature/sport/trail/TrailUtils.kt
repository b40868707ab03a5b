/*
 * Maps a sport type code to drawable ids: 258 and 259 each pick their own icon, and every other
 * code falls back to a shared default.
 */
package lenovo.sport.feature.sport.trail

import kotlin.jvm.JvmStatic

import lenovo.sport.feature.sport.R

object TrailUtils {

    @JvmStatic
    fun getSportTrailImg(sportType : Int) : Int{
        return when(sportType){
            258 -> R.drawable.ic_map_sport_s2
            259 -> R.drawable.ic_map_sport_s1
            else -> R.drawable.ic_map_sport_s
        }
    }


    @JvmStatic
    fun getSportTypeTrailImg(sportType : Int) : Int{
        // Same 258/259/default split as getSportTrailImg, choosing from a second set of drawables.
        return when(sportType){
            258 -> R.drawable.ic_trail_type_riding
            259 -> R.drawable.ic_trail_type_step
            else -> R.drawable.ic_trail_type_run
        }
    }

}
