/*
 * Read-only comment payload: target course, text, and the poster's avatar and nickname.
 */
package lenovo.sport.common.network.entity.course

data class SendCommentBean(
    val courseId: Int,
    val content: String,
    val avatar: String,
    val nickname: String
)
