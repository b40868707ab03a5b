/*
 * Turns a text prompt into a watch face and pushes it to the connected watch. A run submits the
 * prompt, screens the returned image for content risk, saves it to a history list capped at 20
 * entries, fits it to the current watch screen and transfers it with an optional thumbnail.
 * Control passes from createPictureWeike to startT2PCheck, loadImage, handlerBitmap, Luban
 * compression, sendPicture and transfer. The isCancel flag, set by setCancelAiGc, is checked
 * before the later stages. Dialog changes are broadcast as aigcStateEvent codes, and each failure
 * branch sends a result order to the device.
 */
package lenovo.sport.feature.device.aigc.utils

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.os.Environment
import android.text.TextUtils
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.CollectionUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import lenovo.sport.common.EventMgr
import lenovo.sport.common.base.BaseApplication
import lenovo.sport.common.base.BaseCallback
import lenovo.sport.common.log.LogUtils
import lenovo.sport.common.network.NetworkScheduler
import lenovo.sport.common.network.RetrofitManager
import lenovo.sport.common.network.entity.aigc.AiDialBean
import lenovo.sport.common.network.entity.aigc.LenovoSubmitBean
import lenovo.sport.common.network.entity.aigc.SubmitResult
import lenovo.sport.common.network.entity.baidu.AiShuMeiResponse
import lenovo.sport.common.network.entity.baidu.AiT2PBean
import lenovo.sport.common.network.entity.baidu.AiT2PData
import lenovo.sport.common.storage.CacheManager
import lenovo.sport.common.storage.DeviceDao
import lenovo.sport.common.storage.DeviceInfoDao
import lenovo.sport.common.storage.DeviceThumbSupport
import lenovo.sport.common.utils.AppPath
import lenovo.sport.common.utils.BitmapUtils
import lenovo.sport.common.utils.FileUtils
import lenovo.sport.commonui.utils.ImageUtils
import lenovo.sport.commponent.Navigator
import lenovo.sport.commponent.ServiceManager
import lenovo.sport.commponent.module.ai.DeviceChannel
import lenovo.sport.commponent.module.ble.BleOrderManager
import lenovo.sport.feature.device.R
import lenovo.sport.feature.device.aigc.AiDialHistoryBean
import lenovo.sport.feature.device.aigc.AiGcDialogActivity
import lenovo.sport.feature.device.aigc.order.AigcDialOrder
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

object AiGcManager {

    private const val TAG = "AiGcManager"
    private const val AI_DIAL_HISTORY_KEY = "AI_DIAL_HISTORY"
    private const val AI_DIAL_DEFAULT_KEY = "AI_DIAL_DEFAULT"

    //创建中
    val DIALOG_ACTIVITY_DESTORY = 1000

    //生成ai表盘后，传输到手表中
    val DIALOG_ACTIVITY_INSTALL = 2000

    // 传输到手表中结束时
    val DIALOG_ACTIVITY_INSTALL_DESTORY = 3000

    private val onceTime = 3L * 1000

    private val maximum = 17

    private val firstOnceTime = 10L * 1000

    /**
     * True from showInstallLoading until closeInstallLoading, so it follows whether the install
     * dialog was last asked to open or to close; it is written from both IO and main-thread code.
     */
    var hasBitmapInstalling = false

    /**
     * Reset to false at the start of every createPictureWeike run and set true by setCancelAiGc.
     * loadImage, handlerBitmap, aiGenerationSuccess and aiGenerationFail check it, so a cancelled
     * run stops before reporting success or starting a transfer.
     */
    private var isCancel = false
    /**
     * Holds only the submit coroutine. Later stages run in their own GlobalScope launches or Rx
     * subscriptions that cancelling this job does not reach, which is why they check isCancel
     * instead.
     */
    private var launchJob: Job? = null
    private var count = 0

    //ai表盘缩略图的分辨率 默认1:1
    private var thumbResolution = intArrayOf(1, 1)

