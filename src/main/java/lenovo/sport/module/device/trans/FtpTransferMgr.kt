/*
 * Pushes files from the phone to a connected watch by handing a file path and a type string to
 * FileTransferMgr.startPushFile, always with the shared callback relay. The relay normalizes
 * status codes and forwards them to mCallback. Each start method replaces mCallback with its own
 * handler, so only the most recently started transfer receives events. Dial pushes wrap the
 * transfer with high-speed mode commands and start, done or failed state orders. Custom dials turn
 * each image into a scaled PAR file and push them one after another, while the other kinds copy or
 * encode one file and forward status to the caller.
 */
package lenovo.sport.module.device.trans

import android.graphics.Bitmap

import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ThrowableUtils
import com.bluetrum.abpartool.ParTool

import lenovo.sport.common.base.BaseCallback
import lenovo.sport.common.log.LogUtils
import lenovo.sport.common.temp.event.DialEvent
import lenovo.sport.common.utils.AppPath
import lenovo.sport.common.utils.BitmapUtils
import lenovo.sport.commponent.ServiceManager
import lenovo.sport.commponent.module.ble.BleOrderManager
import lenovo.sport.commponent.module.device.work.CustomDialBean
import lenovo.sport.module.device.work.fileTrans.FileTransferMgr

import org.greenrobot.eventbus.EventBus

// push文件的几个前置条件是不一样的，需要做相对应的事情，这里做本地控制
object FtpTransferMgr {

    private const val TAG = "FtpTransferMgr"
    /**
     * Set to true when a dial or custom dial push starts, and back to false when its success or
     * failure code arrives; the other push kinds leave it untouched.
     */
    var installing: Boolean = false

    /**
     * This is the current receiver of relayed status and is overwritten by every start method, so
     * a transfer started before the previous one ends takes over its events.
     */
    private var mCallback: BaseCallback<Int>? = null

    // 回调码：-1失败，0开始，1进度，2成功，3结束
    private val callback = object : BaseCallback<Int>() {
        // Codes outside -1..3 are dropped. Only progress (1) passes t through; success always
        // reports 100, and the other codes report 0.
        override fun callback(code: Int, t: Int) {
            when (code) {
                -1 -> {
                    mCallback?.callback(-1, 0)
                }

                0 -> {
                    mCallback?.callback(0, 0)
                }

                1 -> {
                    mCallback?.callback(1, t)
                }

                2 -> {
                    mCallback?.callback(2, 100)
                }

                3 -> {
                    mCallback?.callback(3, 0)
                }
            }
        }
    }

    fun startPushDial(filePath: String) {
        LogUtils.i(TAG, "startPushDial")
        installing = true
        // Code 3 is not handled here, so the end of the transfer needs no extra step for a
        // prebuilt dial.
        mCallback = object : BaseCallback<Int>() {
            override fun callback(code: Int, t: Int) {
                when (code) {
                    0 -> {
                        switch(true) //打开高速模式
                        // This runs once FileTransferMgr reports code 0, so speed is raised before
                        // the watch is told the transfer is ready.
                        sendTransferState2(true, true) //发送开始准备就绪
                    }

                    1 -> {
                        EventBus.getDefault()
                            .post(DialEvent(1, t)) //发送进度

                    }

                    2 -> {
                        LogUtils.i(TAG, "pushDial success")
                        installing = false
                        sendTransferState2(false, true) //发送传输完成消息
                        switch(false) //关闭高速模式
                        EventBus.getDefault().post(DialEvent(2)) //发送成功
                    }

                    -1 -> {
                        LogUtils.i(TAG, "pushDial fail")
                        installing = false
                        sendTransferState2(false, false) //发送传输失败
                        switch(false) //关闭高速模式
                        EventBus.getDefault()
                            .post(DialEvent(-1))

                    }
                }
            }
        }
        FileTransferMgr.startPushFile(filePath, "watchface", callback)
    }

