/*
 * Sends one image file to the connected device as a single compressed picture, one 4 KB package at
 * a time, with the device's answer driving the loop. startPush loads the bitmap, rotates it,
 * compresses it with ParTool.bitmapToPar and splits the result into packages. It then sends the
 * header and data of package 0. Each answer passed to handlerAnswer picks the next package to
 * send, until the index runs past the end. Progress and the final result are posted to the
 * caller's callback on the main thread, and onClear resets the shared state after success or
 * failure.
 */
package lenovo.sport.module.device.trans

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils

import com.blankj.utilcode.util.SPUtils
import com.bluetrum.abpartool.ParTool

import lenovo.sport.common.base.BaseCallback
import lenovo.sport.common.log.LogUtils
import lenovo.sport.common.temp.BleUtil
import lenovo.sport.common.utils.BitmapUtils
import lenovo.sport.commponent.ServiceManager
import lenovo.sport.module.device.work.DeviceManager

/**
 * 弹幕表盘传输
 */
class NormalBTransfer {

    private val TAG = "NormalBTransfer"
    /**
     * Callbacks are posted through a main-looper handler, so the caller sees them on the main
     * thread whatever thread calls startPush or handlerAnswer.
     */
    private val handler = Handler(Looper.getMainLooper())

    //传输相关
    private var totalBytes = mutableListOf<ByteArray>()
    private var currBytes: ByteArray = ByteArray(0) //当前包数据
    private var mCallback: BaseCallback<Int>? = null //上层回调
    private var fileSize: Long = 0 //文件大小
    /**
     * Size of each large package: a 10000-byte image becomes packages of 4096, 4096 and 1808
     * bytes.
     */
    private val blockCount = 1024 * 4//4K
    private var pkgIndex = 0
    private var isCurrEnd: Boolean = false  //是否为当前包最后一个
    /**
     * Set once the checks in startPush pass, and cleared by onClear on both success and failure.
     */
    var installing = false //是否正在安装

    //mtu
    private var dataMtu = 20 //mtu默认长度


    /**
     * Codes posted to the callback are (0, 0) at start, (1, percent) per package, then (2, 100)
     * and (3, 100) on success, or (-1, 0) and (3, 0) on any failure.
     */
    fun startPush(filePath: String, callback: BaseCallback<Int>) {
        mCallback = callback
        if (TextUtils.isEmpty(filePath)) {
            LogUtils.i(TAG, "文件路径为空")
            onFail()
            return
        }

        if (!DeviceManager.getInstance().isConnected) {
            LogUtils.i(TAG, "设备未连接")
            onFail()
            return
        }

        installing = true

        handler.post { mCallback?.callback(0, 0) }//开始传输

        try {
            //获取当前mtu
            val mtu = SPUtils.getInstance().getInt("device_mtu", 23)
            LogUtils.i(TAG, "设备当前mtu = $mtu ; 传输mtu = $dataMtu")
            // The stored MTU defaults to 23 when none is saved; a stored value below 20 keeps the
            // default of 20 that onClear restores.
            if (mtu >= 20) {
                dataMtu = mtu
            }

            val currBitmap = BitmapUtils.getBitmap(filePath)
            val correctedBitmap = com.luck.picture.lib.utils.BitmapUtils.rotatingImage(currBitmap, 90)
            LogUtils.i(TAG, "bitmap size = ${correctedBitmap.byteCount} ; 分辨率 = ${correctedBitmap.width} ; ${correctedBitmap.height}")
            // If this throws or returns null or empty, the catch or the check below reports
            // failure through onFail.
            val bitmapArray = ParTool.bitmapToPar(correctedBitmap, true, false, true)
            LogUtils.i(TAG, "bitmapArray = ${bitmapArray?.size ?: 0}")
            if (bitmapArray == null || bitmapArray.isEmpty()) {
                LogUtils.i(TAG, "压缩图片为空")
                onFail()
                return
            }

            // pkgIndex is reset only after the packages exist, so pushBytesInfo always starts from
            // package 0.
            totalBytes = spitByteArray(bitmapArray)
            fileSize = bitmapArray.size.toLong()
            pkgIndex = 0
            pushBytesInfo()
        } catch (e: Exception) {
            LogUtils.e(TAG, "startTransfer error")
            onFail()
        }
    }

    /**
     * The device's reported index becomes the next package sent, so repeating an index resends
     * that package. An index at or past the end finishes the transfer in pushBytesInfo.
     */
    fun handlerAnswer(bundle: Bundle){
        val recvPkgIndex = bundle.getInt("param_1")//接收包下标
        val status = bundle.getInt("param_2")//状态
        LogUtils.i(TAG, "收到写入图片的回调 pkgIndex: $recvPkgIndex ; status = $status")
        // A failure status is ignored once the index is past the last package, and that case is
        // treated as completion.
        if (status == 1 && recvPkgIndex < totalBytes.size) {//设备返回失败
            onFail()
            return
        }
        pkgIndex = recvPkgIndex
        pushBytesInfo()
    }

