/*
 * Describes one app listing, with its package, file location, size, preview images and version.
 */
package lenovo.sport.common.network.entity.device

data class AppMarketEntity (
    val id: Long,
    val name: String,
    val packageName : String,
    val typeId : Int,
    val type : String,
    val icon: String,
    val fileUrl : String,
    val fileSize : Long,
    val viewImageList : List<String>,
    val summary : String,
    val description : String,
    val virtualNum:Int,
    val version:String
){
    /**
     * Declared in the body, so it is left out of equals, hashCode, toString and copy; starts at
     * -1.
     */
    var isInstall = -1
}
