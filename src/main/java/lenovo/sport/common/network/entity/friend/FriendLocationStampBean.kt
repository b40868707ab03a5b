/*
 * Pairs each nullable user id with a nullable timestamp inside a nullable list.
 */
package lenovo.sport.common.network.entity.friend

data class FriendLocationStampBean(
    var userLocationDates: List<LocationDates>?
) {
    data class LocationDates(
        var userId: Long?,
        var timestamp: Long?
    )
}
