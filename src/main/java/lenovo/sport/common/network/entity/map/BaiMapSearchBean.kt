/*
 * Holds one search result as read-only properties that default to empty strings, plus an optional
 * nested coordinate pair, with a toString that lists every field.
 */
package lenovo.sport.common.network.entity.map

class BaiMapSearchBean {
    val name: String = ""
    val location: MapLocation? = null
    val address: String = ""
    val telephone: String = ""
    val uid: String = ""
    val street_id: String = ""
    val detail: String = ""
    override fun toString(): String {
        return "BaiMapSearchBean(name='$name', location=$location, address='$address', telephone='$telephone', uid='$uid', street_id='$street_id', detail='$detail')"
    }

    /**
     * Each coordinate defaults to 0.0, so a missing value reads as 0.0 rather than null.
     */
    data class MapLocation(
            val lat: Double = 0.0,
            val lng: Double = 0.0
    )
}