    @JvmStatic
    fun createPictureWeike(content: String, style: String, convertDes: String) {
        // Runs on the IO dispatcher, and the job is kept so that setCancelAiGc can cancel the
        // network submit.
        launchJob = GlobalScope.launch(Dispatchers.IO) {
            // Cleared first so that a cancel from an earlier run does not stop this one.
            isCancel = false
            val topActivity = ActivityUtils.getTopActivity()
            // Without a foreground activity the loading dialog cannot be opened, so the run ends
            // as a generic failure.
            if (null == topActivity) {
                aiGenerationFail()
                LogUtils.i(TAG, "showLoading is null")
                return@launch
            }
            //展示中转弹窗
            showLoading(topActivity)
            // The prompt sent is the helper keyword, a space, then convertDes. content and style
            // are not submitted; they are carried on to the risk check and the history entry.
            val keyword = AiGcDeviceHelper.getAiGcKeyword() + " " + convertDes
            val bean = LenovoSubmitBean(keyword)
            LogUtils.i(TAG, "submitTask start: $bean")
            try {
                val heads = DeviceChannel.getHeads(35)
                val result = RetrofitManager.getInstance()
                    .apiBaiduAiGc
                    .aiGcSubmit(DeviceChannel.textGenerationImage(), heads, bean)
                //敏感词汇
                if (result.code == 10001) {
                    // The sensitive-words result takes its own branch, so the device gets the
                    // sensitive-vocabulary order rather than the generic create-failure order.
                    LogUtils.w(TAG, "code 10001 敏感词汇 ${result.msg}")
                    aiGenerationFail(true)
                    return@launch
                }
                if (result.code != 200) {
                    LogUtils.w(TAG, "submitTask fail ${result.msg}")
                    aiGenerationFail()
                    return@launch
                }
                // Only the first result's imageUrl goes on, with an empty sign. A 200 reply with
                // empty data ends the coroutine without reporting anything to the device.
                if (result.data.isNotEmpty()) {
                    LogUtils.i(TAG, "submitTask success")

                    //任务开始
                    startT2PCheck(
                        result.data[0].imageUrl,
                        "",
                        content,
                        style
                    )
                }
            } catch (e: Exception) {
                // Errors from building the headers, from the network or from parsing land here.
                // Cancelling launchJob throws CancellationException, which is an Exception, so a
                // cancel also reaches aiGenerationFail.
                LogUtils.e(TAG, "submitTask error ${e.message}")
                aiGenerationFail()
            }
        }
    }

    //图片内容风险校验
    private fun startT2PCheck(
        url: String,
        sign: String,
        content: String,
        style: String
    ) {
        // Sends the image string, the cached user id and the prompt content to the image risk
        // service. The reply comes through NetworkScheduler's composed schedulers into the
        // observer below.
        RetrofitManager.getInstance().apiOther.aiShuMeiT2P(
            "https://api-img-bj.fengkongcloud.com/image/v4",
            AiT2PBean(
                "YOUR_ACCESS_KEY",
                "default",
                "healthy_life",//校验类型
                "POLITY_EROTIC_VIOLENT",//反馈内容风险标签和风险接口保持一致
                AiT2PData(
                    url,
                    CacheManager.getString("LENOVO_USER_ID"),
                    content
                )
            )
        ).compose(NetworkScheduler.compose<AiShuMeiResponse>()).subscribe(object :
            Observer<AiShuMeiResponse> {
            // A network or parse error from the risk check counts as a generation failure.
            override fun onError(e: Throwable) {
                aiGenerationFail()
            }

            override fun onComplete() {
            }

            override fun onSubscribe(d: Disposable) {
            }

            override fun onNext(t: AiShuMeiResponse) {
                // Only code 1100 together with riskLevel "PASS" continues. Any other code, or code
                // 1100 with any other level, ends the run as a generic failure.
                if (t.code == 1100 && "PASS" == t.riskLevel) {
                    loadImage(url, sign, content, style)
                } else {
                    aiGenerationFail()
                }
            }
        })
    }

    // 直接返回结果图片
    fun loadImage(url: String, sign: String, content: String, style: String) {
        LogUtils.i(TAG, "loadImage")

        // A cancelled run returns here silently; the cancel path has already told the device and
        // closed the dialog.
        if (isCancel) {
            LogUtils.i(TAG, "loadImage cancel")
            return
        }

        // The success order goes out before the image is even decoded. Later saving, compression
        // or transfer failures therefore send their own result orders afterwards.
        aiGenerationSuccess()

        // At this point url holds base64 image data, not a link to fetch.
        val bitmap = BitmapUtils.base64ToBitmap(url)

        handlerBitmap(bitmap, content, style)
    }

