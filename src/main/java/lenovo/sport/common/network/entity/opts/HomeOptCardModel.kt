/*
 * Immutable card value whose equality and copy cover every constructor field, including its
 * OptsJumpModel jump target.
 */
package lenovo.sport.common.network.entity.opts

data class HomeOptCardModel(val id:Int,
                            val name:String,
                            /**	首页卡片类型*/
                            val type:Int,
                            val firmwareId:Int,
                            val img:String,
                            val jumpVo:OptsJumpModel)
