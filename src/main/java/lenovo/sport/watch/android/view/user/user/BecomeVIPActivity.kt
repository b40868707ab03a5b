/*
 * Shows the user's membership state and lets them pick a membership plan and pay for it, or redeem
 * a membership code. initData fires three view-model requests whose results come back through the
 * observers in addObserve. User info is saved to UserDao and redrawn by showVip, the plan list
 * fills mAdapter, and the interest list fills a second grid. The plan selected in mAdapter drives
 * setTipText, which builds the clickable agreement text, and startPay, which picks the payment
 * route. Payment goes to the pay service, and its result only shows a toast and redraws.
 */
package lenovo.sport.watch.android.view.user.user

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View

import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts

import com.blankj.utilcode.util.DebouncingUtils

import kotlin.Pair

import lenovo.sport.common.base.BaseActivity
import lenovo.sport.common.log.LogUtils
import lenovo.sport.common.network.entity.device.DialModel
import lenovo.sport.common.network.host.H5Host
import lenovo.sport.common.storage.UserDao
import lenovo.sport.common.utils.DateUtil
import lenovo.sport.common.utils.ToastUtils
import lenovo.sport.common.work.IntegralTaskBiz
import lenovo.sport.commonui.dialog.PayTypeDialog
import lenovo.sport.commonui.utils.ImageUtil
import lenovo.sport.commponent.Navigator
import lenovo.sport.commponent.ServiceManager
import lenovo.sport.commponent.module.bi.PageEventConstants
import lenovo.sport.commponent.module.bi.PageEventManager
import lenovo.sport.commponent.module.h5.H5Config
import lenovo.sport.commponent.module.pay.PayResultEnum
import lenovo.sport.commponent.module.pay.PayWayEnum
import lenovo.sport.feature.health.adapter.VipPriceAdapter
import lenovo.sport.feature.health.adapter.VipPrivilegeAdapter
import lenovo.sport.feature.user.adapter.MembershipInterestsAdapter
import lenovo.sport.feature.user.exchangeCode.DialExchangeActivity
import lenovo.sport.feature.user.mall.PointsMallActivity
import lenovo.sport.watch.android.R
import lenovo.sport.watch.android.databinding.ActivityBecomevipBinding

