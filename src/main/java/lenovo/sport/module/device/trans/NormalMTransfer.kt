/*
 * Sends a custom watch face made of one or more images to the connected device, one image at a
 * time. Each image is split into 1024-byte packages, and every package is sent as a header
 * followed by its data. After the device answers the last package of the last image, the style and
 * the puzzle flag are sent and success is reported. startPush sends the image count first.
 * handlerAnswer then moves through the packages, and handlerSendProgress schedules each following
 * image one second after the last package of the previous one. Progress and results are posted to
 * the caller's callback on the main thread.
 */
package lenovo.sport.module.device.trans

import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper

import com.bluetrum.abpartool.ParTool

import lenovo.sport.common.base.BaseCallback
import lenovo.sport.common.log.LogUtils
import lenovo.sport.common.storage.DeviceDao
import lenovo.sport.common.storage.DeviceLocalSupports
import lenovo.sport.common.temp.BleUtil
import lenovo.sport.common.utils.BitmapUtils
import lenovo.sport.commponent.ServiceManager
import lenovo.sport.commponent.module.device.work.CustomDialBean

import okhttp3.internal.toHexString

/**
 * 多图表盘传输
 */
class NormalMTransfer {

    private val TAG = "NormalMTransfer"
    private val handler = Handler(Looper.getMainLooper())

    //传输相关
    private var totalBytes = mutableListOf<List<String>>()
    private var currBytes: ByteArray = ByteArray(0) //当前包数据
    private var mCallback: BaseCallback<Int>? = null //上层回调
    private var fileSize: Long = 0 //文件大小
    private var rates = 0 //传输进度
    private var pkgIndex = 0
    private var isCurrEnd: Boolean = false  //是否为当前包最后一个
    var installing = false //是否正在安装
    /**
     * fileCount and fileIndex decide in sendInfo whether running past the last package ends the
     * whole face or only the current image.
     */
    private var fileCount = 0 //文件数量
    private var fileIndex = 0 //当前文件下标

    //自定义表盘
    private var bean: CustomDialBean? = null

    //自定义表盘接口
    fun startPush(bean: CustomDialBean, callback: BaseCallback<Int>) {
        this.mCallback = callback
        this.bean = bean

        val w = bean.resolution[0]
        val h = bean.resolution[1]
        // Two bytes per pixel: a 240 x 280 face gives 134400, and that value is sent in every
        // package header regardless of the real package data.
        fileSize = (w * h * 2).toLong()

        fileCount = bean.pathsList.size
        installing = true
        LogUtils.i(TAG, "发送图片数量 = $fileCount")
        //发送图片数量
        ServiceManager.getDeviceService().sendData(TransferOrder.sendMultipleWatchBitmapNum(fileCount))
        startTransfer(0)
    }

    /**
     * No status is checked here, unlike the single-image transfer; the reported index alone
     * selects the next package.
     */
    fun handlerAnswer(recvPkgIndex: Int){
        LogUtils.i(TAG, "收到写入图片的回调 pkgIndex: $recvPkgIndex")
        pkgIndex = recvPkgIndex
        sendInfo() // 发送下一个数据包
    }

    /**
     * 开始传输文件
     */
    private fun startTransfer(fileIndex: Int) {
        this.fileIndex = fileIndex
        LogUtils.i(TAG, "开始发送图片 fileCount: $fileCount, fileIndex: ${this.fileIndex}")
        try {
            // Any missing bean, path index out of range or bitmap failure lands in the catch,
            // which clears state and posts (-1, 0) then (3, 0).
            val factDial = bean!!
            val dialPath = factDial.pathsList[this.fileIndex] // 图片本地路径
            val factBit = BitmapUtils.getBitmap(dialPath)
            val hexBitmap = BitmapUtils.scale(factBit, factDial.resolution[0], factDial.resolution[1])
            // The bitmap is scaled to the face resolution before encoding, so every image matches
            // the size in fileSize.
            totalBytes = getSourceList(hexBitmap, hexBitmap.width, hexBitmap.height).toMutableList()
            pkgIndex = 0
            sendInfo()
        } catch (e: Exception) {
            LogUtils.e(TAG, "startTransfer error")
            clear()
            handler.post { mCallback?.callback(-1, 0) }
            handler.post { mCallback?.callback(3, 0) }
        }
    }

    /**
     * 传输文件前传输文件信息
     */
    private fun sendInfo() {
        // Finishing needs both the last image and an index past its last package. Style and puzzle
        // flag go out before clear and before the callbacks.
        if (fileIndex == (fileCount - 1) && pkgIndex >= totalBytes.size) {
            LogUtils.i(TAG, "图片传输结束")
            setStyle()
            sendIsPuzzle()

            clear()
            handler.post { mCallback?.callback(2, 100) }
            handler.post { mCallback?.callback(3, 100) }
            return
        }

        // For an earlier image nothing happens here; the next image is started by the delayed call
        // in handlerSendProgress.
        if (pkgIndex >= totalBytes.size) {
            return
        }
        isCurrEnd = (pkgIndex + 1) == totalBytes.size
        // The 1024 hex strings of the package are turned back into bytes and kept in currBytes for
        // sendData.
        val sendData = totalBytes.getShouldSend(pkgIndex)
        currBytes = sendData
        val crc = BleUtil.crcTable(sendData)
        //发送图片包信息
        ServiceManager.getDeviceService().sendData(TransferOrder.startSendPic(sendData.size, pkgIndex, crc, if (isCurrEnd) 1 else 0, fileSize))
        //传输图片包数据
        sendData()
        //进度
        handlerSendProgress()
    }

