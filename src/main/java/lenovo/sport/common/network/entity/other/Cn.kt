/*
 * Holds version, build, state, isShowGpt and a weather interval in minutes, all required.
 */
package lenovo.sport.common.network.entity.other

data class Cn(
    var appVesion: String,
    var appBuild: String,
    var state: Int,
    var isShowGpt: Int,
    var weatherIntervalMinute:Int
)
