/*
 * Shows the membership price options, the selected price and the agreement links, then takes the
 * user through payment. initData asks the view model for the price list. The observer in
 * addObserve installs a fresh VipPriceAdapter for each list and redraws the price and agreement
 * text. The join button needs the checkbox ticked and a selected item. Member types 4, 5 and 6 pay
 * straight through Alipay; other types first pick a pay way in a dialog. Every success path,
 * whether a payment or a code redemption that returns RESULT_OK, goes through callBack.
 */
package lenovo.sport.feature.health.fatigue

import android.app.Activity
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.core.widget.NestedScrollView
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.SpanUtils
import lenovo.sport.common.base.BaseActivity
import lenovo.sport.common.base.BaseDialogFragment
import lenovo.sport.common.log.LogUtils
import lenovo.sport.common.network.entity.user.VipPriceModel
import lenovo.sport.common.network.host.H5Host
import lenovo.sport.common.utils.ToastUtils
import lenovo.sport.commponent.Navigator
import lenovo.sport.commponent.ServiceManager
import lenovo.sport.commponent.module.h5.H5Config
import lenovo.sport.commponent.module.pay.PayWayEnum
import lenovo.sport.feature.health.R
import lenovo.sport.feature.health.adapter.VipPriceAdapter
import lenovo.sport.feature.health.databinding.ActivityJoinVipBinding
import lenovo.sport.feature.health.fatigue.viewModel.JoinVipViewModel
import kotlin.math.min

class JoinVipActivity : BaseActivity<JoinVipViewModel, ActivityJoinVipBinding>() {
    /**
     * Read lazily from the "from" extra, defaulting to 0; 0 picks fatigue_tip_02 and
     * ic_breath_train_vip in initViews, and any other value picks the alternate title and image.
     */
    private val from by lazy {
        intent?.getIntExtra("from",0) ?: 0
    }