    private fun handlerBitmap(bitmap: Bitmap, content: String, style: String) {
        if (isCancel) {
            LogUtils.i(TAG, "handlerBitmap cancel")
            return
        }

        GlobalScope.launch(Dispatchers.IO) {
            // The name uses epoch seconds. For example, 1700000000123 ms gives
            // aigc_1700000000.png.
            val imageName =
                "aigc_" + System.currentTimeMillis() / 1000 + ".png"
            val path = ImageUtils.saveBitMapPng(bitmap, imageName)

            ImageUtils.saveFile(path, BaseApplication.getContext())
            // The history entry is written before compression and transfer, so it stays even if
            // the transfer later fails. saveCache may also delete the files of entries pushed past
            // the cap.
            saveCache(AiDialHistoryBean(style, path, content))

            // The install-dialog event is posted on the main thread, and this coroutine waits for
            // it before compression starts.
            withContext(Dispatchers.Main) {
                //开始传输 展示过度
                showInstallLoading()
            }
            // Luban writes a compressed copy of the saved PNG into the app image cache. Its
            // onSuccess callback is the only path to sendPicture.
            Luban.with(BaseApplication.getContext())
                .load(path) //绝对路径
                .setTargetDir(AppPath.getAppImageCache()) //设置缓存文件路径
                .setCompressListener(object : OnCompressListener {
                    override fun onStart() {
                        LogUtils.i(TAG, "handlerBitmap compress start")
                    }

                    override fun onSuccess(index: Int, compressFile: File) {
                        sendPicture(compressFile)
                    }

                    override fun onError(index: Int, e: Throwable?) {
                        LogUtils.e(TAG, "handlerBitmap compress fail: ${e?.message}")
                        // On compression failure the dialog is closed and the result pair (0,0)
                        // then (1,1) is sent. sendPicture uses the same pair on its own failure
                        // paths.
                        closeInstallLoading()
                        ServiceManager.getDeviceService().sendData(AigcDialOrder.sendResult(0,0))
                        ServiceManager.getDeviceService().sendData(AigcDialOrder.sendResult(1,1))

                    }
                }).launch()
        }
    }

    fun sendPicture(compressFile: File) {
        GlobalScope.launch(Dispatchers.IO) {
            // decodeFile returns null for an unreadable file. The !! below then throws inside the
            // try, so that case also takes the failure branch.
            val bitmap = BitmapFactory.decodeFile(compressFile.path)
            val compressBitmap = try {
                compressBitmap(bitmap!!)
            } catch (e: Exception) {
                LogUtils.e(TAG, "sendPicture e ${e.message}")
                closeInstallLoading()
                ServiceManager.getDeviceService().sendData(AigcDialOrder.sendResult(0,0))
                ServiceManager.getDeviceService().sendData(AigcDialOrder.sendResult(1,1))
                // The catch yields null, and the elvis return ends the coroutine after the failure
                // report.
                null
            } ?: return@launch;

            val convertBitmap = convertBitmap(compressBitmap)
            // convertBitmap swallows its own exceptions and signals them only by returning null.
            if (convertBitmap == null) {
                LogUtils.e(TAG, "sendPicture convert error")
                closeInstallLoading()
                ServiceManager.getDeviceService().sendData(AigcDialOrder.sendResult(0,0))
                ServiceManager.getDeviceService().sendData(AigcDialOrder.sendResult(1,1))
                return@launch
            }
            transfer(convertBitmap)
        }
    }

