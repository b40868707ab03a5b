/*
 * Shows the signed-in user's profile tab: avatar and nickname (or a login prompt), the daily goal
 * figures, and rows that open info, help, feedback, settings, update check and about screens. The
 * header is redrawn from UserDao on initViews, on every onResume and on user event codes 6 and 10.
 * The goal figures are also redrawn on the common COMMON_TARGET event. Most row clicks first call
 * mViewModel.hasUser and stop when it returns false. The update row calls checkAppUpdate, whose
 * result arrives on appUpdateLiveData and opens either AppUploadDialog or the "no updates" dialog.
 */
package lenovo.sport.watch.android.view.user

import android.view.Gravity
import android.view.View
import android.view.ViewGroup

import com.google.gson.Gson

import lenovo.sport.common.EventMgr
import lenovo.sport.common.base.BaseFragment
import lenovo.sport.common.log.LogUtils
import lenovo.sport.common.network.host.H5Host
import lenovo.sport.common.storage.DeviceDao
import lenovo.sport.common.storage.UserDao
import lenovo.sport.commonui.dialog.BaseCommonDialog
import lenovo.sport.commonui.dialog.Loading2Dialog
import lenovo.sport.commonui.utils.ImageUtil
import lenovo.sport.commonui.utils.UIHelper
import lenovo.sport.commponent.Navigator
import lenovo.sport.commponent.ServiceManager
import lenovo.sport.commponent.module.h5.H5Config
import lenovo.sport.commponent.module.h5.api.KeepAliveJsApi
import lenovo.sport.feature.health.rainbow.RainbowSettingActivity
import lenovo.sport.feature.user.info.UserInfoActivity
import lenovo.sport.watch.android.R
import lenovo.sport.watch.android.databinding.FragmentMeBinding
import lenovo.sport.watch.android.view.app.help.HelpLogCollectActivity
import lenovo.sport.watch.android.view.app.setting.AboutActivity
import lenovo.sport.watch.android.view.app.setting.SettingActivity
import lenovo.sport.watch.android.view.dialog.AppUploadDialog
import lenovo.sport.watch.android.view.user.viewmodel.LenovoViewModel

class MeFragment : BaseFragment<LenovoViewModel, FragmentMeBinding>() {
    /**
     * Holds the "no updates" dialog so a previous one can be dismissed before a new one replaces
     * it, and so its confirm button can close it.
     */
    private var mNotUpdateDialog: BaseCommonDialog? = null

    override fun initViews() {
        super.initViews()
        // Sizes the status bar placeholder to full width and the device's status bar height.
        UIHelper.setViewSize(mBinding.statusBarLayout.statusBar, ViewGroup.LayoutParams.MATCH_PARENT, UIHelper.getStatusBarHeight())
        // The header is filled before any click listeners are attached.
        checkLoginState()
        initListener()
    }

    /**
     * Fills the avatar and nickname from the stored user, or shows the login text and default
     * avatar when there is none.
     */
    private fun checkLoginState() {
        UserDao.getUser()?.let {
            LogUtils.i(TAG, "--> ${Gson().toJson(it)}")
            // Image loads run only while the fragment is attached to its activity; the nickname
            // text is set either way.
            if (isAdded) {
                ImageUtil.loadImage(mBinding.ivIcon, it.avatar)
            }
            mBinding.tvNickname.text = it.nickname
            // Goal figures are refreshed only for a signed-in user; with no user they keep
            // whatever text they last had.
            initEveryDayTarget()
        } ?: let {
            mBinding.tvNickname.text = getString(R.string.login_now)
            if (isAdded) {
                ImageUtil.loadHead(mBinding.ivIcon, R.drawable.image_default_avatar)
            }
        }
    }

    override fun addObserve() {
        super.addObserve()
        // Code 6 redraws only the header; code 10 also redraws the goal figures; any other code is
        // ignored.
        EventMgr.getUserEvent().subscribe(this) {
            when (it) {
                6 -> {
                    checkLoginState()
                }
                10 -> {
                    checkLoginState()
                    initEveryDayTarget()
                }
            }
        }

        EventMgr.getCommonEvent().subscribe(this) {
            when (it) {
                EventMgr.COMMON_TARGET -> {
                    initEveryDayTarget()
                }
            }
        }

        // A non-null update result opens AppUploadDialog; a null result means no update and opens
        // the "no updates" dialog instead.
        mViewModel.appUpdateLiveData.observe(this) {
            it?.let {
                val dialog = AppUploadDialog(
                    activity,
                    it.forced == 1,
                    it.apkVersionName,
                    it.updateMessage
                )
                dialog.show()
            } ?: let {
                showDialog()
            }
        }

    }

