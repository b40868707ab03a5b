/*
 * Scene content row with a fixed ayaId and aya; favorite and pageAlign are mutable Ints that
 * default to 0.
 */
package lenovo.sport.common.network.entity.qibla

class SceneContentBean(
    val ayaId: Int,
    val aya: String,
    var content: String,
    var favorite: Int = 0,
    var pageAlign: Int = 0
)