    fun transfer(convertBitmap: Bitmap) {
        LogUtils.i(TAG, "transfer start")
        // The link is switched to fast mode before the push. In this code it is switched back only
        // on callback code 3.
        ServiceManager.getDeviceService()
            .sendData(
                BleOrderManager.getWatchService().switchSpeed(true)
            )
        //缩略图
        val scaleBitmap: Bitmap?
        scaleBitmap = if (DeviceDao.isSupport(191)) {
            // A thumbnail is made only when the device supports feature 191 and the current MAC
            // supports thumb type 1. It is scaled to thumbResolution, which stays 1x1 unless
            // setThumbResolution was called; otherwise null is passed.
            val mac = DeviceDao.getCurrentDeviceMac()
            if (DeviceThumbSupport.isSupport(mac, 1)) {
                BitmapUtils.scale(
                    convertBitmap,
                    thumbResolution[0],
                    thumbResolution[1]
                )
            } else {
                null
            }
        } else {
            null
        }

        ServiceManager.getTransferService().startPushAigcDial(
            convertBitmap,
            scaleBitmap,
            "ai_clock_bg",object : BaseCallback<Int>() {
                // The callback code picks the action: -1 sends (1,1), 0 sends (0,0), 1 posts
                // progress t on aigcStateEvent, 2 sends (1,0), and 3 closes the dialog, deletes a
                // cache file and turns fast mode off.
                override fun callback(code: Int, t: Int) {
                    if (code == -1) {
                        ServiceManager.getDeviceService()
                            .sendData(AigcDialOrder.sendResult(1,1))

                        // 单表盘传输失败
                    } else if (code == 0) {
                        ServiceManager.getDeviceService()
                            .sendData(AigcDialOrder.sendResult(0,0))

                        // 单表盘传输成功
                    } else if (code == 1) {
                        // 进度
                        EventMgr.aigcStateEvent.post(t)
                    } else if (code == 2) {
                        // 传输取消
                        ServiceManager.getDeviceService()
                            .sendData(AigcDialOrder.sendResult(1, 0))
                    } else if (code == 3) {
                        //取消
                        closeInstallLoading()
                        // Deletes the path formed by appending "ex" to the OTA cache directory.
                        FileUtils.delete(AppPath.getAppOTACache() + "ex")
                        ServiceManager.getDeviceService()
                            .sendData(
                                BleOrderManager.getWatchService()
                                    .switchSpeed(false)
                            )
                    }
                }
            }
        )

    }

    //适配屏幕大小
    fun convertBitmap(bitmap: Bitmap): Bitmap? {
        // Screen size and shape come from the stored model for the current MAC. Per the inline
        // comment, screenType 0 is round: the image is cut to a circle, then scaled to the
        // resolution. Any other type is cropped to the resolution. Any exception leaves result
        // null.
        val mac = DeviceDao.getCurrentDeviceMac()
        val model = DeviceInfoDao.getDeviceInfoModel(mac)
        val resolution = model.resolution
        var result: Bitmap? = null
        try {
            //0圆形 1方形
            result =
                if (model.screenType == 0) BitmapUtils.scale(
                    BitmapUtils.getCircleBitmap(
                        bitmap
                    ), resolution[0], resolution[1]
                ) else BitmapUtils.cropBitmap(bitmap, resolution[0], resolution[1])
        } catch (ignore: Exception) {
        }

        return result
    }


    //手机本地图片压缩
    fun compressBitmap(
        bitmap: Bitmap
    ): Bitmap {
        // Scales to the screen resolution whatever the screen shape is. Exceptions propagate to
        // the try in sendPicture.
        val model =
            DeviceInfoDao.getDeviceInfoModel(DeviceDao.getCurrentDeviceMac())
        val resolution = model.resolution
        val result = BitmapUtils.scale(bitmap, resolution[0], resolution[1])

        return result
    }

    private suspend fun weikeSubmitTask(convertDes: String, style: String): SubmitResult? {
        val bean = LenovoSubmitBean(convertDes)
        LogUtils.i(TAG, "submitTask start: $bean")
        try {
            val heads = DeviceChannel.getHeads(35)
            val result = RetrofitManager.getInstance()
                .apiBaiduAiGc
                .aiGcSubmit(DeviceChannel.textGenerationImage(), heads, bean)
            if (result.code == 200 && result.data.isNotEmpty()) {
                LogUtils.i(TAG, "submitTask success")
                return result.data[0]
            }
            LogUtils.w(TAG, "submitTask fail ${result.msg}")
            return null
        } catch (e: Exception) {
            LogUtils.e(TAG, "submitTask error ${e.message}")
            return null
        }
    }

