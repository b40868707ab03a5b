/*
 * Read-only list of SceneFavoriteBean entries, called data, next to a separately stored total.
 */
package lenovo.sport.common.network.entity.qibla

class SceneFavoriteList(val total: Int, val data: List<SceneFavoriteBean>)
