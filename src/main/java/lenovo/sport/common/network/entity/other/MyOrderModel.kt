/*
 * An open class of mutable properties that subclasses may extend; status and pay type are nullable
 * strings, so compare them as text.
 */
package lenovo.sport.common.network.entity.other

/**
 * An order of the user as the order list and detail show it. orderStatus "1" is paid;
 * orderPayType "1".."4" names the payment method; orderTime is in seconds.
 */
open class MyOrderModel {
    var orderId: Long = 0
    var orderNo: String = ""
    var orderName: String = ""
    var orderStatus: String? = null
    var orderPayType: String? = null
    var androidOrderPrice: String = ""
    var orderTime: Long = 0
}
