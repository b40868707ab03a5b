/*
 * initViews starts the QQ login at once through LoginViewModel, passing two empty strings. QQ's
 * answer comes back through onActivityResult, which hands it to the repository's uiListener. The
 * repository then reports to loginListener: success continues with the bind-success jump, while
 * failure or cancel opens the one-key page by its route and finishes. The listener is removed in
 * onDestroy, so no result reaches this activity after it is destroyed.
 */
package lenovo.sport.watch.android.view.user.login.uverify

import android.content.Intent
import com.tencent.tauth.Tencent
import lenovo.sport.common.base.BaseActivity
import com.blankj.utilcode.util.ToastUtils
import lenovo.sport.commponent.Navigator
import lenovo.sport.watch.android.R
import lenovo.sport.watch.android.databinding.ActivityQqLoginBinding
import lenovo.sport.watch.android.view.user.login.LoginEnum
import lenovo.sport.watch.android.view.user.login.LoginListener
import lenovo.sport.watch.android.view.user.login.UserBindUtils
import lenovo.sport.watch.android.view.user.login.viewmodel.LoginViewModel

/**
 * Hosts the QQ sign-in that the one-key login page hands over to: starts it on opening, passes the
 * QQ app's answer back to the login repository, then continues like every other login, or returns
 * to the one-key login page, which closed itself, when QQ fails or is cancelled.
 */
class QQLoginActivity : BaseActivity<LoginViewModel, ActivityQqLoginBinding>() {

    private val loginListener = object : LoginListener() {
        override fun onLoginSuccess(loginEnum: LoginEnum) {
            UserBindUtils.bindSuccessJump(this@QQLoginActivity)
        }

        override fun onLoginFail(code: String?, msg: String?, loginEnum: LoginEnum?) {
            // msg may be null, since the fail callback's message is nullable.
            ToastUtils.showShort(msg)
            backToOneKeyLogin()
        }

        override fun onLoginCancel(loginEnum: LoginEnum?) {
            // A cancel carries no message, so a string resource is shown instead.
            ToastUtils.showShort(getString(R.string.tip34))
            backToOneKeyLogin()
        }
    }

    override fun initViews() {
        mViewModel.login(LoginEnum.QQ, this, "", "", loginListener)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 11101 is the QQ SDK's login request code; its answer reaches the repository's listener.
        if (requestCode == 11101) {
            Tencent.onActivityResultData(requestCode, resultCode, data, mViewModel.loginRepository.uiListener)
        }
    }

    private fun backToOneKeyLogin() {
        Navigator.start(context, "/appPage/oneKeyLogin")
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        mViewModel.removeListener(loginListener)
    }
}
