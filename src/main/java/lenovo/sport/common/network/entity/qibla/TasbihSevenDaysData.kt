/*
 * Wraps a read-only TasbihBean list, and the suppression keeps list as a property rather than a
 * bare parameter.
 */
package lenovo.sport.common.network.entity.qibla

@Suppress("CanBeParameter")
class TasbihSevenDaysData(val list: List<TasbihBean>)
