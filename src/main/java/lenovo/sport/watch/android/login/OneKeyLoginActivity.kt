/*
 * Runs the one-key phone login screen, which also serves for phone binding when isBindPhone is
 * set. initViews first checks a stored one-key count and may redirect; otherwise it registers
 * loginListener with the view model, builds the auth page config around a verify helper wired to
 * tokenListener, and requests a token. The token goes to the repository for login or binding, and
 * repository callbacks come back through loginListener. isBindPhone is the shared mode flag, and
 * each change of it re-runs refreshViewQueryToken; isCheck, set by the privacy checkbox, gates the
 * alternative login buttons.
 */
package lenovo.sport.watch.android.login

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.PhoneUtils
import com.umeng.umverify.UMVerifyHelper
import com.umeng.umverify.listener.UMTokenResultListener
import org.json.JSONObject

import lenovo.sport.common.base.BaseActivity
import lenovo.sport.common.log.LogUtils
import lenovo.sport.common.storage.UserDao
import lenovo.sport.common.utils.ToastUtils
import lenovo.sport.commonui.dialog.LoadingDialog
import lenovo.sport.commponent.Navigator
import lenovo.sport.commponent.ServiceManager
import lenovo.sport.commponent.module.bi.PageEventConstants
import lenovo.sport.commponent.module.bi.PageEventManager
import lenovo.sport.commponent.module.h5.H5Config
import lenovo.sport.watch.android.R
import lenovo.sport.watch.android.databinding.ActivityOneKeyBinding
import lenovo.sport.watch.android.view.user.login.LoginEnum
import lenovo.sport.watch.android.view.user.login.LoginListener
import lenovo.sport.watch.android.view.user.login.OneKeyLoginCountUtils
import lenovo.sport.watch.android.view.user.login.UserBindUtils
import lenovo.sport.watch.android.view.user.login.dialog.CheckPhoneDialog
import lenovo.sport.watch.android.view.user.login.ui.BindPhoneActivity
import lenovo.sport.watch.android.view.user.login.uverify.QQLoginActivity
import lenovo.sport.watch.android.view.user.login.viewmodel.LoginViewModel

class OneKeyLoginActivity : BaseActivity<LoginViewModel, ActivityOneKeyBinding>() {
    /**
     * Stays null when initViews redirects on the count check, so every ?. call on it, including in
     * onDestroy, then does nothing.
     */
    private var mUIConfig: CustomViewConfig? = null
    /**
     * Mirrors the privacy checkbox through onPrivacyCheck; false blocks WeChat, QQ and order-phone
     * binding with a toast.
     */
    private var isCheck = false
    /**
     * Read from the intent (default false), set true after a login that has no bound phone, and
     * reset to false when binding is cancelled.
     */
    private var isBindPhone = false

    override fun initData() {
        super.initData()
        isBindPhone = intent.getBooleanExtra("isBindPhone", false)
    }

    override fun initViews() {
        // With a stored count of 4 the one-key page loads; at 5 or more it never requests a token.
        val count = OneKeyLoginCountUtils.getCount()
        LogUtils.i(tag, "initViews count: $count isBindPhone: $isBindPhone")
        // Too many one-key logins: fall back to binding or the regular login page
        if (count >= 5) {
            if (isBindPhone) {
                toBindActivity()
            } else {
                ToastUtils.showToast(getString(R.string.one_key_login_times_tip))
                toLoginActivity()
            }
            return
        }
        // Registered before the helper exists so repository callbacks have a receiver; onDestroy
        // removes it again.
        mViewModel.initOneKey(this, loginListener)
        // Creating the helper with tokenListener routes every token result to that listener.
        mUIConfig = CustomViewConfig(this, UMVerifyHelper.getInstance(this, tokenListener))
        mUIConfig?.setPrivacyListener(uiListener)
        refreshViewQueryToken()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Reuses the running instance: the mode is re-read and a fresh token requested, but the
        // count check in initViews is not repeated.
        this.isBindPhone = intent.getBooleanExtra("isBindPhone", false)
        refreshViewQueryToken()
    }

    override fun onResume() {
        super.onResume()
        PageEventManager.get().onPageStart(PageEventConstants.PAGE_ONE_KEY_LOGIN)
    }

    override fun onPause() {
        super.onPause()
        PageEventManager.get().onPageEnd(PageEventConstants.PAGE_ONE_KEY_LOGIN)
    }

    override fun onDestroy() {
        mUIConfig?.release()
        mViewModel.removeListener(loginListener)
        super.onDestroy()
    }

    private fun refreshViewQueryToken() {
        // The page is configured and the view model told the mode before the token request, so the
        // answer is handled in the matching mode; 5000 is the timeout passed to the helper.
        mUIConfig?.configAuthPage(isBindPhone)
        mViewModel.setBindModel(isBindPhone)
        mUIConfig?.mAuthHelper?.getLoginToken(this, 5000)
    }

    // The operator's answer: a token logs in, or binds the phone in bind mode; no token fails the one-key way.
    private val tokenListener = object : UMTokenResultListener {
        override fun onTokenSuccess(result: String) {
            // optString yields an empty string when the key is missing, and then no repository
            // call is made.
            val token = JSONObject(result).optString("token")
            if (token.isEmpty()) return
            if (isBindPhone) mViewModel.loginRepository.getPlatformBindPhoneResult(token) else mViewModel.loginRepository.getResultWithToken(token)
        }

        override fun onTokenFailed(result: String) {
            val ret = JSONObject(result)
            // Missing code or msg arrive as empty strings; the failure is reported as ONE_KEY
            // through the repository's listener.
            mViewModel.loginRepository.loginListener.onLoginFail(ret.optString("code"), ret.optString("msg"), LoginEnum.ONE_KEY)
        }
    }

