/*
 * Maps payment outcomes to a numeric code and a Chinese message. Codes -201 to -205 and 200 are
 * the app's own results, Alipay callback statuses sit in the 5000–9000 range, and 301 marks a
 * pending PayPal result.
 */
package lenovo.sport.commponent.module.pay

// 支付方结果枚举
enum class PayResultEnum constructor(val code: Int, val errMsg: String) {

    //===================支付方结果===============================
    P_SUCCESS(200, "支付成功"),  //支付成功

    P_FAIL(-201, "支付失败"),  //支付失败
    P_CANCEL(-202, "支付取消"),  //支付取消

    P_FAIL_GENERATE_ORDERS(-203, "创建订单后台接口异常"),  //支付失败
    P_FAIL_SYNC_ORDERS(-204, "同步订单后台接口异常"),  //支付失败
    P_FAIL_UNKNOWN_MISTAKE(-205, "未知错误"),  //支付失败
    //===================支付方结果===============================

    // 支付宝支付-回调结果
    P_ALI_SUCCESS(9000, "阿里支付-支付成功"),
    /**
     * 8000 is not a final success; the result is still being confirmed.
     */
    P_ALI_VERIFY(8000, "阿里支付-支付结果确认中"),
    P_ALI_CANCEL(6001, "阿里支付-用户取消"),
    P_ALI_NET_ERROR(6002, "阿里支付-网络异常"),
    P_ALI_REPEAT(5000, "阿里支付-重复请求"),

    // PayPal
    P_PAYPAL_VERIFY(301, "PayPal支付-支付结果确认中"),

}
