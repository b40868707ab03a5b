/*
 * Declares the phone-to-device push operations as an ARouter provider, so callers look the
 * implementation up instead of constructing it. Most pushes take a source (a file path, a Bitmap
 * or a bean) plus a BaseCallback<Int>. startPushDial differs: it takes device identifiers and an
 * untyped extra object, and has no callback. Camera and navigation pushes are indexed and have
 * matching stop calls, and navigation also has a pause call and initNaviParams.
 */
package lenovo.sport.commponent.module.device

import android.graphics.Bitmap

import com.alibaba.android.arouter.facade.template.IProvider

import lenovo.sport.common.base.BaseCallback
import lenovo.sport.commponent.module.device.work.CustomDialBean
import lenovo.sport.commponent.module.device.work.CustomVideoBean

interface DeviceTransferService : IProvider {

    fun isInstalling(): Boolean
    fun isInstallRinging(): Boolean

    fun startPushDial(mac: String, bleName: String, filePath: String, obj: Any?)
    fun startPushEBook(
        path: String,
        callback: BaseCallback<Int>
    )

    /**
     * 推送扫描出来的单个摄像机数据
     * @param path 摄像机数据文件路径
     */
    fun startPushCamera(
        index: Int,
        path: String,
        callback: BaseCallback<Int>
    )

    /**
     * 关闭扫描，发送给设备关闭
     */
    fun stopPushCamera()
    fun startPushNavi(
        index: Int,
        path: String,
        callback: BaseCallback<Int>
    )

    /**
     * 关闭扫描，发送给设备关闭
     */
    fun stopPushNavi(isDevice: Boolean)

    /**
     * 暂停导航推送
     */
    fun pausePushNavi()

    fun covertCameraPath(covertFilePath: String, dirName: String, name: String): String
    fun startPushPicture(covertFilePath: String, filePath: String): String
    /**
     * Takes an image count and a path for navigation, separately from the per-index startPushNavi
     * calls.
     */
    fun initNaviParams(imgNum: Int, filePath: String)
    fun startPushCustomDial(bean: CustomDialBean, callback: BaseCallback<Int>)
    fun startPushBarrage(path: String, callback: BaseCallback<Int>)
    fun startPushAigcDial(
        bitmap: Bitmap,
        thumbBitmap: Bitmap?,
        fileName: String,
        callback: BaseCallback<Int>
    )
    /**
     * First of two startPushGallery overloads: this one needs a thumbnail Bitmap and its own file
     * name, while the next omits both.
     */
    fun startPushGallery(
        bitmap: Bitmap,
        thumbBitmap: Bitmap,
        fileName: String,
        thumbFileName: String,
        callback: BaseCallback<Int>
    )
    fun startPushGallery(
        bitmap: Bitmap,
        fileName: String,
        callback: BaseCallback<Int>
    )

    /**
     * The path is nullable here and in startPushMusic, unlike in the other path-based pushes.
     */
    fun startPushCustomFile(path: String?, type: String, fileType: Int, callback: BaseCallback<Int>)
    fun startPushCustomVideoDial(bean: CustomVideoBean, callback: BaseCallback<Int>)
    fun startPushRing(path: String, callback: BaseCallback<Int>)
    fun startPushApp(path: String, callback: BaseCallback<Int>)
    fun startPushMenuBg(bitmap: Bitmap, fileName: String, callback: BaseCallback<Int>)
    fun startPushMusic(path: String?, callback: BaseCallback<Int>)
}
