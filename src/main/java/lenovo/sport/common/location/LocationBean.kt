package lenovo.sport.common.location

import java.io.Serializable

/**
 * One location fix as the location clients (AMap, Baidu) report it to the app: position
 * (lon/lat in [coordinateType]: "wgs84", "gcj02", "bd09ll" or "bd09mc"), time in ms, the place
 * names and codes, and the fix's speed (m/s), accuracy (m) and altitude (m) where known.
 */
data class LocationBean(
    val lon: Double = 0.0,
    val lat: Double = 0.0,
    val time: Long = 0,
    val province: String? = null,
    val provinceCode: String? = null,
    val city: String? = null,
    val cityCode: String? = null,
    val country: String? = null,
    val countryCodeAlpha3: String? = null,
    val address: String? = null,
    val speed: Float? = null,
    val accuracy: Float? = null,
    val altitude: Double? = null,
    val coordinateType: String? = null
) : Serializable
