/*
 * Edits a video in two blocking FFmpeg passes. The first pass trims by start and end and crops,
 * writing to an intermediate path. The second pass scales that intermediate to the target size.
 * When the scale succeeds, a PNG frame of the intermediate is saved, the intermediate is deleted,
 * the listener receives the output Uri, and an asynchronous FFprobe logs the output's format and
 * streams. Progress comes from one global statistics callback set before the first pass. A cancel
 * or failure at either pass is reported to the listener as "CANCEL" or "Failed".
 */
package lenovo.sport.module.video.utils

import android.graphics.Bitmap
import android.net.Uri

import com.arthenica.ffmpegkit.FFmpegKit
import com.arthenica.ffmpegkit.FFmpegKitConfig
import com.arthenica.ffmpegkit.FFprobeKit
import com.arthenica.ffmpegkit.ReturnCode
import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.FileUtils

import java.io.ByteArrayOutputStream

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import lenovo.sport.common.log.LogUtils
import lenovo.sport.common.utils.BitmapUtils
import lenovo.sport.module.video.interfaces.OnVideoEditedListener

object VideoOptions {
    private const val TAG: String = "VideoOptions"

    fun trimAndCropVideo(
        width: Int,             //视频宽
        height: Int,            //视频高
        scaleWidth: Int,
        scaleHeight: Int,
        x: Int,                 //待裁剪的UI坐标
        y: Int,                 //待裁剪的UI坐标
        frameRate: Int,         //帧率
        bitrate: Double,        //码率
        totalVideoDuration: Long,
        startPosition: String,
        endPosition: String,
        bitmapPath: String,
        cropPath: String,
        inputPath: String,
        outputPath: String,
        listener: OnVideoEditedListener?
    ) {
        // FFmpeg's crop filter reads out_w:out_h:x:y, so width and height give the size of the
        // kept area at offset x,y.
        val cropSize = "$width:$height:$x:$y"
        // Bitrate gets an M suffix, so 2.5 becomes -b 2.5M. The string is joined straight onto the
        // filter argument.
        val params =
            " -vcodec libx264 -b $bitrate" + "M -preset ultrafast "

        // Registered globally in FFmpegKitConfig. It replaces any earlier statistics callback and
        // keeps firing during the scale pass, measured against the same total.
        FFmpegKitConfig.enableStatisticsCallback { statistics ->
            val currentDuration = statistics.time
            if (currentDuration > 0.0) {
                // A time of 5000 with a total of 20000 gives 25 percent. The Double is truncated
                // by toInt.
                val percentage = currentDuration * 100 / totalVideoDuration
                listener?.onProgress(percentage.toInt())
            }
        }
        // execute returns only when FFmpeg ends. -y overwrites cropPath, and -an drops audio.
        val session =
            FFmpegKit.execute("-y -i \"$inputPath\" -r $frameRate -ss $startPosition -to $endPosition -pix_fmt yuv420p -crf 25  -filter:v  crop=$cropSize$params -an  -c:a copy \"$cropPath\"")
        if (ReturnCode.isSuccess(session.returnCode)) {
            LogUtils.e(TAG, "onFinish crop: ")
            // The cropped file becomes the scale input, and the scale pass removes it afterwards.
            // bitmapPath receives the thumbnail.
            trimAndScaleVideo(
                bitrate,
                frameRate,
                scaleWidth,
                scaleHeight,
                bitmapPath,
                cropPath,
                outputPath,
                listener
            )
        } else if (ReturnCode.isCancel(session.returnCode)) {
            // The scale pass is not run here, so no thumbnail or result is produced.
            listener?.onError("CANCEL")
            LogUtils.e(TAG, "isCancel crop: CANCEL")
        } else {
            listener?.onError("Failed")
            LogUtils.e(TAG, "onFailure crop: Failed")
        }
    }

    private fun trimAndScaleVideo(
        bitRate: Double,
        frameRate: Int,
        videoWidth: Int,
        videoHeight: Int,
        outPutBitmap: String,
        inputPath: String,
        outPutPath: String,
        listener: OnVideoEditedListener?
    ) {
        // FFmpeg's scale filter reads width:height, for example 720:1280.
        val scaleSize = "$videoWidth:$videoHeight"
        val params =
            " -vcodec libx264 -b $bitRate" + "M -preset ultrafast "
        val session =
            FFmpegKit.execute("-y -i $inputPath -r $frameRate -pix_fmt yuv420p -crf 25  -vf scale=$scaleSize$params -an  -c:a copy $outPutPath")
        if (ReturnCode.isSuccess(session.returnCode)) {
            // The frame is read from the intermediate, so this must happen before that file is
            // deleted below. A null bitmap only skips the PNG.
            val bitmap = BitmapUtils.getLocalVideoBitmap(inputPath)
            if (bitmap != null) {
                val baos = ByteArrayOutputStream()
                // PNG is lossless, so Android ignores the quality value of 100.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos)
                FileIOUtils.writeFileFromBytesByStream(outPutBitmap, baos.toByteArray())
            }
            // Each of the three branches deletes the intermediate, whatever the outcome.
            FileUtils.delete(inputPath)

            listener?.getResult(Uri.parse(outPutPath))

            LogUtils.e(TAG, "onFinish scale: ")
            // Runs after the listener has the result and only logs metadata; nothing is returned
            // to callers.
            requestVideoInfo(outPutPath)
        } else if (ReturnCode.isCancel(session.returnCode)) {
            FileUtils.delete(inputPath)

            listener?.onError("CANCEL")
            LogUtils.e(TAG, "isCancel scale: CANCEL")
        } else {
            FileUtils.delete(inputPath)

            listener?.onError("Failed")
            LogUtils.e(TAG, "onFailure scale: Failed")
        }
    }

    private fun requestVideoInfo(path: String) {
        // GlobalScope ties this to no lifecycle. executeAsync returns at once and logs the session
        // from its completion callback.
        GlobalScope.launch(Dispatchers.IO) {
            FFprobeKit.executeAsync(" -i $path -print_format json -show_format " +
                    " -show_streams ") {
                LogUtils.i(TAG, "result = $it")
            }
        }
    }
}
