/*
 * Runs one flow for five kinds of purchase. Each public pay method supplies an order step, which
 * asks the server for an order number and WeChat sign parameters, and a sync step, which asks the
 * server to confirm that order number. pay runs the order step on the IO pool, builds a WeChat
 * PayReq from the sign JSON on the main thread, parks a handler in currentCallBack and sends the
 * request. That handler later runs confirm, which calls the sync step and reports through report.
 * Every ending reaches the caller as a result built from PayResultEnum, except a non-success
 * WeChat answer, which is passed through unchanged.
 */
package lenovo.sport.commponent.module.pay

import android.app.Activity
import android.content.Context
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import lenovo.sport.common.log.LogUtils
import lenovo.sport.common.network.BaseResult
import lenovo.sport.common.network.RetrofitManager
import lenovo.sport.common.network.entity.BasicRequest
import lenovo.sport.common.storage.UserDao
import lenovo.sport.common.storage.model.UserModel
import lenovo.sport.common.utils.SystemUtils
import lenovo.sport.commponent.api.PayService
import org.json.JSONObject

/**
 * The payment provider (/pay/api). Each pay call makes its order through the app's server, hands
 * the order's signed WeChat payment to the WeChat app, and when WeChat answers (WXPayEntryActivity
 * hands the answer to the current callback) has the server confirm the order before the caller
 * hears that it is paid. An order that fails, a payment way the app has no SDK for, a missing
 * WeChat app, a cancelled payment or an order the server doesn't confirm reach the caller as not
 * paid. Callers hear the outcome on the main thread.
 */
class PayServiceImpl : PayService {

    private val TAG = "PayServiceImpl"

    /**
     * IO pool for the network calls; SupervisorJob keeps one failed payment from cancelling the
     * others.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * The handler for the payment now waiting in WeChat. Each payment handed to WeChat overwrites
     * it, and it clears itself on its first answer, so a repeated answer finds null.
     */
    private var currentCallBack: ((BaseResult<String>) -> Unit)? = null

    override fun init(context: Context?) {
    }

    /**
     * Lets outside code install a handler; pay replaces it whenever it hands a payment to WeChat.
     */
    override fun setCurrentCallBack(payCallback: (BaseResult<String>) -> Unit) {
        currentCallBack = payCallback
    }

    override fun getCurrentCallBack(): ((BaseResult<String>) -> Unit)? = currentCallBack

    override fun vipPay(
        activity: Activity,
        membersKindId: Int,
        membersTypeId: Int,
        payWayEnum: PayWayEnum,
        callback: (BaseResult<String>) -> Unit
    ) {
        // Unlike the other orders, this one sends appTime in seconds, the client type, the locale
        // and the uid, with payType as text.
        pay(activity, payWayEnum, callback, {
            val map = mapOf(
                "appTime" to System.currentTimeMillis() / 1000,
                "clientType" to 2,
                "locale" to SystemUtils.getLanguage().language,
                "membersKindId" to membersKindId,
                "membersTypeId" to membersTypeId,
                "payType" to payWayEnum.payType.toString(),
                "userId" to UserDao.getUid()
            )
            RetrofitManager.instance.apiUser.openVip(map).let { Order(it, it.data?.orderNo, it.data?.paySign) }
        }, { orderNo ->
            RetrofitManager.instance.apiUser.membersPayedSync(syncMap(orderNo)).also {
                if (it.isSuccess()) UserDao.saveUserByVip(it.data)
            }
        })
    }

    override fun guardPay(
        activity: Activity,
        guardProductId: String,
        payWayEnum: PayWayEnum,
        callback: (BaseResult<String>) -> Unit
    ) {
        pay(activity, payWayEnum, callback, {
            val map = mapOf("productId" to guardProductId, "payType" to payWayEnum.payType)
            RetrofitManager.instance.apiGuard.createOrderSync(map).let { Order(it, it.data?.orderNo, it.data?.paySign) }
        }, { orderNo -> RetrofitManager.instance.apiGuard.guardPayCallSync(syncMap(orderNo)) })
    }

    override fun menuPay(
        activity: Activity,
        menuId: Long,
        equipmentId: Long,
        payWayEnum: PayWayEnum,
        callback: (BaseResult<String>) -> Unit
    ) {
        pay(activity, payWayEnum, callback, {
            val map = mapOf("menuId" to menuId, "equipmentId" to equipmentId, "payType" to payWayEnum.payType)
            RetrofitManager.instance.apiMenuWallpaper.createOrder(map).let { Order(it, it.data?.orderNo, it.data?.paySign) }
        }, { orderNo -> RetrofitManager.instance.apiMenuWallpaper.syncMenuOrder(mapOf("orderNo" to orderNo)) })
    }

    override fun ringPay(
        activity: Activity,
        musicId: Long,
        payWayEnum: PayWayEnum,
        callback: (BaseResult<String>) -> Unit
    ) {
        pay(activity, payWayEnum, callback, {
            val map = mapOf("musicId" to musicId, "payType" to payWayEnum.payType)
            RetrofitManager.instance.apiPersonalRing.synPurchaseRing(map).let { Order(it, it.data?.orderNo, it.data?.paySign) }
        }, { orderNo -> RetrofitManager.instance.apiPersonalRing.syncRingOrder(mapOf("orderNo" to orderNo)) })
    }

