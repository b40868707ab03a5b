/*
 * Tells each non-null entry in mLoginListeners that binding succeeded.
 */
package lenovo.sport.watch.android.login

internal fun LoginRepository.dispatchBindSuccess() {
    for (listener in mLoginListeners) {
        listener?.onBindSuccess()
    }
}
