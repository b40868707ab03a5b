package lenovo.sport.common.network.entity.video

/**
 * <p>
 *     描述: 上报用户行为数据</br>
 * </p>
 */
data class BiPost(val userId: String,/*用户ID*/
                  val itemId: String,
                  val action: String,/*行为类型*/
                  val actionTime: Long,/*行为时间*/
                  val actionValue: String,/*点击标签数据值*/
                  val position: String,/*点击位置*/
                  val originPosition: String,/*原始推荐位置*/
                  val sceneId: String,/*场景Id*/
                  val expIds: String,/*实验id*/
                  val traceId: String,/*请求id*/
                  val deviceId: String,/*设备Id*/
                  val latitude: String,/*纬度*/
                  val longitude: String,/*经度*/
                  val deviceModel: String="",/*设备型号*/
                  var deviceOs: String="",/*操作系统版本*/
                  val country: String="")/*地区*/