    /**
     * Puts the new entry first, followed by the stored entries, so the list runs newest to oldest.
     */
    fun saveCache(aiDialHistoryBean: AiDialHistoryBean) {
        val addBeans = ArrayList<AiDialHistoryBean>()
        addBeans.add(aiDialHistoryBean)

        val historyCacheBeans = historyCache

        // With no stored history, a one-item list is saved and nothing can exceed the cap.
        if (CollectionUtils.isEmpty(historyCacheBeans)) {
            CacheManager.saveData(AI_DIAL_HISTORY_KEY, addBeans)
            return
        }

        addBeans.addAll(historyCacheBeans)

        //最多保留20个 从第21个开始删除 子集包前不包后
        val tempBeans = ArrayList<AiDialHistoryBean>()
        val backup = ArrayList<AiDialHistoryBean>()
        // subList(0, 20) keeps indices 0 to 19. For example, 20 stored entries plus the new one
        // make 21, so the oldest (index 20) moves to backup and its files are deleted.
        if (addBeans.size >= 20) {
            tempBeans.addAll(addBeans.subList(0, 20))
            backup.addAll(addBeans.subList(20, addBeans.size))
        } else {
            tempBeans.addAll(addBeans)
        }

        CacheManager.saveData(AI_DIAL_HISTORY_KEY, tempBeans)

        if (CollectionUtils.isEmpty(backup)) {
            return
        }

        //del
        val cacheDir =
            Environment.getExternalStorageDirectory().toString() + "/" + Environment.DIRECTORY_PICTURES + "/"

        LogUtils.i(TAG, "remove del ${backup.size}")
        for (bean in backup) {
            // For each dropped entry, two files are deleted: a .jpg path built from the icon's
            // text from its last slash onward under the public Pictures directory, and the icon
            // file itself.
            val lastIndex = bean.icon.lastIndexOf("/")
            val fileName = bean.icon.substring(lastIndex, bean.icon.length)

            FileUtils.delete(File("$cacheDir$fileName.jpg").absolutePath)
            FileUtils.delete(bean.icon)

        }
    }

    /**
     * Parses the JSON on every read and returns a new list each time. Callers edit that copy and
     * must save it back; a missing or empty string gives an empty list.
     */
    val historyCache: ArrayList<AiDialHistoryBean>
        get() {
            val data = CacheManager.getString(AI_DIAL_HISTORY_KEY)
            if (TextUtils.isEmpty(data)) {
                return ArrayList()
            }

            // The TypeToken keeps the generic element type, so Gson builds AiDialHistoryBean items
            // rather than plain maps.
            val type = object : TypeToken<ArrayList<AiDialHistoryBean>?>() {}.type

            return Gson().fromJson<ArrayList<AiDialHistoryBean>>(data, type)
        }


    /**
     * Entries are matched by icon path. For each match the files are deleted and the entry is
     * removed, then the shortened list is saved. An empty history or an empty argument returns
     * without saving.
     */
    fun removeHistoryCache(list: List<AiDialHistoryBean>) {
        val historyCacheBeans = historyCache

        if (CollectionUtils.isEmpty(historyCacheBeans)
            || CollectionUtils.isEmpty(list)
        ) {
            return
        }

        //del
        val iterator = historyCacheBeans.iterator()
        val cacheDir =
            Environment.getExternalStorageDirectory().toString() + "/" + Environment.DIRECTORY_PICTURES + "/"

        // Removal goes through the iterator so that entries can be dropped while the stored list
        // is being walked.
        while (iterator.hasNext()) {
            val bean = iterator.next()
            for (removeBean in list) {
                if (bean.icon == removeBean.icon) {
                    if (!TextUtils.isEmpty(cacheDir)) {
                        val lastIndex = bean.icon.lastIndexOf("/")
                        val fileName = bean.icon.substring(lastIndex, bean.icon.length)

                        FileUtils.delete(File("$cacheDir$fileName.jpg").absolutePath)
                    }
                    FileUtils.delete(bean.icon)
                    iterator.remove()
                }
            }
        }

        CacheManager.saveData(AI_DIAL_HISTORY_KEY, historyCacheBeans)
    }

