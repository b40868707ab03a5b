/*
 * Tells every registered login listener of a success, skipping null entries.
 */
package lenovo.sport.watch.android.login

import lenovo.sport.watch.android.view.user.login.LoginEnum

suspend fun LoginRepository.notifyLoginSuccess(le: LoginEnum) {
    mLoginListeners.forEach {
        it?.onLoginSuccess(le)
    }
}
