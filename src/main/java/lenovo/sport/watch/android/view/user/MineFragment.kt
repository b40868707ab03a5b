/*
 * Builds the user's "mine" page: account header, grade progress, points, VIP privilege list, and
 * entry points to other screens and H5 pages. loadData asks MineViewModel for grade, VIP, integral
 * and annual-goal data, and the observers in addObserve render each result as it arrives. The
 * integral result is first saved to UserDao, and showUserView then reads the user back from
 * UserDao, so header and VIP views always reflect the cached user. onResume redraws the user view,
 * refreshes the score, and requests new messages at most once per 120 seconds, using a timestamp
 * in CacheManager. Scrolling stores the offset, and refreshStatusBar switches the title and status
 * bar colour from it.
 */
package lenovo.sport.watch.android.view.user

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.observe
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.SizeUtils
import lenovo.sport.common.EventMgr
import lenovo.sport.common.base.BaseFragment
import lenovo.sport.common.event.NavigationEvent
import lenovo.sport.common.event.NavigationType
import lenovo.sport.common.network.entity.user.GradeModel
import lenovo.sport.common.network.host.H5Host
import lenovo.sport.common.storage.CacheManager
import lenovo.sport.common.storage.DeviceDao
import lenovo.sport.common.storage.HealthWarningDao
import lenovo.sport.common.storage.UserDao
import lenovo.sport.common.utils.DateUtil
import lenovo.sport.common.utils.ToastUtils
import lenovo.sport.commonui.dialog.BaseCommonDialog
import lenovo.sport.commonui.dialog.LoadingDialog
import lenovo.sport.commonui.utils.ImageUtil
import lenovo.sport.commonui.utils.UIHelper
import lenovo.sport.commonui.viewHolder.HorizontalItemDecoration
import lenovo.sport.commponent.Navigator
import lenovo.sport.commponent.ServiceManager
import lenovo.sport.commponent.module.bi.PageEventConstants
import lenovo.sport.commponent.module.bi.PageEventManager
import lenovo.sport.commponent.module.h5.H5Config
import lenovo.sport.commponent.module.h5.KeepAliveUtils
import lenovo.sport.commponent.module.h5.TitleCallback
import lenovo.sport.feature.health.warning.HealthWarningServiceUnOpenActivity
import lenovo.sport.feature.user.MyDataActivity
import lenovo.sport.feature.user.QrActivity
import lenovo.sport.feature.user.UserGradeActivity
import lenovo.sport.feature.user.exchangeCode.MyAssetsActivity
import lenovo.sport.feature.user.info.UserInfoActivity
import lenovo.sport.feature.user.order.MyOrderActivity
import lenovo.sport.feature.user.ranking.RankActivity
import lenovo.sport.watch.android.R
import lenovo.sport.watch.android.databinding.FragmentMineBinding
import lenovo.sport.watch.android.view.adapter.MineVipAdapter
import lenovo.sport.watch.android.view.app.help.HelpLogCollectActivity
import lenovo.sport.watch.android.view.app.setting.AboutActivity
import lenovo.sport.watch.android.view.app.setting.SettingActivity
import lenovo.sport.watch.android.view.dialog.AppUploadDialog
import lenovo.sport.watch.android.view.user.user.AdSetActivity
import lenovo.sport.watch.android.view.user.viewmodel.MineViewModel
import lenovo.sport.watch.android.view.warning.HealthWarningServiceOpenActivity

/**
 * Fragment bound to FragmentMineBinding and driven by MineViewModel; it keeps only scroll
 * position, the privilege adapter and the no-update dialog as its own state.
 */
class MineFragment : BaseFragment<MineViewModel, FragmentMineBinding>() {

    /**
     * Filled by vipLiveData; a tap on an item is routed by that item's jumpType in vipShowJump.
     */
    private val privilegeAdapter = MineVipAdapter()

    /**
     * Last vertical offset reported by scrollView; refreshStatusBar only checks whether it is
     * zero.
     */
    private var lastScrollY = 0
    /**
     * Kept so showDialog can dismiss an earlier dialog before building a new one, and so the
     * confirm button can close the current one.
     */
    private var mNotUpdateDialog: BaseCommonDialog? = null

    override fun initData() {
        // Zeroing the stored query time makes the next onResume check see a gap far above 120
        // seconds, so it requests messages.
        CacheManager.saveLong("last_query_msg_time", 0)
    }