    /**
     * Registered as a field initializer because registerForActivityResult must be called before
     * the activity reaches STARTED; an OK result closes the screen with OK.
     */
    private val activityResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()){
        if (it.resultCode == Activity.RESULT_OK){
            //兑换成功之后直接结束界面
            callBack()
        }
    }

    /**
     * 不使用新版本 registerForActivityResult startActivityForResult注册回调
     */
    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        LogUtils.i(TAG, "onActivityResult = $resultCode ; $requestCode")
        // Request code 1 is the code the membership-code entry passes to Navigator.start in
        // initViews; results with any other code are only logged.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                1 -> {
                    //兑换成功之后直接结束界面
                    callBack()
                }
            }
        }
    }

    override fun initViews() {
        mBinding.tvTitle.text = getString(if(from == 0) R.string.fatigue_tip_02 else R.string.fatigue_tip_31)
        mBinding.imageView.setImageResource(if(from == 0) R.drawable.ic_breath_train_vip else R.drawable.ic_breath_music_vip)
        mBinding.btnBack.setOnClickListener { finish() }
        // Debounced so quick repeated taps cannot start several payments at once.
        ClickUtils.applySingleDebouncing(mBinding.btnJoin) {
            if(!mBinding.checkBox.isChecked){
                ToastUtils.showToast(getString(R.string.privacy_check_tip))
                return@applySingleDebouncing
            }
            // The adapter is the one installed by the price list observer in addObserve.
            val adapter = mBinding.recyclerView.adapter as VipPriceAdapter
            // With no selected price, the tap does nothing.
            val select = adapter.getSelect() ?: return@applySingleDebouncing
            refreshPriceView()
            //类型4、5、6直接使用支付宝支付,其他类型弹出支付方式选择
            if(select.momberType == 4 || select.momberType == 5 || select.momberType == 6){
                startPay(select,PayWayEnum.ALI)
            }else{
                // The dialog hands back the chosen PayWayEnum as the data of its confirm callback.
                DialogBotPayWaySelect().apply {
                    setListener(object : BaseDialogFragment.OnDialogListener {
                        override fun onConfirmClickListener(data: Any?) {
                            this@JoinVipActivity.startPay(select,data as PayWayEnum)
                        }
                    })
                }.show(supportFragmentManager, "pay_way")
            }
        }

        mBinding.tvUseMembershipCode.setOnClickListener {
            // exchange_type 2 with request code 1, so a successful redemption arrives in
            // onActivityResult and finishes this screen.
            Navigator.start(getContext(),"/userPage/dialExchange", bundleOf(Pair("exchange_type",2)),1)
        }
        mBinding.nestedScrollView.setOnScrollChangeListener(object : NestedScrollView.OnScrollChangeListener {
            // lastScrollY remembers the previous offset, and h is the 170dp fade range in pixels.
            private var lastScrollY = 0
            private val h = SizeUtils.dp2px(170F)

            override fun onScrollChange(
                v: NestedScrollView,
                scrollX: Int,
                scrollY: Int,
                oldScrollX: Int,
                oldScrollY: Int
            ) {
                // The bar is only updated while the previous offset was inside the fade range. For
                // example, with h = 510px, scrollY 255 gives f = 0.5, alpha 0.5 and a white
                // background. scrollY 51 gives f = 0.1, alpha 0.1 and a transparent background.
                // scrollY 0 gives f = 0, which is forced to a fully opaque bar.
                if(lastScrollY < h) {
                    val minScrollY = min(h, scrollY)
                    val i = minScrollY.coerceAtMost(h)
                    val f: Float = i * 1.0f / h
                    mBinding.titleBar.alpha = if (f == 0.0f) 1f else f
                    mBinding.titleBar.setBackgroundColor(getColor(if (f > 0.2) R.color.white else R.color.transp))
                }
                lastScrollY = scrollY
            }
        })
    }

    /**
     * Shared exit for payment and redemption success: sets RESULT_OK so the caller can tell the
     * user joined, then finishes.
     */
    private fun callBack(){
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun initData() {
        mViewModel.getMembersKindList()
    }

    override fun addObserve() {
        // Each emission replaces the adapter, so any earlier selection is replaced by the new
        // adapter's default selection.
        mViewModel.membersKindListData.observe(this){
            mBinding.recyclerView.adapter = VipPriceAdapter().apply {
                setList(it)
                setOnItemClickListener { _, _, position ->
                    setSelect(position)
                    refreshPriceView()
                    setProtocolTipView()
                }
            }
            refreshPriceView()
            setProtocolTipView()
        }
        // Receives the agreement URL that getMemberAgreement loads after the agreement link is
        // tapped, and opens it in the H5 page.
        mViewModel.memberAgreementData.observe(this){
            ServiceManager.getH5Service().open(getContext(), H5Config.Builder()
                    .setTitle(this@JoinVipActivity.getString(R.string.tip_21_0522_09))
                    .setUrl(it).build())
        }
    }

    /**
     * 刷新价格显示
     */
    private fun refreshPriceView(){
        val adapter = mBinding.recyclerView.adapter as VipPriceAdapter
        val select = adapter.getSelect() ?: return
        // The price shown is androidPriceCn with a yuan sign; nothing is shown until an item is
        // selected.
        mBinding.tvUnit.text = "￥"
        mBinding.tvPrice.text = select.androidPriceCn.toString()
    }

    /**
     * 刷新协议提示
     */
    private fun setProtocolTipView(){
        val adapter = mBinding.recyclerView.adapter as VipPriceAdapter
        val select = adapter.getSelect() ?: return
        // Types 4, 5 and 6, the same set that pays directly through Alipay, also show the renewal
        // agreement link.
        val showCyQsTag = (select.momberType == 4 || select.momberType == 5 || select.momberType == 6)
        val docTitle = "《${getString(R.string.tip_21_0522_09)}》"
        val cyQsTitle = getString(R.string.vip_renewal_agreement)
        // The built text is the black tip, then a clickable agreement title that fetches its URL
        // through the view model. For renewal types it continues with a connector and a second
        // link to H5Host.vipProtocolUrl. create() writes the result into tvProtocol.
        SpanUtils.with(mBinding.tvProtocol).append(getString(R.string.login_protocol_tip))
            .setForegroundColor(getColor(R.color.black))
            .append(docTitle)
            .setClickSpan(getColor(R.color.color_FE6D2E), false) {
                mViewModel.getMemberAgreement()
            }.apply {
                if(showCyQsTag){
                    append(getString(R.string.tip70))
                        .setForegroundColor(getColor(R.color.black))
                        .append(cyQsTitle)
                        .setClickSpan(getColor(R.color.color_FE6D2E), false) {
                            ServiceManager.getH5Service().open(getContext(), H5Config.Builder()
                                .setTitle(cyQsTitle)
                                .setUrl(H5Host.vipProtocolUrl).build())
                        }
                }
            }.create()
    }

    /**
     * Pays for the selected item by id and member type with the chosen pay way; a failure toasts
     * the result message, and success closes the screen with OK.
     */
    private fun startPay(bean: VipPriceModel, payWayEnum: PayWayEnum){
        ServiceManager.getPayService()
            .vipPay(this@JoinVipActivity ,bean.id,bean.momberType, payWayEnum) {
                if (!it.isSuccess()) {
                    ToastUtils.showToast(it.msg)
                } else {
                    callBack()
                }
            }
    }

}