    /**
     * Fails the transfer whatever its state, so the caller still receives (-1, 0) and (3, 0).
     */
    fun handlerDisconnect(){
        LogUtils.i(TAG, "蓝牙断开，中断传输")
        onFail()
    }

    /**
     * 传输文件前传输文件信息
     */
    private fun pushBytesInfo() {
        // Completion is detected here when the device answers with an index past the last package,
        // not when the last package is sent.
        if (pkgIndex >= totalBytes.size) {
            LogUtils.i(TAG, "图片传输结束")
            onSuccess()
            return
        }
        // The header marks the last package with 1 and carries the whole compressed size in
        // fileSize.
        isCurrEnd = (pkgIndex + 1) == totalBytes.size
        val currentBytes = totalBytes[pkgIndex]
        val length = currentBytes.size
        val crc = BleUtil.crcTable(currentBytes)
        LogUtils.i(TAG, "length = $length ; index = $pkgIndex crc = $crc")
        //发送图片包信息
        val sendOrder = TransferOrder.sendBarragePackage(length, pkgIndex, crc, if (isCurrEnd) 1 else 0, fileSize)
        // The header for a package is always sent before its data, in this order.
        ServiceManager.getDeviceService().sendData(sendOrder)
        //传输图片包数据
        pushBytesData(pkgIndex, currentBytes, handler)
    }

    /**
     * 传输图片数据
     * @param index 下标
     * @param currentBytes 当前包数据
     *
     */
    private fun pushBytesData(index: Int, currentBytes: ByteArray, handler: Handler) {
        val packNum = currentBytes.size //图片长度
        // Five bytes of each MTU are left for framing. With MTU 23 the payload is 18, so a
        // 4096-byte package becomes 227 full sub-packages plus a 10-byte remainder.
        val maxPack = dataMtu - 5 //每个包的最大长度
        val sonNums = packNum / maxPack //子包数量
        var firstId = index * sonNums //初始包序号

        LogUtils.i(TAG, "发送图片：firstId = $firstId  index = $index  maxPack = $maxPack  packNum = $packNum ")

        var daBytes = byteArrayOf() //要发送的大数据
        for (i in 0 until sonNums) {
            //拷贝原数组
            val daBytesPack = ByteArray(maxPack)//包数据
            System.arraycopy(currentBytes, i * maxPack, daBytesPack, 0, maxPack)
            daBytes = BleUtil.addBytes(daBytes, TransferOrder.assemblyBarrageData(firstId, daBytesPack))
            firstId += 1
        }

        // The remainder goes out as one shorter sub-package with the next sequence id.
        val surBytes = packNum % maxPack //剩余字节数量
        if (surBytes > 0) {
            val surPack = ByteArray(surBytes) //剩余包数据
            System.arraycopy(currentBytes, sonNums * maxPack, surPack, 0, surBytes)
            daBytes = BleUtil.addBytes(daBytes, TransferOrder.assemblyBarrageData(firstId, surPack))
        }

        // All sub-packages of one large package are joined and handed over in a single call, along
        // with the MTU.
        ServiceManager.getDeviceService().sendData(TransferOrder.sendBarrageData(daBytes, dataMtu))

        // Progress is reported before the device confirms the package: for package 1 of 3, 1 * 100
        // / 3 = 33.
        val progress = index * 100 / totalBytes.size
        handler.post { mCallback?.callback(1, progress) }
    }



    /**
     * 图片数据拆分成大包数据集合
     */
    private fun spitByteArray(bitmapArray: ByteArray): MutableList<ByteArray> {
        // An image whose size is an exact multiple of 4096 yields no short final package.
        val bigNums = bitmapArray.size / blockCount //包数
        val surPack = bitmapArray.size % blockCount //剩余包
        val packet = mutableListOf<ByteArray>()//传输包集合

        //填充大包数据集合
        for (index in 0 until bigNums) {
            val bigPack = ByteArray(blockCount)//创建大包数组
            System.arraycopy(bitmapArray, index * blockCount, bigPack, 0, blockCount)//拷贝原数组
            packet.add(bigPack)
        }

        //填充最后一个大包数据
        if (surPack > 0) {
            val surData = ByteArray(bitmapArray.size - bigNums * blockCount) //创建剩余数据数组
            System.arraycopy(bitmapArray, bigNums * blockCount, surData, 0, surData.size)//拷贝原数组
            packet.add(surData)
        }
        return packet
    }


    //成功
    private fun onSuccess() {
        // Both calls run in one posted task, so the caller always receives 2 before 3.
        handler.post {
            mCallback?.callback(2, 100)
            mCallback?.callback(3, 100)
        }
        onClear()
    }

    //失败
    private fun onFail() {
        handler.post {
            mCallback?.callback(-1, 0)
            mCallback?.callback(3, 0)
        }
        onClear()
    }

    //清除缓存数据
    private fun onClear() {
        // The callback is kept, so callbacks already posted still reach the caller after the
        // reset.
        totalBytes.clear()
        currBytes = byteArrayOf()
        installing = false
        pkgIndex = 0
        isCurrEnd = false
        dataMtu = 20 // 恢复为默认值
    }
}
