package lenovo.sport.common.network.entity.video

/**
 * <p>
 *     描述: 关注实体类</br>
 * </p>
 */
class FollowEntity(val id:String,
                   val userId: String?,
                   val pushId: String?,
                   val categoryId: Int?,
                   val pushName: String?,
                   val pushAvatar: String?,
                   var attentionStatus: Int?)
