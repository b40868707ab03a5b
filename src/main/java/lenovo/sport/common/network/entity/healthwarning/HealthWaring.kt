/*
 * Immutable pair of an app time and a locale, both strings.
 */
package lenovo.sport.common.network.entity.healthwarning

data class HealthWaring(
    val appTime: String,
    val locale: String
)
