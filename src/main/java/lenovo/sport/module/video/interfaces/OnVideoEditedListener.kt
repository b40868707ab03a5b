/*
 * VideoOptions reports percentage progress, the output Uri and error messages through this
 * callback.
 */
package lenovo.sport.module.video.interfaces

import android.net.Uri

interface OnVideoEditedListener {

    fun getResult(uri: Uri)

    fun cancelAction()

    fun onError(message: String)

    fun onTrimStarted()

    fun onProgress(percentage: Int)
}
