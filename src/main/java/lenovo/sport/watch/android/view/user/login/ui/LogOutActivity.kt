/*
 * An account-deletion screen that shows the user's phone number and guards logout behind a confirm
 * dialog. Accepting the dialog starts account verification through the view model. A user event
 * then reports the outcome: success requests the logout, and anything else shows a failure toast.
 * The logout result wipes the local database, logs the user out and relaunches the app.
 */
package lenovo.sport.watch.android.view.user.login.ui

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ToastUtils

import lenovo.sport.common.EventMgr
import lenovo.sport.common.base.BaseActivity
import lenovo.sport.common.storage.UserDao
import lenovo.sport.common.storage.model.UserModel
import lenovo.sport.common.utils.SafeUtils
import lenovo.sport.commonui.dialog.CommonCenterTipDialog
import lenovo.sport.commponent.module.temp.UserBiz
import lenovo.sport.watch.android.R
import lenovo.sport.watch.android.databinding.ActivityLogoutBinding
import lenovo.sport.watch.android.view.user.login.viewmodel.LogOutViewModel

class LogOutActivity : BaseActivity<LogOutViewModel, ActivityLogoutBinding>() {
    /**
     * The stored user is loaded lazily, on its first use in initViews, so it is read once per
     * activity instance.
     */
    private val userModel: UserModel by lazy { UserDao.getUser() }
    private var isOver: Boolean = false
    private val activityResultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) {
            val code = it.data!!.getStringExtra("code")!!
            logoutAccountSecondaryDialog(code)
        }
    }
    override fun initViews() {
        // The phone row has three outcomes: it is hidden when isOver is true, masked by
        // mosaicPhone when a phone exists, and otherwise shows other_login_tip, for example for an
        // account with an empty phone.
        val phone = userModel.phone
        if (isOver) {
            mBinding.tvPhone.visibility = View.GONE
        } else if (!TextUtils.isEmpty(phone)) {
            mBinding.tvPhone.text = SafeUtils.mosaicPhone(phone)
        } else {
            mBinding.tvPhone.text = getString(R.string.other_login_tip)
        }
        mBinding.btnLogout.setOnClickListener { logoutAccountSecondaryDialog("") }
        mBinding.topBar.setCallBack {
            finish()
        }
    }

    /**
     * A new dialog is built on each call. The red button only dismisses it, while the green one
     * starts verification and leaves the dialog open.
     */
    private fun logoutAccountSecondaryDialog(code : String) {
        val accoutDialog: CommonCenterTipDialog =
            CommonCenterTipDialog(this, getString(R.string.tip_21_0831_11), getString(R.string.tip_21_0831_12), arrayOf(getString(R.string.tip40), getString(R.string.tip_21_0520_08)))
        accoutDialog.setCallBack(object : CommonCenterTipDialog.OnCommonBottomTipDialogCallBack {
            override fun onRed() {
                accoutDialog.dismiss()
            }

            override fun onGreen() {
                verifyAccount()
            }
        })
        accoutDialog.show()
    }

    override fun addObserve() {
        // Any logout result, whatever its value, goes straight to clearing local data.
        mViewModel.logoutResult.observe(this) {
            clearData()
        }
        // 11 signals a successful account verification
        EventMgr.getUserEvent().subscribe(this) {
            if (it == 11) {
                mViewModel.logout("")
            } else {
                ToastUtils.showShort(getString(R.string.account_ver_failed))
            }
        }
    }

    internal fun verifyAccount() {
        // Verification is handed to the view model's logoff, which receives this activity, and the
        // outcome comes back later as a user event.
        mViewModel.logoff(this)
    }

    private fun clearData() {
        ToastUtils.showShort(R.string.tip_21_0901_02)
        // The database clear and UserBiz.logout run before relaunchApp(true), because that call
        // kills the process and the steps after it may never execute.
        mViewModel.clearDB()
        UserBiz.logout(false)
        AppUtils.relaunchApp(true)
        finish()
    }
}
