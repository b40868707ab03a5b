/*
 * Groups an audio item with an extension that carries the stream length.
 */
package lenovo.sport.common.network.entity.baidu

data class DcsPlay(
    val audioItem: DcsPlayAudioItem,
    val extension: DcsPlayExtension
)
