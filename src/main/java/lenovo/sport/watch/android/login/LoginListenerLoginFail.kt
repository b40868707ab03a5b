/*
 * Sends a login failure's code, nullable message and LoginEnum to each non-null entry in
 * mLoginListeners.
 */
package lenovo.sport.watch.android.login

import lenovo.sport.watch.android.view.user.login.LoginEnum

internal fun LoginRepository.dispatchLoginFail(errCode: String, errMsg: String?, le: LoginEnum) {
    for (listener in mLoginListeners) {
        listener?.onLoginFail(errCode, errMsg, le)
    }
}
