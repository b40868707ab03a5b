/*
 * Holds a friends home payload of user and location lists as Serializable data classes; each
 * location entry parses its comma-separated coordinate text into a map LatLng on every read.
 */
package lenovo.sport.common.network.entity.friend

import com.amap.api.maps.model.LatLng

import java.io.Serializable

data class FriendHomeBean(
    var isDrainage: Int?,
    var locationList: ArrayList<FriendLocationBean>?,
    var relativesFriends: Int?,
    var userInfos: ArrayList<FriendUserInfo>?
) : Serializable {
    data class FriendLocationBean(
        var address: String?,
        var locationData: String?,
        var locationSmallPic: String?,
        var locationTimestamp: Long?,
        var userAvatar: String?,
        var userId: Long?,
        var userName: String?,
        var locationBitmapString: String?
    ) : Serializable {

        // locationData is stored as "lat,lon"
        val lat: Double?
            get() = locationData?.split(",")?.get(0)?.toDouble()
        /**
         * Takes the second comma-separated field, so "39.9,116.4" gives 116.4; the string is split
         * again on each read.
         */
        val lon: Double?
            get() = locationData?.split(",")?.get(1)?.toDouble()

        /**
         * Null whenever locationData is null, and rebuilt from lat and lon on every access rather
         * than cached.
         */
        val latLng: LatLng?
            get() {
                val lat: Double? = lat
                val lon: Double? = lon
                if (lat != null && lon != null) {
                    return LatLng(lat, lon)
                }
                return null
            }

    }

    /**
     * userId is the only non-null property, so callers must always supply it.
     */
    data class FriendUserInfo(
        var addTimestamp: Long?,
        var dataFunctionIds:String? = "",
        var userAvatar: String?,
        var userId: Long,
        var userName: String?,
        var locationTimestamp: Long? = 0,
    ) : Serializable
}
