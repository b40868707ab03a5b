/*
 * Routes each push from the app to a watch (dials, music, images, navigation and camera frames,
 * rings, e-books, custom files) to one of several transfer managers. Most methods first check
 * DeviceDao.isSupport(123) and, if it is true, hand the push to SicheTransferMgr or
 * SichePictureTransfer. Otherwise they look up the last device's MAC and use the FTP or ZK path
 * only when its type is 9 and it supports file transfer. The class keeps no state: the installing
 * flags live in the managers, which isInstalling reads. Navigation pushes are driven as init,
 * start, pause and stop calls on the manager chosen each time.
 */
package lenovo.sport.module.device

import android.content.Context
import android.graphics.Bitmap

import lenovo.sport.common.base.BaseCallback
import lenovo.sport.common.storage.DeviceDao
import lenovo.sport.common.storage.DeviceLocalSupports
import lenovo.sport.commponent.ServiceManager
import lenovo.sport.commponent.module.ble.BleOrderManager
import lenovo.sport.commponent.module.device.DeviceTransferService
import lenovo.sport.commponent.module.device.work.CustomDialBean
import lenovo.sport.commponent.module.device.work.CustomVideoBean
import lenovo.sport.commponent.module.device.work.DialUtil
import lenovo.sport.module.device.dial.NordicDialUtil
import lenovo.sport.module.device.trans.FtpTransferMgr
import lenovo.sport.module.device.trans.NormalTransferMgr
import lenovo.sport.module.device.trans.SichePictureTransfer
import lenovo.sport.module.device.trans.SicheTransferMgr
import lenovo.sport.module.device.trans.ZKNaviTransfer
import lenovo.sport.module.device.work.fileTrans.FileTransferMgr

/**
 * Routing methods re-read support and device type on every call, so switching devices between
 * steps can change which manager handles the next step.
 */
class DeviceTransServiceImpl : DeviceTransferService {
    /**
     * Left empty; none of the push methods depend on anything set up here.
     */
    override fun init(context: Context?) {

    }

    override fun startPushDial(mac: String, bleName: String, filePath: String, obj: Any?) {
        // Unlike the other routing methods, this one checks the MAC passed in rather than
        // DeviceDao.getLastDeviceMac().
        val deviceType = DeviceLocalSupports.getType(mac)
        val isSupportFile = DeviceLocalSupports.isSupportFileTrans(mac)
        // Both conditions must hold for FTP. For example, type 9 without file-transfer support
        // still falls to NordicDialUtil, which gets the MAC, name and path, while FtpTransferMgr
        // gets only the path.
        if (deviceType == 9 && isSupportFile){
            FtpTransferMgr.startPushDial(filePath)
        } else {
            NordicDialUtil.getInstance().start(mac, bleName, filePath)
        }

    }

    override fun startPushMusic(path: String?, callback: BaseCallback<Int>) {
        // A null path throws NullPointerException at the !! in either branch. If neither check
        // passes, nothing starts and this method never calls the callback.
        if (DeviceDao.isSupport(123)) {
            SicheTransferMgr.startPushMusic(path!!, callback)
        } else {
            val lastMac = DeviceDao.getLastDeviceMac()
            val isSupportFile = DeviceLocalSupports.isSupportFileTrans(lastMac)
            if (isSupportFile){
                FtpTransferMgr.startPushMusic(path!!,callback)
            }
        }
    }

    override fun startPushMenuBg(
        bitmap: Bitmap,
        fileName: String,
        callback: BaseCallback<Int>
    ) {
        // No support check here, so SicheTransferMgr handles this push whatever device is
        // connected; the same holds for app, picture, ring and e-book pushes.
        SicheTransferMgr.startPushMenuBg(bitmap, fileName, callback)
    }

    override fun startPushApp(path: String, callback: BaseCallback<Int>) {
        SicheTransferMgr.startPushApp(path, callback)
    }

