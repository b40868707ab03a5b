/*
 * Same fields as Cn except weatherIntervalMinute, and every one is required.
 */
package lenovo.sport.common.network.entity.other

data class En(
    var appVesion: String,
    var appBuild: String,
    var state: Int,
    var isShowGpt: Int,
)