    /**
     * After a cancel, only DIALOG_ACTIVITY_DESTORY is posted, since setCancelAiGc has already sent
     * the failure order. Otherwise the sensitive flag picks which order goes to the device, and
     * then the install dialog is closed.
     */
    private fun aiGenerationFail(hasSensitiveVocabulary: Boolean = false) {
        if (isCancel) {
            LogUtils.i(TAG, "aiGenerationFail cancel")
            EventMgr.aigcStateEvent.post(DIALOG_ACTIVITY_DESTORY)
            return
        }

        if (hasSensitiveVocabulary) {
            //AI 敏感词汇文字 6A02
            ServiceManager.getDeviceService()
                .sendData(AigcDialOrder.sendAigcSensitiveVocabulary(1))
        } else {
            //流程异常操作，比如网络超时 AI 生成是否可用 6A03
            ServiceManager.getDeviceService()
                .sendData(AigcDialOrder.sendCreateResult(0))
        }
        closeInstallLoading()
    }

    /**
     * Opens the dialog activity with type 1 on the given top activity, as the in-progress screen
     * for the generation.
     */
    private fun showLoading(topActivity: Activity) {
        LogUtils.i(TAG, " showLoading")
        val bundle = Bundle()
        bundle.putInt("type", 1)
        Navigator.start(topActivity, AiGcDialogActivity::class.java, bundle)
    }

    /**
     * Skipped after a cancel, so that a cancelled run never sends the success result.
     */
    private fun aiGenerationSuccess() {
        if (isCancel) {
            LogUtils.i(TAG, "aiGenerationSuccess cancel")
            return
        }
        //AI 是否生成图片成功结果返JSON字符串中的成功可用返回 6A04
        ServiceManager.getDeviceService()
            .sendData(AigcDialOrder.sendCreateResult(1))
    }

    /**
     * 通知到main，弹出弹窗
     */
    fun showInstallLoading() {
        LogUtils.i(TAG, " showInstallLoading")
        // Set before the event is posted, so a listener reacting to DIALOG_ACTIVITY_INSTALL sees
        // the flag already true.
        hasBitmapInstalling = true
        EventMgr.aigcStateEvent.post(DIALOG_ACTIVITY_INSTALL)
    }

    /**
     * 通知到main，关闭弹窗
     */
    fun closeInstallLoading() {
        LogUtils.i(TAG, " closeInstallLoading")
        hasBitmapInstalling = false
        EventMgr.aigcStateEvent.post(DIALOG_ACTIVITY_INSTALL_DESTORY)
    }

    /**
     * The order is: cancel the submit job, set the flag that later stages check, send
     * create-failure to the device, then close the dialog.
     */
    fun setCancelAiGc() {
        LogUtils.i(TAG, "setCancelAiGc")
        launchJob?.cancel()
        isCancel = true
        ServiceManager.getDeviceService().sendData(AigcDialOrder.sendCreateResult(0))
        closeInstallLoading()
    }

    //获取选中的风格，没有则用默认风格
    fun getLocationDefault(): AiDialBean {
         // A stored default style wins. Otherwise a built-in bean with fixed values and the
         // localized default style name is returned, without being saved.
         getDefaultStyle()?.let {
            return it
        }
        return AiDialBean(
            5,
            "305",
            "",
            BaseApplication.getContext().getString(R.string.ai_dial_plate_default_style),
            "",
            true
        )
    }

    /**
     * Saves the bean under the default-style key, then sends the helper's style name to the device
     * with status 1.
     */
    fun saveDefaultStyle(aiDialBean: AiDialBean) {
        CacheManager.saveData(AI_DIAL_DEFAULT_KEY, aiDialBean)
        val gcStyle = AiGcDeviceHelper.getAiGcStyle()
        LogUtils.i(TAG, "saveDefaultStyle styleName: $gcStyle")
        ServiceManager.getDeviceService().sendData(AigcDialOrder.sendStyleResult(gcStyle,1))
    }

    /**
     * Overwrites the shared array in place, so it affects only transfers started afterwards.
     */
    fun setThumbResolution(width: Int, height: Int) {
        thumbResolution[0] = width
        thumbResolution[1] = height
    }


    /**
     * Nullable; getLocationDefault falls back to the built-in style when this is null.
     */
    private fun getDefaultStyle(): AiDialBean? {
        return CacheManager.getData(AI_DIAL_DEFAULT_KEY, AiDialBean::class.java)
    }
}
