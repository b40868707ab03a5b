package lenovo.sport.common.network.entity.video

/**
 * 推送方视频状态实体
 */
data class PusherStatusEntity(
    //关注状态
    var attentionStatus :Boolean,
    //关注数
    var attentionNumber :Int,
    //收藏
    var storeNumber :Int,
    //点赞
    var likeNumber :Int,
    )