class BecomeVIPActivity : BaseActivity<BecomeVipViewModel, ActivityBecomevipBinding>() {
    /**
     * Plan list adapter; it holds the current selection, which startPay and the item click
     * listener read back through getSelect.
     */
    private val mAdapter = VipPriceAdapter()
    /**
     * Registered as a property initializer so it exists before the activity is started, as the
     * Activity Result API requires; the membership-code button launches through it.
     */
    private val launch = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        LogUtils.i(TAG, "registerForActivityResult code: $result.resultCode")
        // Only RESULT_OK refreshes: the request updates UserDao later through the observer, while
        // showVip redraws at once from what is cached now.
        if (result.resultCode == RESULT_OK) {
            mViewModel.getMembersUserInfo()
            showVip()
        }
    }

    override fun initViews(savedInstanceState: Bundle?) {
        IntegralTaskBiz.integralTaskDone(5)
        initListener()
        showVip()
        mBinding.recyclerView.adapter = mAdapter
        // A click recomputes the agreement text: types 4, 5 and 6 add the renewal link and show
        // llRenewTip, and any other type shows only the member agreement. A null selection leaves
        // the text as it was.
        mAdapter.setOnItemClickListener { adapter, _, position ->
            mAdapter.setSelect(position)
            val select = mAdapter.getSelect()
            if (null != select) {
                if (select.momberType == 4 || select.momberType == 5 || select.momberType == 6) {
                    setTipText(true)
                } else {
                    setTipText(false)
                }
            }

        }
        val list = arrayListOf(
            Pair(R.drawable.shape_bg_becomevip_1, getString(R.string.tip_21_0522_10)),
            Pair(R.drawable.shape_bg_becomevip_2, getString(R.string.tip_21_0522_11)),
            Pair(R.drawable.shape_bg_becomevip_3, getString(R.string.tip_21_0522_12)),
            Pair(R.drawable.shape_bg_becomevip_4, getString(R.string.tip_21_0522_13)),
            Pair(R.drawable.shape_bg_becomevip_5, getString(R.string.tip_21_0522_14)),
            Pair(R.drawable.shape_bg_becomevip_7, getString(R.string.tip_21_0723_01)),
            Pair(R.drawable.shape_bg_becomevip_8, getString(R.string.course_tip_100)),
            Pair(R.drawable.shape_bg_becomevip_9, getString(R.string.menu_wallpaper_title)),
            Pair(R.drawable.shape_bg_becomevip_10, getString(R.string.personal_ring)),

            Pair(R.drawable.shape_bg_becomevip_6, getString(R.string.tip_21_0522_15)),
        )
        val adapter = VipPrivilegeAdapter(list)
        mBinding.gridView.adapter = adapter
        // Every tile opens the same vipInfoUrl page; position and view are ignored.
        adapter.setOnItemClickListener { adapter, view, position ->
            ServiceManager.getH5Service().open(
                context, H5Config.Builder().setTitle(getString(R.string.tip_21_0522_07))
                    .setUrl(H5Host.vipInfoUrl).build()
            )
        }
        // ivSelected acts as a checkbox through its selected state; tvPay's listener refuses to
        // pay until it is selected.
        mBinding.ivSelected.setOnClickListener {
            mBinding.ivSelected.isSelected = !it.isSelected
        }
        mBinding.ivRenew.setOnClickListener {
            ServiceManager.getH5Service().open(
                context, H5Config.Builder().setTitle("服务说明")
                    .setUrl(H5Host.vipRenewUrl).build()
            )
        }
    }

    /**
     * These requests are not chained; each result arrives on its own through its observer in
     * addObserve, so they may complete in any order.
     */
    override fun initData() {
        mViewModel.getMembersUserInfo()
        mViewModel.getMembersKindList()
        mViewModel.getMemberInterestList()
        mBinding.llMembershipInterests.visibility = View.VISIBLE
        mBinding.tvClickMore.text = getString(R.string.target_learn_more) + " >"
    }

    override fun addObserve() {
        // Saving before showVip matters because showVip reads only from UserDao, not from
        // userModel.
        mViewModel.membersUserInfoData.observe(this) { userModel ->
            UserDao.saveUserByVip(userModel)
            showVip()
        }
        mViewModel.membersKindListData.observe(this) { categories ->
            mAdapter.setList(categories)
            // The initial tip state follows only the first plan, and here only type 4 selects
            // renewal, while a click checks 4, 5 and 6. An empty list gives null, which selects
            // the non-renewal text.
            if (categories.firstOrNull()?.momberType == 4) {
                setTipText(true)
            } else {
                setTipText(false)
            }
        }
        // Delivers the URL requested by the member-agreement span in setTipText, so the page opens
        // only after that view-model request completes.
        mViewModel.memberAgreementData.observe(this) { url ->
            ServiceManager.getH5Service().open(
                context, H5Config.Builder().setTitle(getString(R.string.tip_21_0522_09))
                    .setUrl(url).build()
            )
        }
        // A new adapter is built on every emission, replacing the grid's previous contents.
        mViewModel.memberInterestListResult.observe(this) {
            val adapter = MembershipInterestsAdapter(it)
            mBinding.gridViewTwo.adapter = adapter
            adapter.setOnItemClickListener { adapter, view, position ->

            }
        }
    }


    /**
     * onPageStart here and onPageEnd in onPause bracket each visible interval of PAGE_MINE_VIP.
     */
    override fun onResume() {
        super.onResume()
        PageEventManager.get().onPageStart(PageEventConstants.PAGE_MINE_VIP)
    }

    override fun onPause() {
        super.onPause()
        PageEventManager.get().onPageEnd(PageEventConstants.PAGE_MINE_VIP)
    }

    private fun initListener() {
        mBinding.topBar.setCallBack {
            finish()
        }
        mBinding.tvPay.setOnClickListener {
            // isValid returns false for repeated taps within its debounce window, so a double tap
            // cannot start two payment flows.
            if (!DebouncingUtils.isValid(mBinding.tvPay)) {
                return@setOnClickListener
            }
            if (!mBinding.ivSelected.isSelected) {
                ToastUtils.showToast(getString(R.string.privacy_check_tip))
                return@setOnClickListener
            }
            PageEventManager.get().onEventMessage(PageEventConstants.EVENT_DEVICE_VIP_PAY)
            startPay()
        }
        // Passes exchange_type 2 and launches through the launcher, so a RESULT_OK return
        // refreshes the membership display.
        mBinding.tvUseMembershipCode.setOnClickListener {
            val intent = Intent(this, DialExchangeActivity::class.java);
            intent.putExtra("exchange_type", 2)
            launch.launch(intent)
        }
        mBinding.tvClickMore.setOnClickListener {
            Navigator.start(context, PointsMallActivity::class.java)
        }
    }

    /**
     * With no selected plan nothing happens. Types 4, 5 and 6 go straight to ALI with no choice
     * offered; every other type opens PayTypeDialog, whose callbacks capture the same selection.
     */
    private fun startPay() {
        val select = mAdapter.getSelect()
        if (null != select) {
            if (select.momberType == 4 || select.momberType == 5 || select.momberType == 6) {
                newPay(select.id, select.momberType, PayWayEnum.ALI)
            } else {
                PayTypeDialog(context, null, object : PayTypeDialog.OnPayTypeDialogCallBack {
                    override fun aliPay(dismiss: DialModel?) {
                        newPay(select.id, select.momberType, PayWayEnum.ALI)
                    }

                    override fun weChatPay(dismiss: DialModel?) {
                        newPay(select.id, select.momberType, PayWayEnum.WECAHT)
                    }

                    override fun paypal(dismiss: DialModel?) {
                        newPay(select.id, select.momberType, PayWayEnum.PAYPAL)
                    }

                    override fun redemptionCode(dismiss: DialModel?) {
                    }

                }).show()
            }
        }
    }

    /**
     * Success means the callback's code equals P_SUCCESS; any other code shows the callback's msg
     * as a toast. On success only showVip runs, redrawing from UserDao without requesting member
     * info again.
     */
    private fun newPay(membersKindId: Int, membersTypeId: Int, payWayEnum: PayWayEnum) {
        ServiceManager.getPayService().vipPay(this, membersKindId, membersTypeId, payWayEnum) {
            if (it.code == PayResultEnum.P_SUCCESS.code) {
                ToastUtils.showToast(getString(R.string.tip_21_0603_liu_1))
                showVip()
            } else {
                ToastUtils.showToast(it.msg)
            }
        }
    }

    private fun showVip() {
        val user = UserDao.getUser() ?: return
        ImageUtil.load(mBinding.ivAvatar, user.avatar)
        // The icon is shown only when isVip == 1, while the text below branches on isVip == 0, so
        // any other value gets the hidden icon together with the due-date text.
        mBinding.ivVip.setImageResource(if (user.isVip == 1) R.drawable.icon_isvip_show else R.drawable.icon_isvip_hide)
        mBinding.tvName.text = user.nickname
        if (user.isVip == 0) {
            mBinding.tvTip1.text = ""
            // For a non-member, a nonzero dueTime selects tip_21_0522_17 and zero selects
            // tip_21_0522_02.
            if (user.dueTime != 0L) {
                mBinding.tvTip2.text = getString(R.string.tip_21_0522_17)
            } else {
                mBinding.tvTip2.text = getString(R.string.tip_21_0522_02)
            }
        } else {
            // dueTime is multiplied by 1000 before formatting, so it is treated as seconds; for
            // example 1700000000 becomes 1700000000000.
            mBinding.tvTip1.text = DateUtil.toString(user.dueTime * 1000, "yyyy-MM-dd")
            mBinding.tvTip2.text = getString(R.string.tip_21_0524_liu_2)
        }
    }

    /**
     * Builds the agreement line and sets llRenewTip's visibility; isRenewal adds the renewal
     * agreement as a second clickable link.
     */
    private fun setTipText(isRenewal: Boolean) {
        val stringBuilder = SpannableStringBuilder()
        val content3 = "《" + getString(R.string.tip_21_0522_09) + "》"
        val content4 = getString(R.string.vip_renewal_agreement)
        val mText =
            if (isRenewal) getString(R.string.login_protocol_tip) + content3 + getString(R.string.tip70) + content4 else getString(
                R.string.login_protocol_tip
            ) + content3
        stringBuilder.append(mText)
        stringBuilder.setSpan(
            object : ClickableSpan() {
                // A tap asks the view model for the agreement URL; the page opens later from the
                // memberAgreementData observer.
                override fun onClick(widget: View) {
                    mViewModel.getMemberAgreement()
                }

                // Overriding without calling super drops ClickableSpan's default link color and
                // underline, which is why a separate ForegroundColorSpan supplies the color.
                override fun updateDrawState(ds: TextPaint) {
                    ds.isUnderlineText = false
                }
            },
            mText.indexOf(content3),
            mText.indexOf(content3) + content3.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        stringBuilder.setSpan(
            ForegroundColorSpan(Color.parseColor("#1C80C5")),
            mText.indexOf(content3),
            mText.indexOf(content3) + content3.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        if (isRenewal) {
            stringBuilder.setSpan(
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        // The renewal agreement opens directly from the fixed vipProtocolUrl, with
                        // no request first.
                        ServiceManager.getH5Service().open(
                            context,
                            H5Config.Builder().setTitle(getString(R.string.vip_renewal_agreement))
                                .setUrl(H5Host.vipProtocolUrl).build()
                        )
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        ds.isUnderlineText = false
                    }
                },
                mText.indexOf(content4),
                mText.indexOf(content4) + content4.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            stringBuilder.setSpan(
                ForegroundColorSpan(Color.parseColor("#1C80C5")),
                mText.indexOf(content4),
                mText.indexOf(content4) + content4.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        if (isRenewal) {
            mBinding.llRenewTip.visibility = View.VISIBLE
        } else {
            mBinding.llRenewTip.visibility = View.GONE
        }

        mBinding.tvTip.setText(stringBuilder)
        // LinkMovementMethod is needed for ClickableSpan taps to reach onClick; without it the
        // links do not respond.
        mBinding.tvTip.movementMethod = LinkMovementMethod.getInstance()
        // A transparent highlight hides the background flash on a pressed link.
        mBinding.tvTip.setHighlightColor(resources.getColor(android.R.color.transparent))
    }
}
