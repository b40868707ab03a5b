/*
 * Holds one dial entry; keyword may be null, and select is the only mutable field, starting false.
 */
package lenovo.sport.common.network.entity.aigc

data class AiDialBean (
    val id : Int,
    val style : String,
    val icon : String,
    val name : String,
    val keyword : String?,
    var select : Boolean = false
)
