/*
 * Shows the details of one order and lets the user re-sync an unpaid order. initData reads orderId
 * and orderType from the intent, loadData picks the detail request by type, and the orderData
 * observer fills the views and stores orderNo. Tapping tvSync sends orderNo to a sync call chosen
 * by type. When payResultData fires, the detail is loaded again so the status refreshes.
 */
package lenovo.sport.feature.user.order

import android.text.TextUtils
import android.view.View

import lenovo.sport.common.base.BaseActivity
import lenovo.sport.common.network.entity.other.MyOrderModel
import lenovo.sport.common.utils.DateUtil
import lenovo.sport.common.utils.StringUtils
import lenovo.sport.commonui.MyTitleBar
import lenovo.sport.commponent.Navigator
import lenovo.sport.feature.user.R
import lenovo.sport.feature.user.databinding.ActivityOrderdetailsBinding
import lenovo.sport.feature.user.viewmodel.OrderViewModel

class OrderDetailsActivity : BaseActivity<OrderViewModel, ActivityOrderdetailsBinding>() {

    private var orderId: Long = 0
    private var orderType = 0
    private var orderNo : String = ""

    override fun initData() {
        // Missing extras default to 0, which loadData sends to the general getOrderDetail branch
        // and sync sends to syncDialPay.
        orderId = intent.getLongExtra("orderId", 0)
        orderType = intent.getIntExtra("orderType", 0)
    }

    override fun initViews() {
            mBinding.mTopBar.setMenuText(StringUtils.getString(R.string.tip_21_0630_liu_2))
            mBinding.mTopBar.isShowMenu(true)
            mBinding.mTopBar.setCallBack(object : MyTitleBar.OnTopBarCallBack {
                override fun onClickBack() {
                    finish()
                }

                override fun onClickMenu() {
                    Navigator.start(context, "/appPage/help")
                }
            })
        
        mBinding.tvSync.setOnClickListener {
            sync()
        }

    }

    override fun loadData() {
        super.loadData()
        when(orderType){
            4 -> {
                mViewModel.getMenuOrderDetail(orderId)
            }
            5 -> {
                mViewModel.getRingOrderDetail(orderId)
            }
            else -> {
                mViewModel.getOrderDetail(orderId,orderType)
            }
        }
    }

    override fun addObserve() {
        super.addObserve()
        mViewModel.orderData.observe(this) { info->
            showOrderInfo(info)
        }

        mViewModel.payResultData.observe(this) {
            // Reloading after a pay result lets showOrderInfo hide tvSync once the status comes
            // back as "1".
            loadData()
        }


    }

    private fun showOrderInfo(orderModel: MyOrderModel) {
        // sync reads orderNo, so it always carries the number from the most recent detail shown.
        orderNo = orderModel.orderNo
        mBinding.tvOrderItem.text = orderModel.orderName
        // Only status "1" hides the sync button; any other status, or an empty one, shows the
        // button with the second label.
        if (!TextUtils.isEmpty(orderModel.orderStatus) && orderModel.orderStatus == "1") {
            mBinding.tvStatus.text = StringUtils.getString(R.string.tip_21_0519_28)
            mBinding.tvSync.visibility = View.GONE
        } else {
            mBinding.tvStatus.text = StringUtils.getString(R.string.tip_21_0630_liu_1)
            mBinding.tvSync.visibility = View.VISIBLE
        }
        mBinding.tvAmount.text = String.format("\uffe5 %s", orderModel.androidOrderPrice)
        mBinding.tvOrderNum.text = orderModel.orderNo
        mBinding.tvDate.text = DateUtil.toString(orderModel.orderTime * 1000, "yyyy-MM-dd HH:mm:ss")
        val type = orderModel.orderPayType
        if (type != null) {
            // Pay types "1" to "4" map to labels; any other value, or null, leaves tvMethod as it
            // was.
            when (type) {
                "1" -> mBinding.tvMethod.text = StringUtils.getString(R.string.tip_21_0628_03)
                "2" -> mBinding.tvMethod.text = StringUtils.getString(R.string.tip_21_0628_04)
                "3" -> mBinding.tvMethod.text = StringUtils.getString(R.string.tip_21_0628_05)
                "4" -> mBinding.tvMethod.text = StringUtils.getString(R.string.tip_21_0628_06)
            }
        }
    }

    private fun sync() {

        // Unlike loadData, type 1 has its own branch here; types 2 and 3 and any others fall
        // through to syncDialPay.
        when (orderType) {
            1 -> {
                mViewModel.syncVipOrder(orderNo)
            }
            4 -> {
                mViewModel.syncMenuPay(orderNo)
            }
            5 -> {
                mViewModel.syncRingPay(orderNo)
            }
            else -> {
                mViewModel.syncDialPay(orderNo)
            }
        }
    }

}
