/*
 * Announces a login start for the given LoginEnum to each non-null login listener.
 */
package lenovo.sport.watch.android.login

import lenovo.sport.watch.android.view.user.login.LoginEnum

internal fun LoginRepository.dispatchLoginStart(le: LoginEnum) {
    for (listener in mLoginListeners) {
        listener?.onLoginStart(le)
    }
}
