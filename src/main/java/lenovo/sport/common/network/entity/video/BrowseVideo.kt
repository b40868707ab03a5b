package lenovo.sport.common.network.entity.video

/**
 * <p>
 *     描述: 视频浏览请求数据</br>
 * </p>
 */
class BrowseVideo (var userId:String?,
                   var categoryId:String?,
                   var browseStopTime:Int = 0,
                   var expIds:String?,
                   var traceId:String?,
                   var sceneId:String?,
                   var itemId:String?)
