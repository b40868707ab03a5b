/*
 * Turns any Drawable into a Bitmap, reusing a BitmapDrawable's own bitmap and otherwise drawing
 * onto a new ARGB_8888 canvas.
 */
package lenovo.sport.module.video.utils

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable

fun Drawable.drawableToBitmap(
    width: Int,
    height: Int
    ): Bitmap {
    // In this branch width and height are ignored, so the result keeps the drawable's own size.
    return if (this is BitmapDrawable) {
        this.bitmap
    } else {
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        this.setBounds(0, 0, canvas.width, canvas.height)
        this.draw(canvas)
        bitmap
    }
}
