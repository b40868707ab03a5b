/*
 * Turns incoming image data into device-sized files and byte arrays and reports each result
 * through LiveData. generateBitmapData writes the bytes to a temporary cache file and hands it to
 * compressFile, which compresses on a background coroutine. Through a callback it then copies the
 * output to a cache file named by the caller and posts that path with the caller's index.
 * covertBitmap circles or crops a Bitmap to the device resolution and posts JPEG bytes. Write,
 * compression and resolution failures are posted as an empty path or null.
 */
package lenovo.sport.feature.device.viewModel

import android.content.Context
import android.graphics.Bitmap
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.FileUtils
import java.io.ByteArrayOutputStream
import java.io.File
import java.util.UUID
import kotlin.math.min
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import lenovo.sport.common.base.BaseCallback
import lenovo.sport.common.base.BaseViewModel
import lenovo.sport.common.log.LogUtils
import lenovo.sport.common.utils.AppPath
import lenovo.sport.common.utils.BitmapUtils

open class TransferViewModel : BaseViewModel() {

    /**
     * Emits (index, path) for each completed request; the path is empty on failure, so observers
     * match results to requests by index.
     */
    val convertDataLiveData = MutableLiveData<Pair<Int, String?>>()
    fun generateBitmapData(
        context: Context,
        index: Int,
        pathName: String,
        generateData: ByteArray?,
        maxSize: Int = 20
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // Every call writes its own source file, so overlapping calls keep separate
                // sources for compression.
                val path = AppPath.getAppImageCache() + "original_" + UUID.randomUUID() + ".jpg"
                if (!FileIOUtils.writeFileFromBytesByStream(path, generateData)) {
                    LogUtils.e(TAG, "write source file fail")
                    convertDataLiveData.postValue(Pair(index, ""))
                    return@launch
                }
                // compressFile reports through this callback from its own coroutine, so all work
                // after compression happens inside the callback.
                compressFile(path, context, maxSize, object : BaseCallback<File?>() {
                    override fun callback(code: Int, t: File?) {
                        // The source file is deleted whether or not compression produced a file.
                        FileUtils.delete(path)
                        if (t == null) {
                            LogUtils.e(TAG, "compressFile is null")
                            convertDataLiveData.postValue(Pair(index, ""))
                            return
                        }
                        // The copy is relaunched on viewModelScope, so it is cancelled along with
                        // the ViewModel.
                        viewModelScope.launch(Dispatchers.IO) {
                            if (t.exists() && t.length() > 0) {
                                // A later call with the same pathName overwrites the earlier file.
                                val p = AppPath.getAppImageCache() + pathName
                                FileUtils.copy(t.path, p)
                                convertDataLiveData.postValue(Pair(index, p))
                            } else {
                                convertDataLiveData.postValue(Pair(index, ""))
                            }
                            FileUtils.delete(t.path)
                        }
                    }
                })
            } catch (e: Exception) {
                LogUtils.e(TAG, "generateBitmapData error: ${e.message}")
            }
        }
    }

    val covertBitmapLiveData = MutableLiveData<ByteArray?>()
    fun covertBitmap(bitmap: Bitmap, isCircle: Boolean, resolution: IntArray?, isFtp: Boolean) {
        // Width and height are both read below, so a resolution with fewer than two entries posts
        // null and stops here.
        if (resolution == null || resolution.size < 2) {
            LogUtils.w(TAG, "covertBitmap device resolution error")
            covertBitmapLiveData.postValue(null)
            return
        }
        launchGo({
            var result: ByteArray? = null
            try {
                val tempBitmap: Bitmap = if (isCircle) {
                    BitmapUtils.scale(BitmapUtils.getCircleBitmap2(bitmap), resolution[0], resolution[1])
                } else {
                    val bmpWidth = bitmap.width
                    val bmpHeight = bitmap.height
                    val size = min(bmpWidth, bmpHeight)
                    // Example: resolution 100x200 gives ratio 0.5, and a 1000x800 bitmap is
                    // cropped to 400x800 before scaling.
                    val ratio: Float = resolution[0] * 1.0f / resolution[1]
                    val scaleWidth = if (bmpWidth >= bmpHeight) (ratio * bmpHeight).toInt() else size
                    val scaleHeight = if (bmpWidth >= bmpHeight) size else (bmpWidth / ratio).toInt()
                    val resultBitmap: Bitmap
                    if (isFtp) {
                        // Example: resolution 200x100 gives ratio2 0.5, so a 1000x800 bitmap is
                        // cropped at height 500.
                        val ratio2: Float = resolution[1] * 1.0f / resolution[0]
                        val scaleHeight2 = (bmpWidth * ratio2).toInt()
                        resultBitmap = BitmapUtils.cropNaviBitmap(bitmap, bmpWidth, scaleHeight2)
                    } else {
                        resultBitmap = BitmapUtils.cropBitmap(bitmap, scaleWidth, scaleHeight)
                    }
                    BitmapUtils.scale(resultBitmap, resolution[0], resolution[1])
                }
                val baos = ByteArrayOutputStream()
                tempBitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos)
                result = baos.toByteArray()
            } catch (e: Exception) {
                LogUtils.e(TAG, "covertBitmap error = ${e.message}")
            } finally {
                // Posting in finally means observers still receive null after any exception caught
                // here.
                covertBitmapLiveData.postValue(result)
            }
        })
    }



    private fun compressFile(
        file: String,
        context: Context,
        maxSize: Int, callback: BaseCallback<File?>
    ) {
        // GlobalScope is not tied to the ViewModel, so compression keeps running after it is
        // cleared.
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val path =
                    AppPath.getAppImageCache() + "transfer_" + UUID.randomUUID() + ".jpg"
                // maxSize is multiplied by 1024, so the default of 20 passes 20480.
                val byteFile = BitmapUtils.compressImageToSize(file, maxSize * 1024, 5)
                FileIOUtils.writeFileFromBytesByStream(path, byteFile)
                callback.callback(0, File(path))
            } catch (e: Exception) {
                LogUtils.e(TAG, "compress fail: ${e.message}")
                // On any exception the callback receives null, which generateBitmapData posts as
                // an empty path.
                callback.callback(0, null)
            }
        }

    }
}
