package lenovo.sport.commponent.module.pay

// 支付方式 枚举
enum class PayWayEnum constructor(var payType: Int) {
    /**
     * payType values 1 to 4 identify the payment way as an Int.
     */
    WECAHT(1), //微信支付
    ALI(2), //支付宝
    PAYPAL(3), //PAYPAL
    STRIPE(4) //stripe
}
