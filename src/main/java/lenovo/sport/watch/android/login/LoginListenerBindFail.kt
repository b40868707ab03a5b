/*
 * Sends a bind failure's code and message to each non-null entry in mLoginListeners.
 */
package lenovo.sport.watch.android.login

internal fun LoginRepository.dispatchBindFail(errCode: Int, errMsg: String) {
    for (listener in mLoginListeners) {
        listener?.onBindFail(errCode, errMsg)
    }
}
