/*
 * The lookup is an exact, case-sensitive match on the whole name: "wn_yaw_planning.png" gives 1,
 * while null or "WN_YAW.png" gives -1.
 */
package lenovo.sport.feature.device.navi

/**
 * Turns the navigation engine's guide icon file name into the direction number sent to the watch
 * (its position in [ICONS]); an icon not in the table gives -1, which sendNaviData does not send.
 */
object RouteGuideTypeHelper {

    private val ICONS = listOf(
        "wn_yaw.png",
        "wn_yaw_planning.png",
        "wn_recalculated_successfully.png"
    )

    @JvmStatic
    fun getNumberFromRouteType(iconName: String?): Int = ICONS.indexOf(iconName)
}
