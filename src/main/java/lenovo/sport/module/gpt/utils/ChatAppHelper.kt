/*
 * Sends a question to WeikeChatGpt and records the streamed reply in a ChatGptEntity. The entity
 * is saved again as the last QUESTION entity on every callback, and each callback is then passed
 * on to a single registered listener.
 */
package lenovo.sport.module.gpt.utils

import lenovo.sport.common.base.BaseCallback
import lenovo.sport.commponent.module.chatGpt.ChatGptClassify
import lenovo.sport.module.gpt.baidu.WeikeChatGpt
import lenovo.sport.module.gpt.entity.ChatGptEntity

object ChatAppHelper {
    private const val TAG = "ChatAppHelper"

    /**
     * Only one listener is held. A second register replaces the first, and unregister clears it.
     */
    private var callbackMap: BaseCallback<String>? = null
    var request_id: String = ""
    var isSafe = true
    var isFirst = true

    fun register(callback: BaseCallback<String>) {
        callbackMap = callback;
    }

    fun unregister() {
        callbackMap = null
    }

    /**
     * 收到提问
     */
    fun startQuestion(question: String) {
        val entity = ChatGptEntity(
            ChatGptEntity.generateId(), ChatGptClassify.CLASSIFY_QUESTION, question, question
        )
        // The question is saved before any answer comes in, so getLastEntity can return it for a
        // re-ask even if the query fails.
        ChatGptCacheMgr.saveLastEntity(entity); //保存提问内容
        WeikeChatGpt.startQuery(question, object : BaseCallback<String>() {
            override fun callback(code: Int, result: String) {
                // Code 0 appends a chunk, so "Hel" then "lo" gives "Hello". Code 1 marks
                // completion, and -1 replaces the answer with "-1". Any other code is only
                // forwarded.
                when (code) {
                    0 -> {
                        if (entity.answer == null) {
                            entity.answer = result
                        } else {
                            entity.answer += result;
                        }
                        //保存输出的内容
                        ChatGptCacheMgr.saveLastEntity(entity)
                    }
                    1 -> {
                        entity.isComplete = true;
                        ChatGptCacheMgr.saveLastEntity(entity)
                    }
                    -1 -> {
                        entity.answer = "-1"
                        //保存输出的内容
                        ChatGptCacheMgr.saveLastEntity(entity)
                    }
                }
                // The field is read once, so an unregister during the callback cannot null it
                // between the check and the call.
                val localCallback = callbackMap
                localCallback?.callback(code, result)
            }
        })
    }
}