    override fun startPushAigcDial(
        bitmap: Bitmap,
        thumbBitmap: Bitmap?,
        fileName: String,
        callback: BaseCallback<Int>
    ) {
        // Only the isSupport(123) branch exists; otherwise the call does nothing and the callback
        // is not invoked here.
        if (DeviceDao.isSupport(123)) {
            SicheTransferMgr.startPushAigcDial(bitmap, thumbBitmap, fileName, callback)
        }
    }

    override fun startPushGallery(
        bitmap: Bitmap,
        fileName: String,
        callback: BaseCallback<Int>
    ) {
        // Same gating as startPushAigcDial.
        if (DeviceDao.isSupport(123)) {
            SicheTransferMgr.startPushGallery(bitmap, fileName, callback)
        }
    }

    /**
     * Overload that also sends a thumbnail under its own file name, with the same gating.
     */
    override fun startPushGallery(
        bitmap: Bitmap,
        thumbBitmap: Bitmap,
        fileName: String,
        thumbFileName: String,
        callback: BaseCallback<Int>
    ) {
        if (DeviceDao.isSupport(123)) {
            SicheTransferMgr.startPushGallery(
                bitmap, thumbBitmap,
                fileName, thumbFileName,
                callback
            )
        }
    }

    override fun covertCameraPath(covertFilePath: String, dirName: String, name: String): String {
        // A null result from SicheTransferMgr is returned as an empty string, so this never
        // returns null.
        return SicheTransferMgr.covertCameraPath(covertFilePath, dirName, name) ?: ""
    }


    override fun startPushPicture(covertFilePath: String, filePath: String): String {
        // Same null-to-empty conversion as covertCameraPath.
        return  SicheTransferMgr.startPushPicture(covertFilePath, filePath) ?: ""
    }

    override fun startPushRing(path: String, callback: BaseCallback<Int>) {
        return SicheTransferMgr.startPushRing(path,callback)
    }

    override fun startPushEBook(path: String, callback: BaseCallback<Int>) {
        SicheTransferMgr.startPushEBook(path, callback)
    }

    override fun isInstalling(): Boolean {
        // True when any of the five managers reports work in progress. The || chain stops at the
        // first true, so later getters such as NordicDialUtil.getInstance() may not run.
        return SicheTransferMgr.installing || NormalTransferMgr.installing()
                || DialUtil.getInstance().isStart || NordicDialUtil.getInstance().isInstalling
                || FtpTransferMgr.installing
    }

    override fun isInstallRinging(): Boolean {
        // Reads only SicheTransferMgr's flag, which matches startPushRing using that manager
        // alone.
        return SicheTransferMgr.installRinging
    }

    override fun startPushCustomDial(bean: CustomDialBean, callback: BaseCallback<Int>) {
        if (DeviceDao.isSupport(123)) {
            SicheTransferMgr.startPushCustomDial(bean, callback)
        } else {
            val lastMac = DeviceDao.getLastDeviceMac()
            val deviceType = DeviceLocalSupports.getType(lastMac)
            val isSupportFile = DeviceLocalSupports.isSupportFileTrans(lastMac)
            // This is a three-way choice. isSupport(123) picks SicheTransferMgr, type 9 with file
            // transfer picks FTP, and any other device falls back to NormalTransferMgr, so some
            // transfer always starts.
            if (deviceType == 9 && isSupportFile){
                FtpTransferMgr.startPushCustomDial(bean, callback)
            } else {
                NormalTransferMgr.startPush(bean, callback)
            }

        }
    }

    override fun startPushBarrage(path: String, callback: BaseCallback<Int>) {
        // Uses the fixed type "bullet_screen" and does no device check.
        FileTransferMgr.startPushFile(
            path, "bullet_screen",
            callback
        )
    }

    /**
     * The ZK path takes no parameters.
     */
    override fun initNaviParams(imgNum: Int, filePath: String) {
        // Call this before startPushNavi, so that the chosen manager is set up for the transfer.
        if (DeviceDao.isSupport(123)) {
            SichePictureTransfer.initImgParams(imgNum, filePath)
        } else {
            val lastMac = DeviceDao.getLastDeviceMac()
            val deviceType = DeviceLocalSupports.getType(lastMac)
            val isSupportFile = DeviceLocalSupports.isSupportFileTrans(lastMac)
            if (deviceType == 9 && isSupportFile){
                ZKNaviTransfer.init()
            }
        }
    }