    override fun onResume() {
        super.onResume()
        // Re-reads the stored user on every resume, so the header matches what UserDao holds at
        // that moment.
        checkLoginState()
    }

    /**
     * Copies the four goal values to their text views as plain numbers, e.g. goalNum 8000 shows
     * "8000"; nothing changes when there is no user.
     */
    private fun initEveryDayTarget() {
        UserDao.getUser()?.let {
            mBinding.tvMeStep.text = it.goalNum.toString()
            mBinding.tvMeKcal.text = it.goalActiveKcal.toString()
            mBinding.tvMeMin.text = it.goalExerciseTime.toString()
            mBinding.tvMeTimes.text = UserDao.getUser().goalExerciseCount.toString()
        }
    }

    /**
     * The nickname, the avatar and the personal data row all lead to goUserInfo, which applies the
     * same hasUser check as the other rows.
     */
    private fun initListener() {
        mBinding.clTarget.setOnClickListener {
            if (!mViewModel.hasUser(mContext)) return@setOnClickListener
            Navigator.start(mContext, RainbowSettingActivity::class.java)
        }
        mBinding.tvNickname.setOnClickListener {
            goUserInfo()
        }
        mBinding.ivIcon.setOnClickListener {
            goUserInfo()
        }
        mBinding.viewMyInfomation.llPersonData.setOnClickListener {
            goUserInfo()
        }
        mBinding.viewMyInfomation.llHelpCs.setOnClickListener {
            if (!mViewModel.hasUser(mContext)) return@setOnClickListener
            // 跳转至帮助中心
            ServiceManager.getH5Service().open(
                mContext, H5Config.Builder()
                    .setTitle(getString(R.string.tip_21_0118_03))
                    .setUrl(H5Host.helpUrl)
                    .addApi(KeepAliveJsApi())
                    .build()
            )
        }
        mBinding.viewMyInfomation.llMySuggest.setOnClickListener {
            if (!mViewModel.hasUser(mContext)) return@setOnClickListener
            // 跳转至意见反馈
            if (ServiceManager.getDeviceService().isConnected && DeviceDao.isSupport(123)) {
                Navigator.start(mContext, HelpLogCollectActivity::class.java)
            } else {
                Navigator.start(
                    mContext,
                    "/appPage/help"
                )
            }

        }
        mBinding.viewOther.llMySetting.setOnClickListener {
            if (!mViewModel.hasUser(mContext)) return@setOnClickListener
            Navigator.start(mContext, SettingActivity::class.java)
        }

        // The update row is made visible every time listeners are set up.
        mBinding.viewOther.llMeUpdate.visibility = View.VISIBLE
        mBinding.viewOther.llMeUpdate.setOnClickListener {
            if (!mViewModel.hasUser(mContext)) return@setOnClickListener
            mViewModel.checkAppUpdate()
        }

        mBinding.viewOther.llMyAbout.setOnClickListener {
            if (!mViewModel.hasUser(mContext)) return@setOnClickListener
            Navigator.start(mContext, AboutActivity::class.java)
        }
    }

    override fun showLoading() {
        super.showLoading()
        // Adds the shared Loading2Dialog on top of the base class behaviour.
        Loading2Dialog.showLoading(mContext)
    }

    override fun dismissLoading() {
        super.dismissLoading()
        Loading2Dialog.dismissLoading()
    }

    private fun showDialog() {
        // Closes any dialog still open from an earlier check, so only one is shown at a time.
        mNotUpdateDialog?.dismiss()
        // Bottom-aligned, not closed by touching outside, with the bottom button bar hidden; only
        // the confirm button closes it. requireActivity throws if the fragment is detached.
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
            }
            .builder()
        mNotUpdateDialog?.show()
    }

    private fun goUserInfo() {
        // Stops here when hasUser returns false, so UserInfoActivity never opens.
        if (!mViewModel.hasUser(mContext)) return
        Navigator.start(mContext, UserInfoActivity::class.java)
    }

}
