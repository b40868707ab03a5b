/*
 * Builds an action callback from two lambdas, sets it as the view's actionCallback and returns it;
 * a handler that is left out does nothing.
 */
package lenovo.sport.commonui.progress

fun CircularProgressView.addActionListener(
    onProgressChanged: (Float) -> Unit = { },
    onAnimationFinished: (Float) -> Unit = { }
): CircularProgressView.CircularProgressViewActionCallback {
    val callback = object : CircularProgressView.CircularProgressViewActionCallback {
        override fun onProgressChanged(progress: Float) {
            onProgressChanged.invoke(progress)
        }

        override fun onAnimationFinished(progress: Float) {
            onAnimationFinished.invoke(progress)
        }
    }
    actionCallback = callback
    return callback
}
