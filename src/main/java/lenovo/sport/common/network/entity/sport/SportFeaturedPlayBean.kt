/*
 * One page of featured playlist details, with paging numbers and a total count.
 */
package lenovo.sport.common.network.entity.sport

data class SportFeaturedPlayBean (
    var pageNum:Int = 0,
    var pageSize:Int = 0,
    var total:Int = 0,
    var data:List<SportPlaylistDetailsBean> = listOf()
)
