/*
 * Encodes a Bitmap as JPEG bytes, either once at a fixed quality or by lowering the quality step
 * by step until the bytes fit a size limit. The two constants give the default start quality and
 * step.
 */
package lenovo.sport.commonui.utils

import android.graphics.Bitmap
import android.util.Log

import java.io.ByteArrayOutputStream

fun Bitmap.toJpeg(pictureQuality: Int = DEFAULT_PICTURE_QUALITY, qualityStep: Int = PICTURE_QUALITY_STEP, limitedSize: Int? = null):
        ByteArray? {
    var pictureQuality = pictureQuality
    if (limitedSize != null) {
        var data: ByteArray?
        var i = 0
        var total = 0L
        // Each try compresses at the current quality and then lowers it by qualityStep; the loop
        // ends once the data fits or the quality drops to zero or below, e.g. start 80 with step
        // 10 tries 80, 70 and so on down to 10.
        do {
            val bos = ByteArrayOutputStream()
            val time = System.currentTimeMillis()
            this.compress(Bitmap.CompressFormat.JPEG, pictureQuality, bos)
            data = bos.toByteArray()
            val dt = System.currentTimeMillis() - time
            i++
            total += dt
            Log.d("toJpeg", "Try@$i#$pictureQuality: $dt ms")
            pictureQuality -= qualityStep
        } while (data!!.size > limitedSize && pictureQuality > 0)
        // If even the last try is too large, the caller gets null instead of oversized bytes.
        if (data.size > limitedSize) {
            data = null;
        } else {
            // The quality was already lowered after the last try, so adding qualityStep back logs
            // the quality that produced the data.
            Log.d("toJpeg", "Try~$i#${pictureQuality + qualityStep}: total $total ms")
        }
        return data
    } else {
        val bos = ByteArrayOutputStream()
        this.compress(Bitmap.CompressFormat.JPEG, pictureQuality, bos)
        return bos.toByteArray()
    }
}

const val DEFAULT_PICTURE_QUALITY = 80
const val PICTURE_QUALITY_STEP = 10
