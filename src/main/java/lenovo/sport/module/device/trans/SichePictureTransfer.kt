/*
 * Routes the picture-push calls by type: 1001 goes to SicheCameraTransfer, any other type goes to
 * SicheNaviTransfer. initImgParams and onPauseTransfer always go to the navigation side, and only
 * stopping depends on the type of the last start.
 */
package lenovo.sport.module.device.trans

import com.blankj.utilcode.util.ActivityUtils
import lenovo.sport.common.base.BaseCallback

/**
 * The Siche picture push that DeviceTransServiceImpl drives for the camera preview (1001) and the
 * navigation images (1002): it hands each call to SicheCameraTransfer or SicheNaviTransfer, which
 * bind the watch-face service from the screen in front.
 */
object SichePictureTransfer {

    private const val TYPE_CAMERA = 1001

    /**
     * Type of the last started transfer, read by onStopTransfer; it starts at 0, which stops the
     * navigation side.
     */
    private var type = 0

    fun initImgParams(imgNum: Int, filePath: String) {
        SicheNaviTransfer.initImgParams(imgNum, filePath)
    }

    fun startTransfer(type: Int, index: Int, path: String, callback: BaseCallback<Int>) {
        // Without a screen in front, the call returns before type is updated, and the callback is
        // never invoked; index reaches only the camera transfer.
        val activity = ActivityUtils.getTopActivity() ?: return
        this.type = type
        if (type == TYPE_CAMERA) {
            SicheCameraTransfer.startTransfer(activity, path, index, callback)
        } else {
            SicheNaviTransfer.startTransfer(activity, path, callback)
        }
    }

    fun onPauseTransfer() {
        SicheNaviTransfer.onPauseTransfer()
    }

    fun onStopTransfer() {
        if (type == TYPE_CAMERA) SicheCameraTransfer.onStopTransfer() else SicheNaviTransfer.onStopTransfer()
    }
}
