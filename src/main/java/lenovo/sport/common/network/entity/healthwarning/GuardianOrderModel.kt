package lenovo.sport.common.network.entity.healthwarning

/**
 * The server's answer to creating a guardian-service order (GuardService.createOrderSync): the
 * order number and the payment's signed parameters, in the form of the app's other orders.
 */
data class GuardianOrderModel(
    val orderNo: String,
    val paySign: String,
    val payType: Int
)
