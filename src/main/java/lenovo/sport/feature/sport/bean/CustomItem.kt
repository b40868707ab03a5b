package lenovo.sport.feature.sport.bean

/**
 * Holds an image as either a URL or a resource id; imgResId 0 means no resource, and type -1 means
 * unset.
 */
data class CustomItem(
    val imgUrl:String?=null,
    val imgResId:Int=0,
    val label:String?=null,
    var type:Int=-1,
    var isCheck:Boolean=false
)
