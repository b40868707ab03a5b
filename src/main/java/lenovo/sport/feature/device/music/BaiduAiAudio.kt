/*
 * genAudio never looks at the query. It answers at once, on the caller's thread, with code 1 and
 * an empty string.
 */
package lenovo.sport.feature.device.music

import lenovo.sport.common.base.BaseCallback

/**
 * Stand-in for Baidu's AI audio service (a spoken request such as "下一首" in, one track's JSON
 * out), which can't be had here: every request answers failure (code 1, empty text), so the watch
 * is told that no audio was found.
 */
object BaiduAiAudio {

    fun genAudio(query: String, callback: BaseCallback<String>) {
        callback.callback(1, "")
    }
}