    override fun startPushNavi(index: Int, path: String, callback: BaseCallback<Int>) {

        if (DeviceDao.isSupport(123)) {
            // Navigation passes 1002 here and startPushCamera passes 1001 to the same
            // startTransfer, so the two share SichePictureTransfer's pause and stop.
            SichePictureTransfer.startTransfer(1002, index, path, callback)
        } else {
            val lastMac = DeviceDao.getLastDeviceMac()
            val deviceType = DeviceLocalSupports.getType(lastMac)
            val isSupportFile = DeviceLocalSupports.isSupportFileTrans(lastMac)
            if (deviceType == 9 && isSupportFile){
                ZKNaviTransfer.startTransfer(index, path, callback)
            }
        }

    }

    override fun pausePushNavi() {
        if (DeviceDao.isSupport(123)) {
            SichePictureTransfer.onPauseTransfer()
        } else {
            val lastMac = DeviceDao.getLastDeviceMac()
            val deviceType = DeviceLocalSupports.getType(lastMac)
            val isSupportFile = DeviceLocalSupports.isSupportFileTrans(lastMac)
            if (deviceType == 9 && isSupportFile){
                ZKNaviTransfer.onPauseTransfer()
            }
        }
    }

    /**
     * isDevice reaches only ZKNaviTransfer; the Siche branch ignores it.
     */
    override fun stopPushNavi(isDevice: Boolean) {
        if (DeviceDao.isSupport(123)) {
            // This is the same call stopPushCamera makes on that path.
            SichePictureTransfer.onStopTransfer()
        } else {
            val lastMac = DeviceDao.getLastDeviceMac()
            val deviceType = DeviceLocalSupports.getType(lastMac)
            val isSupportFile = DeviceLocalSupports.isSupportFileTrans(lastMac)
            if (deviceType == 9 && isSupportFile){
                ZKNaviTransfer.onStopTransfer(isDevice)
            }
        }
    }

    override fun startPushCamera(index: Int, path: String, callback: BaseCallback<Int>) {
        if (DeviceDao.isSupport(123)) {
            SichePictureTransfer.startTransfer(1001, index, path, callback)
        } else {
            val lastMac = DeviceDao.getLastDeviceMac()
            val deviceType = DeviceLocalSupports.getType(lastMac)
            val isSupportFile = DeviceLocalSupports.isSupportFileTrans(lastMac)
            if (deviceType == 9 && isSupportFile){
                // The preview state true is sent before FtpTransferMgr starts pushing, so the
                // watch gets the preview command first.
                ServiceManager.getDeviceService().sendData(
                    BleOrderManager.getWatchService().sendCameraPreviewState(true))
                FtpTransferMgr.startPushCamera(index, path,callback)

            }
        }

    }

    override fun stopPushCamera() {
        if (DeviceDao.isSupport(123)) {
            SichePictureTransfer.onStopTransfer()
        } else {
            // Unlike startPushCamera, this branch checks neither type nor file support. It sends
            // preview state false and then switchSpeed(false).
            ServiceManager.getDeviceService()
                .sendData(BleOrderManager.getWatchService().sendCameraPreviewState(false))
            ServiceManager.getDeviceService().sendData(
                BleOrderManager.getWatchService().switchSpeed(false))
        }
    }

    override fun startPushCustomVideoDial(bean: CustomVideoBean, callback: BaseCallback<Int>) {
        // As with the AIGC dial, any other device gets no transfer and no callback.
        if (DeviceDao.isSupport(123)) {
            SicheTransferMgr.startPushCustomVideoDial(bean, callback)
        }
    }

    override fun startPushCustomFile(path: String?, type: String, fileType:Int, callback: BaseCallback<Int>) {
        // Like startPushBarrage but with a type and fileType from the caller; a null path throws
        // at !! before anything is sent.
        FileTransferMgr.startPushFile(path!!, type, fileType, callback)
    }

}
