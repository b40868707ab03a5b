/*
 * Turns a camera preview frame into JPEG bytes sized for the current device's screen.
 * covertFrameToData gets NV21 bytes from the frame, using YUV_420_888toNV21 when the frame holds
 * an Image, and round-trips them through a full-frame JPEG to get a Bitmap. It then reads the
 * device's resolution and screen type from storage and passes the Bitmap to covertBitmap, which
 * rotates, mirrors, clips and scales it. The result is compressed again to JPEG. Any failed step
 * logs an error and makes the public method return null.
 */
package lenovo.sport.feature.device.viewModel

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.ImageFormat
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.YuvImage
import android.media.Image

import com.otaliastudios.cameraview.frame.Frame

import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer

import lenovo.sport.common.log.LogUtils
import lenovo.sport.common.storage.DeviceDao
import lenovo.sport.common.storage.DeviceInfoDao
import lenovo.sport.common.storage.model.DeviceInfoModel
import lenovo.sport.common.utils.BitmapUtils

class CameraViewModel : TransferViewModel() {
    //帧数据转为设备所需的JPEG数据
    fun covertFrameToData(frame: Frame, w: Int, h: Int, isFrontCamera: Boolean): ByteArray? {
        val size = frame.size
        val format = frame.format
        val userRotation = frame.rotationToUser
        val viewRotation = frame.rotationToView
        LogUtils.i(TAG, "size" + size + " ; format = " + format + " ; userRotation = " + userRotation + " ; viewRotation = " + viewRotation)
        // Byte-array frames are handed to YuvImage as NV21 unchanged, and Image frames are
        // converted first. Any other data class leaves data null, so the method returns null.
        val data: ByteArray?
        if (frame.dataClass == ByteArray::class.java) {
            data = frame.getData()
        } else if (frame.dataClass == Image::class.java) {
            data = YUV_420_888toNV21(frame.getData<Any>() as Image)
        } else {
            data = null
        }
        if (data == null || data.size <= 0) {
            LogUtils.e(TAG, "data is empty")
            return null
        }
        // YuvImage is turned into a Bitmap by compressing the whole frame to JPEG at quality 100
        // and decoding it back, because the later steps work on a Bitmap.
        val out = ByteArrayOutputStream()
        val yuv = YuvImage(
            data,
            ImageFormat.NV21,
            frame.size.width,
            frame.size.height,
            null
        )
        var image = Rect(0, 0, frame.size.width, frame.size.height)
        yuv.compressToJpeg(image, 100, out)
        val imageBytes = out.toByteArray()
        var bmp = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size)
        if (bmp == null || bmp.width <= 0 || bmp.height <= 0) {
            LogUtils.e(TAG, "bitmap error")
            return null
        }
        val deviceId: String = DeviceDao.getCurrentDeviceMac()
        val deviceInfoModel: DeviceInfoModel = DeviceInfoDao.getDeviceInfoModel(deviceId)
        var resolution: IntArray = deviceInfoModel.getResolution()
        // If both w and h are given, they overwrite entries 0 and 1 of the array from
        // getResolution, for example 240 and 280. If either is -1, the stored resolution is used.
        if (w != -1 && h != -1) {
            resolution[0] = w
            resolution[1] = h
        }
        // The frame's rotation to the user is what drives the rotation here. Screen type 0 sends
        // the bitmap down the circular clip branch.
        bmp = covertBitmap(
            bmp,
            userRotation,
            deviceInfoModel.getScreenType() == 0,
            resolution,
            isFrontCamera
        )
        if (bmp == null) {
            LogUtils.e(TAG, "matrix bitmap error")
            return null
        }

