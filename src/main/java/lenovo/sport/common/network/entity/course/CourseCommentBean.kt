/*
 * Holds one course comment; only likeNum and isLike are mutable, both defaulting to zero.
 */
package lenovo.sport.common.network.entity.course

data class CourseCommentBean(
  val id: Int? = null,
  val avatar: String? = null,
  val nickname: String? = null,
  val commentDate: String? = null,
  val userId: String? = null,
  val content: String? = null,
  var likeNum:Int=0,
  var isLike:Int=0
)
