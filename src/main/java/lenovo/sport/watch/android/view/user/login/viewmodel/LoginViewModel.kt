/*
 * Forwards login UI actions to the LoginRepository returned by getInstance, which is fetched
 * lazily on first use. Each action method first registers the caller's LoginListener and only then
 * starts the repository flow, so the listener is already in place when the flow runs. Results
 * reach the caller through that listener rather than as return values, and removeListener detaches
 * it.
 */
package lenovo.sport.watch.android.view.user.login.viewmodel

import android.app.Activity
import lenovo.sport.common.base.BaseViewModel
import lenovo.sport.watch.android.login.LoginRepository
import lenovo.sport.watch.android.view.user.login.LoginEnum
import lenovo.sport.watch.android.view.user.login.LoginListener

open class LoginViewModel : BaseViewModel() {
    val loginRepository: LoginRepository by lazy {
        LoginRepository.getInstance()
    }

    fun addListener(loginListener: LoginListener) {
        loginRepository.registerLoginListener(loginListener)
    }

    fun removeListener(loginListener: LoginListener) {
        loginRepository.unRegisterLoginListener(loginListener)
    }

    fun initOneKey(context: Activity, loginListener: LoginListener) {
        addListener(loginListener)
        loginRepository.initOneKey(context)
    }

    /**
     * account and pwd are nullable and passed straight through; LoginViewModel does not check them
     * for any LoginEnum value.
     */
    fun login(le: LoginEnum, context: Activity, account: String?, pwd: String?, loginListener: LoginListener) {
        addListener(loginListener)
        loginRepository.login(le, context, account, pwd)
    }

    fun bindThird(le: LoginEnum, context: Activity, loginListener: LoginListener) {
        addListener(loginListener)
        loginRepository.bindThird(le, context)
    }

    fun setBindModel(isBind: Boolean) {
        loginRepository.setBindModel(isBind)
    }
}
