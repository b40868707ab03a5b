package lenovo.sport.common.network.entity.healthGuidelines

import java.io.Serializable

/**
 * @package：lenovo.sport.common.network.entity.healthGuidelines
 * @description：专题文章
 */
data class TopicArticleBean(
    var id: Long, //	专题id
    var name: String,//	专题名称
    var icon: String,//	专题图标
    var backgroundImg: String,//	专题背景图
    var thumbnail: String,//	专题封面图
    var description: String,//	描述
    var viewCount: Int,//	浏览量
    var articleSize: Int,//	文章数
    var articleIdList: List<Long> = emptyList(),//		文章id集合
    var articleList: List<HeadLinesBean> = emptyList()//		文章集合
) : Serializable
