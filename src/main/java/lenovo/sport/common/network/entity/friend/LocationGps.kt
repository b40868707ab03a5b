/*
 * Immutable GPS record holding address text, a location string and its collection timestamp.
 */
package lenovo.sport.common.network.entity.friend

data class LocationGps(
    val address: String,
    val collectionTimestamp: Long,
    val location: String
)
