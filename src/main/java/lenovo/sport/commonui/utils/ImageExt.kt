package lenovo.sport.commonui.utils

import android.graphics.Bitmap
import android.view.ViewGroup
import android.widget.ImageView

/** The whole content of a scroll view as one bitmap. */
fun getScrollViewBitmap(scrollView: ViewGroup): Bitmap = ImageUtils.getScrollViewBitmap(scrollView)

/** Saves the bitmap in the app's image folder and returns its path. */
fun Bitmap.saveBitMap(fileName: String): String = ImageUtils.saveBitMap(this, fileName)

fun ImageView.loadImageWithCircleCrop(url: String?) = ImageUtil.loadImageWithCircleCrop(this, url)
