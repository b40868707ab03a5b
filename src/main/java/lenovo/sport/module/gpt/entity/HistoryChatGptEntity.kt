/*
 * Wraps a read-only list of ChatGptEntity records as one history.
 */
package lenovo.sport.module.gpt.entity

data class HistoryChatGptEntity(
    val list: List<ChatGptEntity>
)
