package lenovo.sport.module.gpt.entity

import lenovo.sport.common.temp.BleUtil
import lenovo.sport.commponent.module.chatGpt.ChatGptClassify

data class ChatGptEntity(
    val id: Int,
    val classify: ChatGptClassify,
    val question: String,
    val realQuestion: String
) {

    companion object {
        @JvmStatic
        fun generateId(): Int {
            // Seconds since epoch feed BleUtil, so calls within one second pass identical bytes.
            return BleUtil.crcTable(
                BleUtil.longToBytes(
                    System.currentTimeMillis() / 1000
                )
            )
        }
    }

    var answer: String? = null
    var todoTime = 0L
    var isComplete = false
    var isPlaying = false
    var languageCode = ""
}
