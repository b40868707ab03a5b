package lenovo.sport.feature.sport.bean

/**
 * Holds an image as either a URL or a resource id; imgId 0 means no resource, and type -1 means
 * unset.
 */
data class CustomItem(
    val coverUrl:String?=null,
    val imgId:Int=0,
    val name:String?=null,
    var type:Int=-1,
    var check:Boolean=false
)
