/*
 * Wraps a single immutable integer sura for one SceneFavoriteList entry.
 */
package lenovo.sport.common.network.entity.qibla

class SceneFavoriteBean(val sura: Int)
