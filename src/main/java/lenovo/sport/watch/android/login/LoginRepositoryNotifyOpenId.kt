/*
 * Passes an open id and platform to every registered login listener, skipping null entries.
 */
package lenovo.sport.watch.android.login

import lenovo.sport.watch.android.view.user.login.LoginEnum

suspend fun LoginRepository.notifyOpenId(openId: String?, platform: String?, le: LoginEnum) {
    mLoginListeners.forEach {
        it?.onOpenId(openId, platform, le)
    }
}
