/*
 * Holds a list of directive wrappers plus an optional, nullable speech part.
 */
package lenovo.sport.common.network.entity.baidu

data class DcsData(
    val dcs: List<DcsInfo>,
    val tts: DcsDataTts?
)
