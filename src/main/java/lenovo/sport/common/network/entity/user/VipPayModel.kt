package lenovo.sport.common.network.entity.user

/**
 * The server's answer to opening a membership order (UserService.openVip): the order number and
 * the payment's signed parameters, in the form of the app's other orders (RingOrder,
 * MenuWallpaperOrder).
 */
data class VipPayModel(
    val orderNo: String,
    val paySign: String,
    val payType: Int
)
