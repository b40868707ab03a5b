/*
 * Fetches order lists and order details from several remote services and syncs payment results,
 * publishing each outcome through LiveData for observers. Each method hands a request, a success
 * block and a failure block to launchOnlyResult. The three list loaders share orderListData and
 * either replace or extend it. The three detail loaders share orderData. The sync methods show a
 * toast and, except for VIP sync, report success or failure in payResultData.
 */
package lenovo.sport.feature.user.viewmodel

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.CollectionUtils
import lenovo.sport.common.base.BaseApplication
import lenovo.sport.common.base.BaseViewModel
import lenovo.sport.common.log.LogUtils
import lenovo.sport.common.network.RetrofitManager
import lenovo.sport.common.network.entity.BasicRequest
import lenovo.sport.common.network.entity.other.MyOrderModel
import lenovo.sport.common.network.entity.ring.RingOrderModel
import lenovo.sport.common.storage.UserDao
import lenovo.sport.common.utils.SystemUtils
import lenovo.sport.common.utils.ToastUtils
import lenovo.sport.feature.user.R

class OrderViewModel : BaseViewModel() {
    /**
     * Holds the orders shown so far; every list loader writes here, so whichever loader ran last
     * decides the contents.
     */
    val orderListData = MutableLiveData<List<MyOrderModel>>()
    /**
     * Holds one order detail; ring orders are posted here too after their fields are mapped into
     * the general order fields.
     */
    val orderData = MutableLiveData<MyOrderModel>()
    /**
     * Set to true or false by the dial, menu and ring sync methods, once per finished request.
     */
    val payResultData = MutableLiveData<Boolean>()


    /**
     * A refresh replaces the list with the first page; a later page is appended to what is already
     * loaded.
     */
    fun getOrderList(isRefresh: Boolean, orderType: Int, pageNum: Int) {
        // Asks for 20 records per page and sends the time in whole seconds; for example, 5,500 ms
        // divides to 5.
        launchOnlyResult({ RetrofitManager.instance.apiUser.getUserOrderList(BasicRequest.UserOrder( orderType, SystemUtils.getLanguage().language, System.currentTimeMillis() / 1000, pageNum, 20)) },
                {
                    if (isRefresh) {
                        orderListData.postValue(it.recordList)
                    } else {
                        // Appending builds a new list rather than changing the old one: 20 loaded
                        // items plus a page of 20 gives a fresh 40-item list.
                        orderListData.postValue(orderListData.value!!.toMutableList().apply {
                            addAll(it.recordList)
                        })
                    }
                },
                {
                    LogUtils.e(TAG, "getOrderList error")
                    // On failure, a refresh or an empty list ends as an empty list, while a failed
                    // later page re-posts a copy of the loaded items, so observers still get one
                    // update per request.
                    if (isRefresh || CollectionUtils.isEmpty(orderListData.value)) {
                        orderListData.postValue(listOf())
                    } else {
                        orderListData.postValue(orderListData.value!!.toMutableList())
                    }
                })
    }

    /**
     * Uses the same locale and seconds timestamp as the list request, but for a single order id.
     */
    fun getOrderDetail(orderId: Long, orderType: Int) {
        launchOnlyResult({
            RetrofitManager.instance.apiUser.getOrderDetailsList(BasicRequest.UserOrderDetail( orderType, SystemUtils.getLanguage().language, System.currentTimeMillis() / 1000, orderId))
        }, {
            orderData.postValue(it)
        }, {
            LogUtils.e(TAG, "getOrderDetail error")
        })
    }

    //订单详情
    fun getMenuOrderDetail(orderId: Long) {
        launchOnlyResult({
            RetrofitManager.instance.apiMenuWallpaper.getOrderInfo(orderId)
        }, {
            orderData.postValue(it)
        }, {
            LogUtils.e(TAG, "getMenuOrderDetail error")
        })
    }

    /**
     * The ring response is posted to orderData, a MyOrderModel holder, so its fields are mapped
     * first.
     */
    fun getRingOrderDetail(orderId: Long) {
        launchOnlyResult({
            RetrofitManager.instance.apiPersonalRing.getRingOrderInfo(orderId)
        }, {
            covertOrder(it)
            orderData.postValue(it)
        }, {
            LogUtils.e(TAG, "getRingOrderDetail error")
        })
    }