    private fun toBindActivity() {
        // The title extra tells the bind page which heading to show.
        val bundle = Bundle().apply { putString("title", getString(R.string.bind_phone)) }
        Navigator.start(context, BindPhoneActivity::class.java, bundle)
        // Finishing removes this screen, so back does not return to it.
        finish()
    }

    private fun toLoginActivity() {
        Navigator.start(context, "/appPage/login")
        finish()
    }

    private var loginListener = object : LoginListener() {
        override fun onLoginStart(le: LoginEnum) {
            PageEventManager.get().onEventMessage(PageEventConstants.EVENT_ONE_KEY_LOGIN_LOGIN)
            LoadingDialog.showLoading(context, getString(R.string.tip_0911_1))
        }

        override fun onLoginSuccess(le: LoginEnum) {
            LogUtils.i(tag, "onLoginSuccess")
            LoadingDialog.dismissLoading()
            if (le == LoginEnum.ONE_KEY) {
                // Only one-key successes raise the counter, which initViews compares with 5.
                OneKeyLoginCountUtils.addCount()
            }
            val bind = UserDao.getBind()
            // An empty bind value means the account has no phone yet, so the same screen switches
            // to bind mode and asks for a new token.
            if (TextUtils.isEmpty(bind)) {
                isBindPhone = true
                refreshViewQueryToken()
            } else {
                UserBindUtils.bindSuccessJump(this@OneKeyLoginActivity)
            }
        }

        override fun onLoginCancel(le: LoginEnum) {
            LoadingDialog.dismissLoading()
            // Cancels from other login types only close the loading dialog.
            if (le == LoginEnum.ONE_KEY) {
                if (isBindPhone) {
                    // Cancelling the bind drops the user that just logged in and returns the page
                    // to plain login mode; cancelling plain login exits the app.
                    UserDao.removeUser()
                    isBindPhone = false
                    refreshViewQueryToken()
                } else {
                    AppUtils.exitApp()
                }
            }
        }

        override fun onLoginFail(errCode: String?, errMsg: String?, le: LoginEnum) {
            LoadingDialog.dismissLoading()
            LogUtils.e(tag, "onLoginFail:$errCode:$errMsg")
            // In bind mode a failure moves to the bind page; otherwise the regular login page
            // opens.
            if (isBindPhone) {
                toBindActivity()
            } else {
                val errTip: String = getString(R.string.one_key_login_err_tip)
                val s = PhoneUtils.getSimOperatorByMnc()
                TextUtils.isEmpty(s)
                toLoginActivity()
            }
        }

        override fun onBindFail(errCode: Int, errMsg: String?) {
            LogUtils.e("BindPhone", "onBindFail:$errCode:$errMsg")

            LoadingDialog.dismissLoading()
            // A code of -1 or an empty message counts as a plain failure; any other case shows the
            // check dialog, where the empty check makes errMsg!! non-null.
            if (errCode == -1 || TextUtils.isEmpty(errMsg)) {
                ToastUtils.showToast(context.getString(R.string.login_bind_tip_fail))
                toLoginActivity()
                return
            }
            CheckPhoneDialog(context, errCode, errMsg!!, this@OneKeyLoginActivity).show()
        }

        override fun onBindSuccess() {
            ToastUtils.showToast(getString(R.string.login_bind_tip_success))
            UserBindUtils.bindSuccessJump(this@OneKeyLoginActivity)
            // Closes this screen after the jump started by bindSuccessJump.
            finish()
        }
    }
    private val uiListener = object : CustomViewConfig.UiListener {
        override fun onPhoneClick() {
            toLoginActivity()
        }


        override fun onPrivacyCheck(check: Boolean) {
            isCheck = check
        }

        override fun onWeChatClick() {
            PageEventManager.get().onEventMessage(PageEventConstants.EVENT_ONE_KEY_LOGIN_WECHAT)
            if (!isCheck) {
                ToastUtils.showToast(getString(R.string.privacy_check_tip))
                return
            }
            // WeChat login reports through the same loginListener, so its success also runs the
            // bind check.
            mViewModel.login(LoginEnum.WECHAT, this@OneKeyLoginActivity, null, null, loginListener)
        }

        override fun onQqClick() {
            PageEventManager.get().onEventMessage(PageEventConstants.EVENT_ONE_KEY_LOGIN_QQ)
            if (!isCheck) {
                ToastUtils.showToast(getString(R.string.privacy_check_tip))
                return
            }
            // QQ login runs in its own activity, and this screen closes.
            startActivity(Intent(this@OneKeyLoginActivity,QQLoginActivity::class.java))
            finish()
        }


        override fun onBtnClick() {
            if (!isCheck) {
                ToastUtils.showToast(getString(R.string.privacy_check_tip))
                return
            }
        }

        override fun onPrivacyClick(url: String) {
            // The privacy link opens in the H5 service with the given URL.
            ServiceManager.getH5Service().open(this@OneKeyLoginActivity.context, H5Config.Builder().setUrl(url).build())
        }

        override fun onBindOrderPhone() {
            if (!isCheck) {
                ToastUtils.showToast(getString(R.string.privacy_check_tip))
                return
            }
            // Passing the privacy check moves to the manual bind page and closes this screen.
            toBindActivity()
        }
    }
}