    fun startPushCustomDial(bean: CustomDialBean, resultCallback: BaseCallback<Int>) {
        LogUtils.i(TAG, "startPushCustomDial")
        installing = true
        // With an empty pathsList, pathsList[0] throws inside pushCustom, and the caller gets
        // failure (-1) through the relay.
        val fileCount = bean.pathsList.size
        ServiceManager.getDeviceService()
            .sendData(TransferOrder.sendMultipleWatchBitmapNum(fileCount)) //发送文件数量
        val w = bean.resolution[0]
        val h = bean.resolution[1]
        var currIndex = 0
        // Each image is given an equal share of overall progress, for example 0.25 each when there
        // are 4 images.
        val single = 1f / fileCount
        mCallback = object : BaseCallback<Int>() {
            override fun callback(code: Int, t: Int) {
                when (code) {
                    0 -> {
                        // Code 0 arrives once for every image, but only the first image switches
                        // speed and reports start, so the caller sees a single start.
                        if (currIndex == 0) {
                            switch(true) //打开高速模式
                            sendTransferState(bean, true, true) //发送开始准备就绪，准备接收了
                            resultCallback.callback(0, t)
                        }
                    }

                    1 -> {
                        // With 4 images, currIndex 2 and t 40, the result is 0.25*2 + 0.4*0.25 =
                        // 0.6, which is reported as 60.
                        val progress = single * currIndex + t / 100f * single
                        resultCallback.callback(1, (progress * 100).toInt())
                    }

                    2 -> {
                        // Success on the last image finishes the whole dial, and success on any
                        // earlier image chains the next one.
                        if (currIndex == fileCount - 1) {
                            LogUtils.i(TAG, "pushCustomDial success")
                            installing = false
                            sendTransferState(bean, false, true) //发送传输完成消息
                            setStyle(bean) //发送样式，提交
                            switch(false) //关闭高速模式
                            resultCallback.callback(2, 100)
                            // The caller receives 2 and 3 only here, after the last image. Code 3
                            // from each single file is ignored.
                            resultCallback.callback(3, 100)
                        } else {
                            // The pre-increment updates the captured counter before the next push,
                            // so later progress and the last-image check use the new index.
                            pushCustom(
                                bean.pathsList, ++currIndex,
                                w, h
                            )
                        }
                    }

                    -1 -> {
                        LogUtils.i(TAG, "pushCustomDial fail")
                        installing = false
                        sendTransferState(bean, false, false) //发送传输失败
                        switch(false) //关闭高速模式
                        resultCallback.callback(-1, t)
                    }
                }
            }
        }

        pushCustom(bean.pathsList, currIndex, w, h)
    }

    private fun pushCustom(pathList: List<String>, index: Int, w: Int, h: Int) {
        LogUtils.i(TAG, "pushCustom total: ${pathList.size}, index: ${index}")
        try {
            // Both Exception and Error, such as a failed decode or out-of-memory, are caught below
            // and reported as failure.
            val bitmap = BitmapUtils.getBitmap(pathList[index])

            // Index 0 is written as clock_bg.bin, and index 2 as clock_bg_2.bin.
            val fileName = if (index == 0) "clock_bg.bin" else "clock_bg_${index}.bin"
            val file = AppPath.getAppImageCache() + fileName
            // The bitmap is scaled to the dial's w by h, encoded with ParTool, and written to the
            // image cache before it is pushed.
            FileIOUtils.writeFileFromBytesByStream(
                file,
                ParTool.bitmapToPar(BitmapUtils.scale(bitmap, w, h), true, false, false)
            )
            FileTransferMgr.startPushFile(file, "custom_watchface", callback)
        } catch (e: Exception) {
            LogUtils.e(TAG, "pushCustom error: " + ThrowableUtils.getFullStackTrace(e))
            // The failure goes through the relay, so the custom dial handler still resets
            // installing, sends the failed state and turns high-speed mode off.
            callback.callback(-1, 0)
        } catch (e: Error) {
            LogUtils.e(TAG, "pushCustom error: " + ThrowableUtils.getFullStackTrace(e))
            callback.callback(-1, 0)
        }
    }

    /**
     * Sends the watch's speed-switch command: true turns high-speed mode on and false turns it
     * off.
     */
    private fun switch(isOpen: Boolean) {
        ServiceManager.getDeviceService().sendData(
            BleOrderManager.getWatchService().switchSpeed(isOpen)
        )
    }


    private fun setStyle(bean: CustomDialBean) {
        LogUtils.i(TAG, "发送样式：bean: $bean")
        val model =
            if (bean.isNewStyle) TransferOrder.sendStyleNew(bean) else TransferOrder.sendStyle(bean)
        ServiceManager.getDeviceService().sendData(model)
    }

    /**
     * isStart takes priority over isSuccess, giving 0 for start, 1 for success and 2 for failure;
     * the value is widened to Long for startSendPic.
     */
    private fun sendTransferState(bean: CustomDialBean, isStart: Boolean, isSuccess: Boolean) {
        val status = when {
            isStart -> {
                0
            }

            isSuccess -> {
                1
            }

            else -> {
                2
            }
        }.toLong()
        ServiceManager.getDeviceService()
            .sendData(TransferOrder.startSendPic(0, 0, 0, 0, status)) //发送传输状态
    }


