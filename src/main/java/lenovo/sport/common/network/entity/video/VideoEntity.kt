package lenovo.sport.common.network.entity.video

/**
 * A recommended short video; sceneId, expIds and traceId come with the recommendation and go
 * back with each action reported for it (BiMgr).
 */
data class VideoEntity(
    var itemId: String = "",
    var categoryTitle: String = "",
    var sceneId: String? = null,
    var expIds: String? = null,
    var traceId: String? = null
)
