package lenovo.sport.common.network.entity.video

/**
 * <p>
 *     描述: 发布者信息/简介</br>
 * </p>
 */
data class PusherInfo(val id:Int,
                      val nickname:String,
                      val avatar:String,
                      val introduction:String)
