/*
 * Measures a chosen video's byte size and duration off the main thread and publishes both with its
 * URI for an observer to check. The size comes from reading the whole content stream, and the
 * duration from MediaMetadataRetriever. Either step can fail on its own; the failed value stays 0
 * and the result is still posted.
 */
package lenovo.sport.feature.device.dial.video

import android.content.Context
import android.media.MediaMetadataRetriever
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import lenovo.sport.common.log.LogUtils
import lenovo.sport.common.utils.ToastUtils
import lenovo.sport.feature.device.R
import lenovo.sport.feature.device.dial.CustomizeDialViewModel
import java.io.InputStream

class VideoDialViewModel : CustomizeDialViewModel() {

    /**
     * Holds the size in bytes, the duration in milliseconds and the checked URI, in that order.
     */
    val fileStandardLiveData = MutableLiveData<Triple<Long, Long, Uri>>()

    fun checkFileStandard(context: Context, uri: Uri) {
        viewModelScope.launch(Dispatchers.IO) {
            var inputStream: InputStream? = null
            // These zeros are what gets posted for a step that fails.
            var fileSize = 0L
            var duration = 0L
            try {
                inputStream = context.contentResolver.openInputStream(uri)
                // The stream is read to its end and its bytes are counted as the file size;
                // a null stream gives 0.
                fileSize = inputStream?.let { stream ->
                    val buffer = ByteArray(8192)
                    // For a 20000-byte file, the reads return 8192, 8192 and 3616, then -1, which
                    // gives a total of 20000.
                    var total = 0L
                    var read = stream.read(buffer)
                    while (read != -1) {
                        total += read
                        read = stream.read(buffer)
                    }
                    total
                } ?: 0L
                LogUtils.i(TAG, "fileSize = $fileSize")
            } catch (e: Exception) {
                LogUtils.e(TAG, "read file error = ${e.message}")
            } finally {
                inputStream?.close()
            }

            val mediaRetriever = MediaMetadataRetriever()
            try {
                mediaRetriever.setDataSource(context, uri)
                // Missing metadata becomes "0", so the duration is 0. A non-numeric value throws
                // and is caught below.
                duration = (mediaRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?:"0").toLong()
                LogUtils.i(TAG, "video duration = $duration")
            } catch (e: Exception) {
                LogUtils.i(TAG, "readVideo error = ${e.message}")
                // A failed duration read shows the duration tip and leaves the duration at 0.
                ToastUtils.showToast(context.getString(R.string.dial_new_video_duration_tip))
            } finally {
                // Release errors are caught so that the result below is still posted.
                try {
                    mediaRetriever.release()
                } catch (e: Exception) {
                    LogUtils.i(TAG, "release error = ${e.message}")
                }
            }
            // postValue is used because this runs on the IO dispatcher.
            fileStandardLiveData.postValue(Triple(fileSize, duration, uri))
        }
    }
}
