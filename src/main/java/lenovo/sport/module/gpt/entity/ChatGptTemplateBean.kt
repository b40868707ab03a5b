/*
 * Pairs a numeric id with template text content, both immutable.
 */
package lenovo.sport.module.gpt.entity

data class ChatGptTemplateBean(
    val id: Int,
    val content: String
)
