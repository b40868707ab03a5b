/*
 * Launches a UCrop session for an image, shaped to the current device's screen. startCrop looks up
 * the device record by mac and writes the crop output under the app's internal cache, using the
 * source file's name. It starts UCrop from the passed activity, so the result returns to that
 * activity's onActivityResult. buildOptions sets the aspect ratio from the screen resolution and
 * uses a circular dim layer for round screens.
 */
package lenovo.sport.feature.device.aiAlbum

import android.app.Activity
import android.net.Uri
import android.text.TextUtils
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.PathUtils
import com.blankj.utilcode.util.Utils
import com.yalantis.ucrop.UCrop
import java.io.File
import lenovo.sport.common.base.BaseViewModel
import lenovo.sport.common.log.LogUtils
import lenovo.sport.common.storage.DeviceInfoDao
import lenovo.sport.commponent.ServiceManager
import lenovo.sport.feature.device.R

class AiGcAlbumViewModel : BaseViewModel() {

    fun startCrop(context: Activity, path: String) {
        val deviceMac = ServiceManager.getDeviceService().getCurrentDeviceMac()
        if (TextUtils.isEmpty(deviceMac)) {
            LogUtils.i(TAG, "AiGcAlbumViewModel startCrop not connect")
            return
        }

        // The resolution is read as width at index 0 and height at index 1; for example, 466 and
        // 466 give a 1:1 crop.
        val deviceInfoModel = DeviceInfoDao.getDeviceInfoModel(deviceMac)
        val resolution = deviceInfoModel.resolution
        val screenType = deviceInfoModel.screenType
        val sourceFile = File(path)
        // Because the source file name is reused, cropping the same image twice gives the same
        // destination path.
        val destinationFile = File(PathUtils.getInternalAppCachePath(), sourceFile.name)
        val ucrop = UCrop.of(Uri.fromFile(sourceFile), Uri.fromFile(destinationFile))
        // screen type 0 is a round screen
        val options = buildOptions(resolution[0], resolution[1], screenType == 0)
        ucrop.withOptions(options)
        ucrop.start(context)
        LogUtils.i(TAG, "crop start")
    }

    /**
     * Hides the bottom controls, frame and grid, so the user only moves the image under a fixed
     * ratio and mask.
     */
    private fun buildOptions(width: Int, height: Int, isRound: Boolean): UCrop.Options {
        val options = UCrop.Options()
        options.setCircleDimmedLayer(isRound)
        options.setHideBottomControls(true)
        options.setShowCropFrame(false)
        options.setShowCropGrid(false)
        options.isDarkStatusBarBlack(true)
        options.withAspectRatio(width, height)

        options.setStatusBarColor(
            ContextCompat.getColor(Utils.getApp(), R.color.ps_color_white)
        )
        return options
    }
}
