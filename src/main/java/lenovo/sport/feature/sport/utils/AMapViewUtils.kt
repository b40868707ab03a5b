/*
 * Builds AMap marker and polyline options and marker animations. Each marker factory inflates a
 * layout, sets its image or number, and turns the view into the icon with fromView, which captures
 * the view as it is at that moment. Nothing is kept between calls, and callers add the returned
 * options to the map themselves. Markers sit at z-index 200 and up, solid lines at 200 and dashed
 * lines at 199.
 */
package lenovo.sport.feature.sport.utils

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.animation.Interpolator
import android.widget.ImageView
import android.widget.TextView

import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.PolylineOptions
import com.amap.api.maps.model.animation.AlphaAnimation
import com.amap.api.maps.model.animation.Animation
import com.amap.api.maps.model.animation.AnimationSet
import com.amap.api.maps.model.animation.ScaleAnimation

import lenovo.sport.commonui.utils.UIHelper
import lenovo.sport.feature.sport.R

class AMapViewUtils {
    companion object {

        /**
         * res becomes the ImageView background, and km, when not null, fills tv_num, e.g. 3 shows
         * "3". The layout must hold both ids, or the !! throws.
         */
        @JvmStatic
        fun createTagMarker(context: Context, latlng: LatLng, res: Int, km: Int? = null): MarkerOptions {
            val view = LayoutInflater.from(context).inflate(R.layout.view_marker, null)
            val img: ImageView = view.findViewById(R.id.img)!!
            img.setBackgroundResource(res)

            km?.apply {
                val tvNum: TextView = view.findViewById(R.id.tv_num)!!
                tvNum.text = this.toString()
            }
            return MarkerOptions()
                    .icon(BitmapDescriptorFactory.fromView(view))
                    .zIndex(200f)
                    .position(latlng)
        }

        @JvmStatic
        fun createTrailMarker(context: Context, latlng: LatLng, res: Int): MarkerOptions {
            // Trail label keeps the default anchor and has no flat flag, unlike the move markers
            // below.
            val view = LayoutInflater.from(context).inflate(R.layout.view_marker_trail_label, null)
            val img: ImageView = view.findViewById(R.id.img)!!
            img.setBackgroundResource(res)
            return MarkerOptions()
                    .icon(BitmapDescriptorFactory.fromView(view))
                    .zIndex(200f)
                    .position(latlng)
        }

        /**
         * The 0.5/0.5 anchor centres the icon on latlng, and the flat flag makes the marker lie on
         * the map surface.
         */
        @JvmStatic
        fun createMoveMarker(context: Context, latlng: LatLng): MarkerOptions {
            val view = LayoutInflater.from(context).inflate(R.layout.view_marker_move, null)
            return MarkerOptions()
                    .icon(BitmapDescriptorFactory.fromView(view))
                    .zIndex(200f)
                    .setFlat(true)
                    .anchor(0.5f, 0.5f)
                    .position(latlng)
        }

        /**
         * zIndex is added to 200, e.g. 1 gives 201, which draws this marker above the plain
         * markers at 200.
         */
        @JvmStatic
        fun createMapMoveMarker(context: Context, latlng: LatLng, moveImgRes: Int, zIndex: Int): MarkerOptions {
            val view = LayoutInflater.from(context).inflate(R.layout.view_marker_map_move, null)
            val img: ImageView = view.findViewById(R.id.img)!!
            img.setBackgroundResource(moveImgRes)
            return MarkerOptions()
                    .icon(BitmapDescriptorFactory.fromView(view))
                    .zIndex(200f + zIndex)
                    .setFlat(true)
                    .anchor(0.5f, 0.5f)
                    .position(latlng)
        }

        //我的位置
        @JvmStatic
        fun createCustomMoveMarker(context: Context, latlng: LatLng, moveImgRes: Int): MarkerOptions {
            val view = LayoutInflater.from(context).inflate(R.layout.view_marker_custom_move, null)
            val img: ImageView = view.findViewById(R.id.img)!!
            img.setBackgroundResource(moveImgRes)
            return MarkerOptions()
                    .icon(BitmapDescriptorFactory.fromView(view))
                    .zIndex(200f)
                    .setFlat(true)
                    .anchor(0.5f, 0.5f)
                    .position(latlng)
        }

        //家的位置
        @JvmStatic
        fun createHomeMarker(context: Context, latlng: LatLng, moveImgRes: Int): MarkerOptions {
            val view = LayoutInflater.from(context).inflate(R.layout.view_marker_home_card, null)
            val img: ImageView = view.findViewById(R.id.img)!!
            img.setBackgroundResource(moveImgRes)
            return MarkerOptions()
                    .icon(BitmapDescriptorFactory.fromView(view))
                    .zIndex(200f)
                    .setFlat(true)
                    .anchor(0.5f, 0.5f)
                    .position(latlng)
        }

        /**
         * colorStr must be a string Color.parseColor accepts, or it throws. lineWidth is in dp and
         * goes through UIHelper.dp2px, and round joins soften the corners at turns.
         */
        @JvmStatic
        fun createLineOptions(colorStr: String = "#1EC972", lineWidth: Float = 4f): PolylineOptions {
            return PolylineOptions()
                    .color(Color.parseColor(colorStr))
                    .lineJoinType(PolylineOptions.LineJoinType.LineJoinRound)
                    .zIndex(200f)
                    .width(UIHelper.dp2px(lineWidth).toFloat())
        }

        /**
         * The width is fixed at 4 dp and the z-index is 199, one below createLineOptions, so a
         * solid line that overlaps this one draws on top.
         */
        @JvmStatic
        fun createDashedLineOptions(colorStr: String = "#1EC972"): PolylineOptions {
            return PolylineOptions()
                    .color(Color.parseColor(colorStr))
                    .setDottedLine(true)
                    .zIndex(199f)
                    .width(UIHelper.dp2px(4f).toFloat())
        }

        /**
         * Grows a marker from zero to full size on both axes over 500 ms.
         */
        @JvmStatic
        fun createMarkerAnim(): Animation {
            val scaleAnimation = ScaleAnimation(0f, 1f, 0f, 1f).apply {
                setDuration(500)
            }
            return scaleAnimation
        }

        /**
         * Pulse for the moving marker: the scale runs from 1x to 2x over each 1000 ms cycle while
         * the alpha fades, and both are given a repeat count of -1.
         */
        @JvmStatic
        fun createMapMoveMarkerAnim(): Animation {
            val scaleAnimation = ScaleAnimation(1f, 2f, 1f, 2f).apply {
                repeatMode = 2
                repeatCount = -1
                setDuration(1000)
            }

            val alphaAnimation = AlphaAnimation(0f, 1f).apply {
                repeatCount = -1
                scaleAnimation.repeatMode = 1
                // The interpolator maps progress 0 to 0.4 and progress 1 to 0, so the 0-to-1 alpha
                // actually fades from 0.4 to 0, e.g. 0.2 at half time.
                setInterpolator(Interpolator { input -> 0.4f - input * 0.4f })
                setDuration(1000)
            }

            // false keeps each animation's own interpolator, so the fade curve above is not
            // applied to the scale.
            val animationSet = AnimationSet(false)
            animationSet.addAnimation(alphaAnimation)
            animationSet.addAnimation(scaleAnimation)
            return animationSet
        }

    }

}
