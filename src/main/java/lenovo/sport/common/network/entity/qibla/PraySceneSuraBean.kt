/*
 * Chapter entry for PraySceneBean, where sura and tag are fixed and title and tagName can change.
 */
package lenovo.sport.common.network.entity.qibla

class PraySceneSuraBean(
    val sura: Int,
    var title: String,
    val tag: Int,
    var tagName: String = ""
)
