/*
 * Carries an order number, a payment signature and an integer payment type together.
 */
package lenovo.sport.common.network.entity.menubg

data class MenuWallpaperOrder(
    val orderNo: String,
    val paySign: String,
    val payType: Int
)