    override fun initViews() {
        // Gives the placeholder view the real status bar height, so the page content starts below
        // the status bar.
        UIHelper.setViewSize(
            mBinding.statusBarLayout.statusBar,
            ViewGroup.LayoutParams.MATCH_PARENT,
            UIHelper.getStatusBarHeight()
        )
        mBinding.viewVip.rvFragmentVip.layoutManager =
            LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
        // Adds 12dp spacing between items of the horizontal privilege list.
        mBinding.viewVip.rvFragmentVip.addItemDecoration(HorizontalItemDecoration(UIHelper.dp2px(12f)))
        mBinding.viewVip.rvFragmentVip.adapter = privilegeAdapter
        initHots()
        initListener()
    }

    override fun loadData() {
        mViewModel.getGradeInfo(1)
        mViewModel.getVipData()
        mViewModel.getIntegralInfo()
        mViewModel.getAnnualGoalCount()
    }

    override fun addObserve() {
        super.addObserve()
        mViewModel.gradeInfoData.observe(this) {
            showGradeModel(it)
        }
        mViewModel.scoreValue.observe(this) {
            setNewScore(it)
        }
        mViewModel.vipLiveData.observe(this) {
            privilegeAdapter.setList(it)
        }
        mViewModel.msgLiveData.observe(this) {
            mBinding.viewRedPoint.isVisible = it
        }

        // The save must come before showUserView, because showUserView reads the user from UserDao
        // rather than from this value.
        mViewModel.integralInfoLiveData.observe(this) {
            UserDao.saveUserByIntegral(it)
            showUserView()
        }

        mViewModel.upAppModelLiveData.observe(this) {
            // A null model means there is no update, so the no-update dialog is shown. Otherwise
            // AppUploadDialog is shown, and it is forced only when forced equals 1.
            if (it == null) {
                showDialog()
            } else {
                AppUploadDialog(
                    activity,
                    it.forced == 1,
                    it.apkVersionName,
                    it.updateMessage
                ).show()
            }
        }
    }


    private fun showGradeModel(gradeModel: GradeModel) {
        // The bar's max is earned plus still-needed experience, and progress is the earned part.
        // Example: experienceNum 300 and needExperience 200 give max 500 and progress 300. toInt
        // drops any fraction.
        mBinding.viewAccount.seekBar.max = (gradeModel.needExperience + gradeModel.experienceNum).toInt()
        mBinding.viewAccount.seekBar.progress = gradeModel.experienceNum.toInt()
        val earnedText = gradeModel.experienceNum.toInt().toString()
        val totalText = (gradeModel.experienceNum+gradeModel.needExperience).toInt().toString()
        // Shows the same numbers as the bar, for example "<label> 300/500" for the values above.
        val growth = "${getString(R.string.chengzhangzhi)} ${earnedText}/${totalText}"
        mBinding.viewAccount.tvGradeContent.text = growth
    }


    private fun setNewScore(it: Int) {
        mBinding.viewAccount.tvIntegral.text = it.toString()
    }

