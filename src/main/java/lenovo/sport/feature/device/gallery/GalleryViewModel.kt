/*
 * Lets the user pick one picture, saves it again as a PNG (run through BitmapUtils.getCircleBitmap
 * first for round screens), and then sends a BLE available-memory request to the device.
 * operatePicture runs the whole flow in a coroutine on the IO dispatcher. selectPicture turns the
 * picker's callback into a suspending call that yields the chosen media, or null. The saved path
 * is kept in the public newFilePath.
 */
package lenovo.sport.feature.device.gallery

import android.app.Activity
import android.graphics.BitmapFactory
import android.text.TextUtils
import androidx.lifecycle.viewModelScope
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import lenovo.sport.common.base.BaseViewModel
import lenovo.sport.common.log.LogUtils
import lenovo.sport.common.utils.BitmapUtils
import lenovo.sport.common.utils.FileUtils
import lenovo.sport.commonui.utils.ActivityUtils
import lenovo.sport.commonui.utils.ImageUtils
import lenovo.sport.commonui.utils.pictureselector.PictureSelectorUtil
import lenovo.sport.commponent.ServiceManager
import lenovo.sport.commponent.module.ble.BleOrderManager
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class GalleryViewModel : BaseViewModel() {
    /**
     * Set on every pick that reaches the save step, before the empty check, so a failed save also
     * leaves it empty.
     */
    var newFilePath = ""

    fun operatePicture(activity: Activity, resolution: IntArray, screenType: Int) {
        // A screenType of 0 counts as round; any other value takes the rectangular path, both in
        // the picker call and in the bitmap step.
        val isRound = (screenType == 0)
        viewModelScope.launch(Dispatchers.IO) {
            //加载图片
            val localMedia = selectPicture(activity, resolution, isRound) ?: return@launch
            val compressPath = localMedia.compressPath
            newFilePath = if (isRound) {
                val bitmap = BitmapUtils.getCircleBitmap(BitmapFactory.decodeFile(compressPath))
                // The millisecond timestamp in the name keeps repeated picks from reusing a file
                // name.
                ImageUtils.saveBitMap(bitmap, "album_photo_" + System.currentTimeMillis() + ".png")
            } else {
                val bitmap = BitmapFactory.decodeFile(compressPath)
                ImageUtils.saveBitMap(bitmap, "album_photo_" + System.currentTimeMillis() + ".png")
            }

            // The picker's compressed file is deleted whether or not saving worked, so only the
            // PNG remains.
            FileUtils.delete(compressPath)
            if (TextUtils.isEmpty(newFilePath)) {
                LogUtils.i(TAG, "operatePicture newFilePath isEmpty")
                return@launch
            }
            // The activity is checked again because decoding and saving ran after the picker
            // returned, and it may have finished meanwhile. In that case nothing is sent, but the
            // PNG stays saved.
            if (!ActivityUtils.assertValidRequest(activity)) {
                return@launch
            }
            LogUtils.i(TAG, "filePath, ${File(newFilePath).length()}")
            // postValue is used because this runs on an IO thread.
            defUI.showDialog.postValue("")
            ServiceManager.getDeviceService()
                .sendData(BleOrderManager.getWatchService().getAvailableMemory(1))
        }
    }

    /**
     * The coroutine stays suspended until the picker calls onResult or onCancel. resolution[0] and
     * resolution[1] are passed as the crop ratio, so the array needs at least two entries.
     */
    private suspend fun selectPicture(activity: Activity, resolution: IntArray, isRound: Boolean): LocalMedia? =
        if (!ActivityUtils.assertValidRequest(activity)) null
        else suspendCoroutine {
            PictureSelectorUtil.selectPicSingleWithCropRatio(activity, isRound,
                resolution[0], resolution[1], object : OnResultCallbackListener<LocalMedia> {
                    override fun onResult(result: java.util.ArrayList<LocalMedia>) {
                        it.resume(result[0])
                    }

                    override fun onCancel() {
                        LogUtils.i(TAG, "selectPicture onCancel")
                        it.resume(null)
                    }

                })
        }

}
