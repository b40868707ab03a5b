/*
 * Scales and fades each ViewPager2 page by its distance from the centred slot. A page at position
 * 0 is full size and opaque, and a page one slot away is half size and half transparent. The pivot
 * shifts so that side pages shrink toward the centre page.
 */
package lenovo.sport.commonui.view.viewpage

import android.view.View
import androidx.viewpager2.widget.ViewPager2

class ViewPageTransform : ViewPager2.PageTransformer {
    val DEFAULT_MIN_SCALE = 0.5f

    //居中
    val DEFAULT_CENTER = 0.5f

    private val mMinScale = DEFAULT_MIN_SCALE

    override fun transformPage(
        page: View,
        position: Float,
    ) {
        val pageWidth = page.width
        val pageHeight = page.height
        page.pivotX = (pageWidth / 2).toFloat()
        page.pivotY = (pageHeight / 2).toFloat()
        if (position < 0) {
            // For a left-side page, position -0.5 gives 0.5 + 0.5 * 0.5 = 0.75, and position -1
            // reaches 0.5. Positions below -1 are not clamped, so position -2 gives scale and
            // alpha 0.
            val scaleFactor = mMinScale + (1 + position) * (1 - mMinScale)
            page.scaleX = scaleFactor
            page.scaleY = scaleFactor
            page.alpha = scaleFactor
            // This overrides the centred pivot set above, so a left page shrinks toward its right
            // edge, next to the current page.
            page.pivotX = pageWidth.toFloat()
        } else {
            val scaleFactor = mMinScale + (1 - position) * (1 - mMinScale)
            page.scaleX = scaleFactor
            page.scaleY = scaleFactor
            page.alpha = scaleFactor
            // At position 0 the pivot is the page centre, at 0.5 it is a quarter of the width, and
            // at 1 it is the left edge.
            page.pivotX = pageWidth * (DEFAULT_CENTER * (1 - position))
        }
    }
}