    @SuppressLint("SetTextI18n")
    private fun initListener() {
        mBinding.viewAccount.ivQrCode.setOnClickListener {
            Navigator.start(mContext, QrActivity::class.java)
        }

        mBinding.viewAccount.clGrade.setOnClickListener {
            Navigator.start(mContext, UserGradeActivity::class.java)
        }

        mBinding.viewAccount.llGrade.setOnClickListener {
            Navigator.start(mContext, UserGradeActivity::class.java)
        }

        mBinding.viewAccount.ivIcon.setOnClickListener {
            Navigator.start(mContext, UserInfoActivity::class.java)
        }

        mBinding.viewAccount.clIntegral.setOnClickListener {
            // The analytics event is sent before the integral page opens.
            PageEventManager.get().onEventMessage(PageEventConstants.WEI_LIFE_JF_01)
            Navigator.start(mContext, "/weilife/myintegral")
        }

        mBinding.viewAccount.layoutAccountInfo.setOnClickListener {
            Navigator.start(mContext, UserInfoActivity::class.java)
        }

        mBinding.viewFunction.clHealthEwa.setOnClickListener {
            // 跳转心健康
            jumpHeathEwa()
        }

        mBinding.viewFunction.clHealthReport.setOnClickListener {
            EventMgr.getNavigationEvent().post(NavigationEvent.createEvent(NavigationType.LOOK_HEALTH_REPORT))
        }

        mBinding.viewMydaya.llMyData.setOnClickListener {
            Navigator.start(mContext, MyDataActivity::class.java)
        }

        mBinding.viewMydaya.llMyRank.setOnClickListener {
            Navigator.start(mContext, RankActivity::class.java)
        }

        mBinding.viewMyInfomation.llMyOrder.setOnClickListener {
            Navigator.start(mContext, MyOrderActivity::class.java)
        }

        mBinding.viewMyInfomation.llMyAssets.setOnClickListener {
            Navigator.start(mContext, MyAssetsActivity::class.java)
        }

        mBinding.viewMyInfomation.llPersonData.setOnClickListener {
            Navigator.start(mContext, UserInfoActivity::class.java)
        }

        mBinding.viewOther.llMySetting.setOnClickListener {
            Navigator.start(mContext, SettingActivity::class.java)
        }

        mBinding.viewMyInfomation.llHelpCs.setOnClickListener {
            // Opens the help page in the H5 container with a title image. The expand callback does
            // nothing, and the menu callback opens the "/appPage/help" route.
            ServiceManager.getH5Service()
                .open(
                    mContext, H5Config.Builder()
                        .setTitle(mContext.getString(R.string.help_bangzhuyufankui))
                        .setUrl(H5Host.helpUrl)
                        .setTitleImg(R.drawable.icon_help_cs)
                        .setTitleCallback(object : TitleCallback {
                            override fun onClickExpand(context: Context, view: View) {
                            }

                            override fun onClickMenu(context: Context, view: View) {
                                Navigator.start(
                                    context,
                                    "/appPage/help"
                                )
                            }
                        })
                        .build()
                )
        }
        mBinding.viewMyInfomation.llMySuggest.setOnClickListener {

            // The log collection screen opens only when a device is connected and
            // DeviceDao.isSupport(123) is true. In every other case the plain help route opens.
            if (ServiceManager.getDeviceService().isConnected && DeviceDao.isSupport(123)) {
                Navigator.start(mContext, HelpLogCollectActivity::class.java)
            } else {
                Navigator.start(mContext, "/appPage/help")
            }
        }

        mBinding.viewOther.llMyAbout.setOnClickListener {
            Navigator.start(mContext, AboutActivity::class.java)
        }
        mBinding.viewOther.llAdSet.setOnClickListener {
            Navigator.start(mContext, AdSetActivity::class.java)
        }
        mBinding.viewVip.tbOpenVip.setOnClickListener {
            PageEventManager.get().onEventMessage(PageEventConstants.EVENT_MINE_VIP)
            Navigator.start(mContext, "/appPage/vip")
        }
        mBinding.viewPermission.clSportPermission.setOnClickListener {
            KeepAliveUtils.jumpSportPage(mContext)
        }

        mBinding.ivMineNewCenter.setOnClickListener {
            // Hides the red point at once, before the message center opens. msgLiveData can show
            // it again after a later message query.
            mBinding.viewRedPoint.visibility = View.GONE
            Navigator.start(mContext, MessageCenterActivity::class.java)
            PageEventManager.get().onEventMessage(PageEventConstants.MSG_CENTER_01)
        }

        privilegeAdapter.setOnItemClickListener { _, _, position ->
            vipShowJump(position)
        }

        // Every scroll event updates lastScrollY and then redraws the title and status bar
        // colours.
        mBinding.scrollView.setOnScrollChangeListener(View.OnScrollChangeListener { _, _, scrollY, _, _ ->
            lastScrollY = scrollY
            refreshStatusBar()
        })

        mBinding.tvVersionCheck.setOnClickListener {
            mViewModel.checkApk()
        }
    }

    /**
     * At offset zero, the title bar and status bar are transparent. At any other offset both use
     * color_f6f6f6, so the header stays readable over scrolled content.
     */
    fun refreshStatusBar() {
        if (lastScrollY == 0) {
            mBinding.clTitle.setBackgroundColor(
                ContextCompat.getColor(
                    mContext,
                    R.color.transp
                )
            )
            com.blankj.utilcode.util.BarUtils.setStatusBarColor(
                requireActivity().window,
                ContextCompat.getColor(mContext, R.color.transp)
            )
        } else {
            mBinding.clTitle.setBackgroundColor(
                ContextCompat.getColor(
                    mContext,
                    R.color.color_f6f6f6
                )
            )
            com.blankj.utilcode.util.BarUtils.setStatusBarColor(
                requireActivity().window,
                ContextCompat.getColor(mContext, R.color.color_f6f6f6)
            )
        }
    }