    //获取表盘背景订单列表
    fun getMenuOrderList(isRefresh: Boolean, orderType: Int, pageNum: Int) {
        // Only pageNum reaches this request; the refresh, append and failure handling matches
        // getOrderList.
        launchOnlyResult({ RetrofitManager.instance.apiMenuWallpaper.getOrderList(pageNum) },
                {
                    if (isRefresh) {
                        orderListData.postValue(it.records)
                    } else {
                        orderListData.postValue(orderListData.value!!.toMutableList().apply {
                            addAll(it.records)
                        })
                    }
                },
                {
                    LogUtils.e(TAG, "getOrderList error")
                    if (isRefresh || CollectionUtils.isEmpty(orderListData.value)) {
                        orderListData.postValue(listOf())
                    } else {
                        orderListData.postValue(orderListData.value!!.toMutableList())
                    }
                })
    }

    //获取铃声订单列表
    fun getRingOrderList(isRefresh: Boolean, pageNum: Int) {
        launchOnlyResult({ RetrofitManager.instance.apiPersonalRing.getRingOrderList(pageNum) },
                {
                    // Each ring record is mapped in place before the list is posted, so observers
                    // see the general order fields filled in.
                    if (it.records.isNotEmpty()) {
                        it.records.forEach { model ->
                            covertOrder(model)
                        }
                    }
                    if (isRefresh) {
                        orderListData.postValue(it.records)
                    } else {
                        orderListData.postValue(orderListData.value!!.toMutableList().apply {
                            addAll(it.records)
                        })
                    }
                },
                {
                    LogUtils.e(TAG, "getMenuOrderList error")
                    if (isRefresh || CollectionUtils.isEmpty(orderListData.value)) {
                        orderListData.postValue(listOf())
                    } else {
                        orderListData.postValue(orderListData.value!!.toMutableList())
                    }
                })
    }

    /**
     * On success the returned VIP data is stored locally; on failure only a toast is shown, and
     * payResultData is left unchanged.
     */
    fun syncVipOrder(orderNo: String) {
        val map = HashMap<String, Any>().apply {
            // The time is sent in seconds as a string, together with the device language and the
            // order number.
            this["appTime"] = (System.currentTimeMillis() / 1000).toString()
            this["locale"] = SystemUtils.getLanguage().language
            this["orderNo"] = orderNo
            this["signData"] = ""
        }
        launchOnlyResult({ RetrofitManager.instance.apiUser.membersPayedSync(map) }, {
            //保存vip 信息
            UserDao.saveUserByVip(it)
            ToastUtils.showToast(BaseApplication.getContext().getString(R.string.pay_sync_success))
        }, {
            ToastUtils.showToast(BaseApplication.getContext().getString(R.string.pay_sync_failed))
        })
    }

    /**
     * Reports the outcome both as a toast and in payResultData, so a screen can react to the
     * result.
     */
    fun syncDialPay(orderNo: String) {
        launchOnlyResult({
            RetrofitManager.instance.apiWake.syncDialOrder(BasicRequest.SyncOrder(orderNo, "1"))
        }, {
            ToastUtils.showToast(BaseApplication.getContext().getString(R.string.pay_sync_success))
            payResultData.postValue(true)
        }, {
            ToastUtils.showToast(BaseApplication.getContext().getString(R.string.pay_sync_failed))
            payResultData.postValue(false)
        })
    }

    /**
     * Sends only the order number, wrapped in a one-entry map.
     */
    fun syncMenuPay(orderNo: String) {
        val map = mapOf("orderNo" to orderNo)
        launchOnlyResult({
            RetrofitManager.instance.apiMenuWallpaper.syncMenuOrder(map)
        }, {
            ToastUtils.showToast(BaseApplication.getContext().getString(R.string.pay_sync_success))
            payResultData.postValue(true)
        }, {
            ToastUtils.showToast(BaseApplication.getContext().getString(R.string.pay_sync_failed))
            payResultData.postValue(false)
        })
    }

    fun syncRingPay(orderNo: String) {
        val map = mapOf("orderNo" to orderNo)
        launchOnlyResult({
            RetrofitManager.instance.apiPersonalRing.syncRingOrder(map)
        }, {
            ToastUtils.showToast(BaseApplication.getContext().getString(R.string.pay_sync_success))
            payResultData.postValue(true)
        }, {
            ToastUtils.showToast(BaseApplication.getContext().getString(R.string.pay_sync_failed))
            payResultData.postValue(false)
        })
    }

    /**
     * Copies ring-specific fields into the general order fields. Numbers become strings, so a
     * payType of 2 becomes "2", and the record's id becomes its orderId.
     */
    private fun covertOrder(order: RingOrderModel) {
        order.orderName = order.musicName
        order.orderName = order.musicName
        order.orderPayType = order.payType.toString()
        order.androidOrderPrice = order.payPrice.toString()
        order.orderTime = order.payTime
        order.orderStatus = order.payResult.toString()
        order.orderId = order.id
    }
}
