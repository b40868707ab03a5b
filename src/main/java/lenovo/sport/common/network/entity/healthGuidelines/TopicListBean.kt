/*
 * Serializable record of one topic with its article list.
 */
package lenovo.sport.common.network.entity.healthGuidelines

import java.io.Serializable

/**
 * articleList defaults to an empty list when left out.
 */
data class TopicListBean(
    var id: Long,
    var name: String,
    var icon: String,
    var backgroundImg: String,
    var thumbnail: String,
    var description: String,
    var articleList: List<HeadLinesBean> = emptyList()
) : Serializable