    private fun showUserView() {
        // Called from a LiveData observer and from onResume; it returns early if the fragment is
        // not attached, because getString and the image load need a host activity.
        if (activity == null || !isAdded) {
            return
        }
        // With no cached user, nothing in the header or VIP area is changed.
        val user = UserDao.getUser() ?: return
        ImageUtil.load(activity, user.avatar, mBinding.viewAccount.ivIcon)
        mBinding.viewAccount.userName.text = user.nickname
        // Non-VIP branch. A positive dueTime selects the member_end description and the
        // tip_21_0524_liu_3 button label. A dueTime of zero or below selects open_member and
        // mine_equity.
        if (user.isVip != 1) {
            mBinding.viewVip.ivIconVip.setImageResource(R.mipmap.ic_vip_icon_normal)
            mBinding.viewAccount.ivIsVip.setImageResource(R.mipmap.ic_member_d)
            mBinding.viewVip.tvVipTitle.text = getString(R.string.member)
            if (user.dueTime > 0) {
                mBinding.viewVip.tvVipDesc.text = getString(R.string.member_end)
                mBinding.viewVip.tbOpenVip.text =
                    getString(R.string.tip_21_0524_liu_3)
            } else {
                mBinding.viewVip.tvVipDesc.text = getString(R.string.open_member)
                mBinding.viewVip.tbOpenVip.text =
                    getString(R.string.mine_equity)
            }
        } else {
            mBinding.viewVip.ivIconVip.setImageResource(R.mipmap.ic_vip_icon_select)
            mBinding.viewAccount.ivIsVip.setImageResource(R.mipmap.ic_member_s)
            // dueTime is in seconds; multiplying by 1000 gives the milliseconds the formatter
            // takes.
            val time = DateUtil.toString(user.dueTime * 1000, "yyyy-MM-dd")
            val text = getString(R.string.membership_vaild, time)
            val ss = SpannableStringBuilder(text)
            // Both spans cover the last time.length characters of text. Example: a 20-character
            // text with a 10-character date styles indices 10 to 20, which is the date when the
            // string resource ends with it.
            ss.setSpan(
                AbsoluteSizeSpan(SizeUtils.dp2px(12f)),
                text.length - time.length, text.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            ss.setSpan(
                StyleSpan(Typeface.NORMAL),
                text.length - time.length,
                text.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            mBinding.viewVip.tvVipDesc.text = ss

            mBinding.viewVip.ivIconVip.setImageResource(R.mipmap.ic_vip_icon_select)
            // Both values are in seconds, and 7 * 86400 is 604800 seconds, or seven days. With
            // more than seven days left, the button shows tip_21_0524_liu_3. With seven days or
            // less, including an expired date, it shows mine_equity.
            if (user.dueTime - System.currentTimeMillis() / 1000 > 7 * 86400) {
                mBinding.viewVip.tbOpenVip.text =
                    getString(R.string.tip_21_0524_liu_3)
            } else {
                mBinding.viewVip.tbOpenVip.text =
                    getString(R.string.mine_equity)
            }
        }

        // The level is shown with an "lv" prefix, so levelNum 5 shows "lv5".
        mBinding.viewAccount.tvGrade.text = "lv${user.levelNum}"
    }

    /**
     * Wires the hot-entry cards. The plan and fitness cards post navigation events instead of
     * starting screens directly, while health management opens a route.
     */
    private fun initHots() {
        mBinding.viewHots.clHealthMgr.setOnClickListener {
            Navigator.start(mContext, "/appPage/transferHealthManagerSys")
        }

        mBinding.viewHots.clPlan.setOnClickListener {
            EventMgr.getNavigationEvent().post(NavigationEvent.createEvent(NavigationType.GO_COURSE_PLAN))
        }

        mBinding.viewHots.clFit.setOnClickListener {
            EventMgr.getNavigationEvent().post(NavigationEvent.createEvent(NavigationType.GO_KEEP))
        }
    }

    private fun requestNewMsg() {
        // The message query is keyed on the user's createTime; with no cached user, no request is
        // made.
        val user = UserDao.getUser() ?: return
        mViewModel.requestMessageData(user.createTime)
    }

    /**
     * Pairs page-start and page-end analytics with showing and hiding the fragment. onResume also
     * sends a page start.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) {
            PageEventManager.get().onPageEnd(PageEventConstants.PAGE_MINE)
        } else {
            PageEventManager.get().onPageStart(PageEventConstants.PAGE_MINE)
        }
    }

    override fun onResume() {
        super.onResume()
        showUserView()
        val time = System.currentTimeMillis() / 1000
        val lastQueryTime = CacheManager.getLong("last_query_msg_time")
        // Throttles the message query. Example: last query at 1000 and now 1100 gives 100, so
        // nothing is sent; at 1121 the gap is 121, so it queries and saves 1121. The time is saved
        // only when a query is sent, so the 120-second window starts from the last real request.
        if (time - lastQueryTime > 120) {
            requestNewMsg()
            CacheManager.saveLong("last_query_msg_time", time)
        }
        PageEventManager.get().onPageStart(PageEventConstants.PAGE_MINE)
        // Asks for the score on every resume; the result reaches setNewScore through the
        // scoreValue observer.
        mViewModel.getScore()
    }

    private fun vipShowJump(position: Int) {
        // Maps jumpType to a target. 1 opens the VIP info H5 page, 0 the points mall, 2 the dial
        // market, 3 the health warning flow, and 4 the integral page. Any other value does
        // nothing.
        when (privilegeAdapter.getItem(position).jumpType) {
            1 -> {
                //超会中心
                ServiceManager.getH5Service()
                    .open(
                        mContext, H5Config.Builder().setTitle(
                            getString(R.string.tip_21_0522_07)
                        )
                            .setUrl(H5Host.vipInfoUrl)
                            .build()
                    )
            }

            0 -> {
                //积分商城
                ServiceManager.getH5Service().open(
                    mContext,
                    H5Config.Builder().setUrl(H5Host.getPointMallUrl()).build()
                )
            }

            2 -> {
                // The dial market opens only with a connected device; otherwise a toast is shown
                // and nothing opens.
                if (!ServiceManager.getDeviceService().isConnected) {
                    ToastUtils.showToast(getString(R.string.tip_21_0204_01))
                } else {
                    Navigator.start(mContext, "/devicePage/dialMarket")
                }
            }

            3 -> {
                jumpHeathEwa()
            }

            4 -> {
                Navigator.start(mContext, "/weilife/myintegral")
            }
        }
    }

    private fun jumpHeathEwa() {
        val openType = HealthWarningDao.openState()
        // An open state of 0 picks the not-yet-opened service screen, and any other value picks
        // the opened one. The state itself is also passed on as "openType".
        val toPage = if (openType == 0) {
            HealthWarningServiceUnOpenActivity::class.java
        } else HealthWarningServiceOpenActivity::class.java
        val bundle = Bundle()
        bundle.putInt("openType", openType)
        Navigator.start(mContext, toPage, bundle)
    }


    override fun showLoading() {
        super.showLoading()
        // Shows the shared loading dialog on top of whatever the base class does.
        LoadingDialog.showLoading(mContext)
    }

    override fun dismissLoading() {
        super.dismissLoading()
        // Closes the shared loading dialog after the base class handling.
        LoadingDialog.dismissLoading()
    }

    private fun showDialog() {
        // Dismisses any earlier no-update dialog first, so repeated version checks do not stack
        // dialogs.
        mNotUpdateDialog?.dismiss()
        // The dialog sits at the bottom, cannot be dismissed by touching outside, hides its bottom
        // layout, and closes only through the confirm button handler.
        mNotUpdateDialog = BaseCommonDialog.Builder(requireActivity())
            .addContentViewRoot(R.layout.dialog_not_update)
            .setTitle(mContext.getString(R.string.login_bind_phone_tips))
            .setTextContentTitle(
                R.id.dialog_common_content,
                mContext.getString(R.string.app_no_updates)
            )
            .setGravity(Gravity.BOTTOM)
            .setCancelTouchOut(false)
            .setBottomLayoutVisible(View.GONE)
            .addViewOnclick(R.id.dialog_confirm_btn) {
                mNotUpdateDialog?.dismiss()
            }.builder()
        mNotUpdateDialog?.show()
    }

}