    /**
     * Uses the same 0/1/2 mapping, but sends it through sendDialReq for the prebuilt dial push.
     */
    private fun sendTransferState2(isStart: Boolean, isSuccess: Boolean) {
        val status = when {
            isStart -> 0
            isSuccess -> 1
            else -> 2
        }
        ServiceManager.getDeviceService().sendData(
            BleOrderManager.getWatchService()
                .sendDialReq(0, 0, 0, 0, status)
        )
    }


    /**
     * Copies the source into the image cache under an indexed name, so reusing an index overwrites
     * the earlier copy. The caller's callback gets the relayed codes directly, and speed mode is
     * not switched.
     */
    fun startPushNavi(index: Int, path: String, resultCallback: BaseCallback<Int>) {
        LogUtils.i(TAG, "startPushNavi index: $index")
        mCallback = resultCallback
        val file = AppPath.getAppImageCache() + "map_${index}.jpg"
        FileUtils.copy(path, file)
        FileTransferMgr.startPushFile(file, "baidu_navigation", callback)
    }

    /**
     * Works the same way as startPushNavi, but uses the picture_ file prefix and the
     * camera_preview type.
     */
    fun startPushCamera(index: Int, path: String, resultCallback: BaseCallback<Int>) {
        LogUtils.i(TAG, "startPushCamera index: $index")
        mCallback = resultCallback
        val file = AppPath.getAppImageCache() + "picture_${index}.jpg"
        FileUtils.copy(path, file)
        FileTransferMgr.startPushFile(file, "camera_preview", callback)
    }

    fun startPushAiDial(bitmap: Bitmap, resultCallback: BaseCallback<Int>) {
        LogUtils.i(TAG, "startPushAiDial")
        mCallback = resultCallback

        // The file name is the same as the first custom dial image, so the two share one cache
        // file.
        val file = AppPath.getAppImageCache() + "clock_bg.bin"
        FileIOUtils.writeFileFromBytesByStream(
            file,
            ParTool.bitmapToPar(bitmap, true, false, false)
        )
        FileTransferMgr.startPushFile(file, "custom_watchface", callback)
    }

    fun startPushGallery(bitmap: Bitmap, name: String, resultCallback: BaseCallback<Int>) {
        LogUtils.i(TAG, "startPushGallery")
        mCallback = resultCallback
        // Written to the OTA cache under the caller-supplied name rather than to the image cache.
        val file = AppPath.getAppOTACache() + name
        FileIOUtils.writeFileFromBytesByStream(
            file,
            ParTool.bitmapToPar(bitmap, true, false, false)
        )
        FileTransferMgr.startPushFile(file, "photo_album", callback)
    }

    fun startPushMusic(filePath: String, resultCallback: BaseCallback<Int>) {
        LogUtils.i(TAG, "startPushMusic")
        // High-speed mode is on from code 0 to code 3, and every relayed code is then passed to
        // the caller unchanged.
        mCallback = object : BaseCallback<Int>() {
            override fun callback(code: Int, t: Int) {
                when (code) {
                    0 -> {
                        switch(true)
                    }
                    3 -> {
                        switch(false)
                    }
                }
                // 调用传入的resultCallback
                resultCallback.callback(code, t)
            }
        }
        FileTransferMgr.startPushFile(filePath, "local_music", callback)
    }

    fun startPushRing(filePath: String, resultCallback: BaseCallback<Int>) {
        LogUtils.i(TAG, "startPushRing")
        // Uses the same speed bracketing and forwarding as startPushMusic.
        mCallback = object : BaseCallback<Int>() {
            override fun callback(code: Int, t: Int) {
                when (code) {
                    0 -> {
                        switch(true)
                    }
                    3 -> {
                        switch(false)
                    }
                }
                resultCallback.callback(code, t)
            }
        }
        FileTransferMgr.startPushFile(filePath, "personalized_ringtone", callback)
    }

    fun startPushEBook(filePath: String, resultCallback: BaseCallback<Int>) {
        LogUtils.i(TAG, "startPushEBook")
        // Uses the same speed bracketing and forwarding as startPushMusic, with the ebook transfer
        // type.
        mCallback = object : BaseCallback<Int>() {
            override fun callback(code: Int, t: Int) {
                when (code) {
                    0 -> {
                        switch(true) }
                    3 -> { switch(false) }
                }
                resultCallback.callback(code, t)
            }
        }
        FileTransferMgr.startPushFile(filePath, "ebook", callback)
    }

}
