/*
 * Scene with a tag, an integer cover and a title; chapters is a mutable PraySceneSuraBean list
 * that defaults to null.
 */
package lenovo.sport.common.network.entity.qibla

class PraySceneBean(
    val tag: Int,
    var cover: Int,
    var title: String,
    var chapters: MutableList<PraySceneSuraBean>? = null
)