    private fun sendData() {
        val packNum = currBytes.size //图片长度
        // A 1024-byte package splits into 8 sub-packages of 124 bytes (992) plus one of 32.
        val maxPack = 124  //每个包的最大长度
        val sonNums = packNum / maxPack //子包数量
        var firstId = pkgIndex * sonNums //初始包序号

        var daBytes = byteArrayOf() //要发送的大数据
        for (i in 0 until sonNums) {
            //拷贝原数组
            val daBytesPack = ByteArray(maxPack)//包数据
            System.arraycopy(currBytes, i * maxPack, daBytesPack, 0, maxPack)
            daBytes = BleUtil.addBytes(daBytes, TransferOrder.assemblyImageContent(firstId, daBytesPack))
            firstId += 1
        }

        val surBytes = packNum % maxPack //剩余字节数量
        if (surBytes > 0) {
            val surPack = ByteArray(surBytes) //剩余包数据
            System.arraycopy(currBytes, sonNums * maxPack, surPack, 0, surBytes)
            daBytes = BleUtil.addBytes(daBytes, TransferOrder.assemblyImageContent(firstId, surPack))
        }
        LogUtils.i(
            TAG, "发送图片：totalPkgSize: ${totalBytes.size}, pkgIndex: $pkgIndex"
        )
        ServiceManager.getDeviceService().sendData(TransferOrder.sendImageContent(daBytes))
    }

    private fun handlerSendProgress() {
        //如果只有一个背景图片
        if (fileCount == 1) {
            val progress = pkgIndex * 100 / totalBytes.size
            handler.post { mCallback?.callback(1, progress) }
        } else {
            //多张图片时按文件数量分摊进度
            val progress = rates + (pkgIndex * 100 / totalBytes.size) / fileCount
            handler.post { mCallback?.callback(1, progress) }

            //发送背景一张图结束后，开始发送下一张
            if (isCurrEnd) {
                rates = progress
                if (fileIndex < fileCount - 1) {
                    handler.postDelayed({ startTransfer(fileIndex + 1) }, 1000)
                }
            }
        }
    }

    private fun setStyle() {
        LogUtils.i(TAG, "发送样式 bean: $bean")
        val factDial = bean!!
        // AI classification is checked first, then the new style; otherwise the old style command
        // is used.
        val model = if (factDial.isAiClassify) { //AI表盘
            TransferOrder.sendStyleAi(factDial)
        } else if (factDial.isNewStyle) { //新款样式
            TransferOrder.sendStyleNew(factDial)
        } else { //旧样式
            TransferOrder.sendStyle(factDial)
        }
        ServiceManager.getDeviceService().sendData(model)
    }

    private fun sendIsPuzzle() {
        //发送是否为拼图表盘
        val factDial = bean!!
        LogUtils.i(TAG, "发送 是否为拼图表盘: ${factDial.isPuzzle}")
        ServiceManager.getDeviceService().sendData(
            TransferOrder.sendCustomPuzzle(factDial.isPuzzle)
        )
    }

    private fun getSourceList(
        hexBitmap: Bitmap, bitmapWidth: Int, bitmapHeight: Int
    ): List<List<String>> {
        val intArray: List<String>
        val mac = DeviceDao.getLastDeviceMac()
        val type = DeviceLocalSupports.getType(mac)
        LogUtils.i(TAG, "getSourceList type: $type")
        // Device type is looked up for the last stored device MAC. Type 9 gets ParTool-compressed
        // data; any other type gets the bitmap's pixels converted by BitmapUtils.
        when {
            type != 9 -> {
                val pixels = IntArray(bitmapWidth * bitmapHeight)
                hexBitmap.getPixels(pixels, 0, bitmapWidth, 0, 0, bitmapWidth, bitmapHeight)
                val hexPixels = BitmapUtils.getHexPixels(pixels, bitmapWidth, bitmapHeight)
                intArray = BitmapUtils.hexString_16_to_8(hexPixels)
            }

            else -> {
                val bitmapArray = ParTool.bitmapToPar(hexBitmap, true, false, false)
                // Masking with 0xFF turns a signed byte such as -1 into 255, so its hex string is
                // ff rather than a negative value.
                intArray = bitmapArray.map { b -> (b.toInt() and 0xFF).toHexString() }
            }
        }
        // Each element is one byte as a hex string, so each inner list holds at most 1024 bytes.
        return BitmapUtils.split(intArray, 1024) // 把每个分包数据再次拆包
    }

    /**
     * 获取当前要发送的内容
     */
    private fun List<List<String>>.getShouldSend(req: Int): ByteArray {
        val list = this[req]
        val newList = ByteArray(list.size)
        for (i in list.indices) {
            // Parsing base 16 and narrowing to Byte maps ff to 255 and then back to -1, undoing
            // the masking above.
            newList[i] = list[i].toInt(16).toByte()
        }
        return newList
    }


    //清除缓存数据
    fun clear() {
        // pkgIndex and bean are left as they are; the next startPush or startTransfer sets them
        // again.
        totalBytes = mutableListOf()
        currBytes = byteArrayOf()
        installing = false
        rates = 0
        fileIndex = 0
    }
}