        // The bytes returned are a second JPEG at quality 100, encoded from the transformed
        // bitmap.
        val outGen = ByteArrayOutputStream()
        bmp.compress(Bitmap.CompressFormat.JPEG, 100, outGen)
        val generateData = outGen.toByteArray()
        if (generateData == null || generateData.size <= 0) {
            LogUtils.e(TAG, "generateData is empty")
            return null
        }
        return generateData
    }

    /**
     * 对bitmap做方向旋转、镜像、缩放、裁切等
     */
    private fun covertBitmap(
        bitmap: Bitmap,
        viewRotation: Int,
        isCircle: Boolean,
        resolution: IntArray?,
        isFrontCamera: Boolean
    ): Bitmap? {
        // Rotation comes first, then the front-camera mirror, so the mirror applies to the already
        // rotated image. The method returns null if the resolution has fewer than two entries or
        // any step throws.
        var bitmapClip: Bitmap? = null
        try {
            val matrix = Matrix()
            matrix.setRotate(viewRotation.toFloat())
            var createBitmap: Bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, false)
            if (isFrontCamera) {
                createBitmap = BitmapUtils.mirrorBitmap(createBitmap)
            }
            if (resolution == null || resolution.size < 2) {
                return null
            }
            if (isCircle) {
                //画圆
                bitmapClip =
                    BitmapUtils.scale(BitmapUtils.getCircleBitmap2(createBitmap), resolution[0], resolution[1])

            } else {
                // 裁切尺寸按旋转前的原图宽高计算
                val rawWidth = bitmap.width
                val rawHeight = bitmap.height
                // Worked example: a 640x480 frame with a 240x280 target gives a ratio of about
                // 0.857. Width is not below height, so the crop request is int(480*0.857)=411 wide
                // by 480 high.
                val watchRatio = resolution[0] * 1.0f / resolution[1]
                val cropped = BitmapUtils.cropBitmap(
                    createBitmap,
                    if (rawWidth < rawHeight) rawWidth else (rawHeight * watchRatio).toInt(),
                    if (rawWidth >= rawHeight) rawHeight else (rawWidth / watchRatio).toInt()
                )
                // The first crop only matches the target's aspect ratio. Scaling then brings it to
                // the target size, and the final crop enforces exactly resolution[0] by
                // resolution[1].
                val scaled = BitmapUtils.scale(cropped, resolution[0], resolution[1])
                bitmapClip =
                    BitmapUtils.cropBitmap(scaled, resolution[0], resolution[1])
            }
        } catch (e: Exception) {
        }
        return bitmapClip
    }

    /**
     * 转NV21
     */
    private fun YUV_420_888toNV21(image: Image): ByteArray? { // can only process YUV_420_888 image
        // Returns null if reading the planes throws, after printing the stack trace. Plane 0 is
        // read as Y, 1 as U and 2 as V.
        var nv21: ByteArray? = null
        try {
            val width: Int = image.width
            val height: Int = image.height
            val yPlane = image.planes[0]
            val uPlane = image.planes[1]
            val vPlane = image.planes[2]
            val yBuffer: ByteBuffer = yPlane.buffer
            val uBuffer: ByteBuffer = uPlane.buffer
            val vBuffer: ByteBuffer = vPlane.buffer
            // Worked example: a 640x480 image needs a buffer of 307200 Y bytes plus
            // 2*320*240=153600 chroma bytes, 460800 in total.
            val chromaWidth: Int = width / 2
            val chromaHeight: Int = height / 2
            val ySize: Int = width * height
            val out = ByteArray(ySize + 2 * chromaWidth * chromaHeight)
            var pos = 0
            // Each Y row is copied from row*rowStride, so any padding at the end of a row is
            // skipped and only width bytes per row land in the output.
            for (row in 0 until height) {
                yBuffer.position(row * yPlane.rowStride)
                yBuffer.get(out, pos, width)
                pos += width
            }
            //U and V are swapped
            // V is written before U in each pair, so the bytes after the Y plane start with V, the
            // order NV21 uses.
            for (row in 0 until chromaHeight) {
                // Indexing with pixelStride reads correct samples whether the chroma planes are
                // planar (stride 1) or interleaved (stride 2).
                for (col in 0 until chromaWidth) {
                    out[pos++] = vBuffer.get(row * vPlane.rowStride + col * vPlane.pixelStride)
                    out[pos++] = uBuffer.get(row * uPlane.rowStride + col * uPlane.pixelStride)
                }
            }
            nv21 = out
        } catch (ex: java.lang.Exception) {
            ex.printStackTrace()
        }
        return nv21
    }
}
