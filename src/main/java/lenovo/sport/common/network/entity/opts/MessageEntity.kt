/*
 * Immutable message value that carries its creation time as a string and an OptsJumpModel jump
 * target.
 */
package lenovo.sport.common.network.entity.opts

data class MessageEntity(val id:String,
                         val name:String,
                         val introduce:String,
                         val img:String,
                         val createTime:String,
                         val jumpVo:OptsJumpModel)