    override fun dialPay(
        activity: Activity,
        dialId: Int,
        payWayEnum: PayWayEnum,
        callback: (BaseResult<String>) -> Unit
    ) {
        pay(activity, payWayEnum, callback, {
            // The dial's WeChat order answers the signed parameters alone, with the order number
            // among them.
            val result = RetrofitManager.instance.apiWake.weChatAppPaySync(dialId)
            // A missing or non-JSON body leaves the order number null, which pay then reports as
            // an order failure.
            val orderNo = runCatching { JSONObject(result.data).optString("orderNo") }.getOrNull()
            // The whole body serves as the sign JSON that pay reads the WeChat fields from.
            Order(result, orderNo, result.data)
        }, { orderNo -> RetrofitManager.instance.apiWake.syncDialOrder(BasicRequest.SyncOrder(orderNo, "1")) })
    }

    /**
     * result decides success, and pay goes on only when orderNo and paySign are both non-empty.
     */
    private class Order(val result: BaseResult<*>, val orderNo: String?, val paySign: String?)

    /**
     * Confirmation body for VIP and guard orders, with appTime as the current seconds in text.
     */
    private fun syncMap(orderNo: String): Map<String, Any> = mapOf(
        "appTime" to (System.currentTimeMillis() / 1000).toString(),
        "locale" to SystemUtils.getLanguage().language,
        "orderNo" to orderNo,
        "signData" to ""
    )

    private fun pay(
        activity: Activity,
        payWayEnum: PayWayEnum,
        callback: (BaseResult<String>) -> Unit,
        order: suspend () -> Order,
        sync: suspend (String) -> BaseResult<*>
    ) {
        scope.launch {
            // Only WeChat's SDK is in the app; the other ways can't be paid here.
            if (payWayEnum != PayWayEnum.WECAHT) {
                report(callback, PayResultEnum.P_FAIL)
                return@launch
            }
            // An exception from the order step is logged and treated like a failed order.
            val made = runCatching { order() }.onFailure { LogUtils.e(TAG, "order failed: ${it.message}") }.getOrNull()
            val orderNo = made?.orderNo
            // Example: a success result with an empty paySign still ends here, because no WeChat
            // request can be built from it.
            if (made == null || !made.result.isSuccess() || orderNo.isNullOrEmpty() || made.paySign.isNullOrEmpty()) {
                report(callback, PayResultEnum.P_FAIL_GENERATE_ORDERS)
                return@launch
            }
            // The request is built and sent on the main thread; the IO coroutine only waits for
            // this block to end.
            withContext(Dispatchers.Main) {
                // Missing keys become empty strings through optString, so a partial sign JSON
                // still builds a request, which WeChat may then refuse.
                val sign = JSONObject(made.paySign)
                val req = PayReq().apply {
                    appId = sign.optString("appid")
                    partnerId = sign.optString("partnerid")
                    prepayId = sign.optString("prepayid")
                    packageValue = sign.optString("package")
                    nonceStr = sign.optString("noncestr")
                    timeStamp = sign.optString("timestamp")
                    this.sign = sign.optString("sign")
                }
                val api = WXAPIFactory.createWXAPI(activity, req.appId)
                // Checked before the handler is parked, so a missing WeChat app leaves no handler
                // behind.
                if (!api.isWXAppInstalled) {
                    report(callback, PayResultEnum.P_FAIL)
                    return@withContext
                }
                // Set before sendReq so that an answer arriving at once finds it. It clears itself
                // first, so a second answer can't confirm twice.
                currentCallBack = { answer ->
                    currentCallBack = null
                    if (answer.isSuccess()) confirm(orderNo, sync, callback) else callback(answer)
                }
                api.registerApp(req.appId)
                // When WeChat doesn't take the request, no answer will come, so the handler is
                // removed and the caller hears failure at once.
                if (!api.sendReq(req)) {
                    currentCallBack = null
                    report(callback, PayResultEnum.P_FAIL)
                }
            }
        }
    }

    /** WeChat's success is only the app's view; the order is paid once the server confirms it. */
    private fun confirm(orderNo: String, sync: suspend (String) -> BaseResult<*>, callback: (BaseResult<String>) -> Unit) {
        // Runs the sync step on the IO pool, apart from the thread that delivered WeChat's answer.
        scope.launch {
            // A thrown sync call counts the same as a failed one, as P_FAIL_SYNC_ORDERS.
            val synced = runCatching { sync(orderNo) }.getOrNull()
            report(callback, if (synced != null && synced.isSuccess()) PayResultEnum.P_SUCCESS else PayResultEnum.P_FAIL_SYNC_ORDERS)
        }
    }

    private suspend fun report(callback: (BaseResult<String>) -> Unit, result: PayResultEnum) {
        // Each result built here carries the enum's message and code with empty data, and reaches
        // the callback on the main thread.
        withContext(Dispatchers.Main) {
            callback(BaseResult(result.errMsg, result.code, ""))
        }
    }
}
