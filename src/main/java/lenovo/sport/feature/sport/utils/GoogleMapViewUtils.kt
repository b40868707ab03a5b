package lenovo.sport.feature.sport.utils

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView

import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Dash
import com.google.android.gms.maps.model.Gap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PatternItem
import com.google.android.gms.maps.model.PolylineOptions

import lenovo.sport.commonui.utils.UIHelper
import lenovo.sport.commonui.utils.ViewUtils
import lenovo.sport.feature.sport.R

class GoogleMapViewUtils {
    companion object {

        private const val PATTERN_DASH_LENGTH_PX = 20
        private const val PATTERN_GAP_LENGTH_PX = 20
        /**
         * Dash and gap lengths are in pixels, 20 each, so the dashed line repeats every 40 px
         * whatever the screen density.
         */
        private val DASH: PatternItem = Dash(PATTERN_DASH_LENGTH_PX.toFloat())
        private val GAP: PatternItem = Gap(PATTERN_GAP_LENGTH_PX.toFloat())

        /**
         * The list begins with GAP, so a dashed line starts with an empty 20 px stretch before its
         * first dash.
         */
        private val PATTERN_POLYGON_ALPHA = arrayListOf(GAP, DASH)

        /**
         * res becomes the ImageView background, and km, when not null, is shown in tv_num, e.g. 5
         * shows "5". The layout must have both ids, or the !! throws.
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
                    .icon(BitmapDescriptorFactory.fromBitmap(ViewUtils.getBitMap(context, view)))
                    .zIndex(200f)
                    .position(latlng)
        }

        @JvmStatic
        fun createMoveMarker(context: Context, latlng: LatLng): MarkerOptions {
            // The 0.5/0.5 anchor puts latlng at the centre of the icon.
            val view = LayoutInflater.from(context).inflate(R.layout.view_marker_move, null)
            return MarkerOptions()
                    .icon(BitmapDescriptorFactory.fromBitmap(ViewUtils.getBitMap(context, view)))
                    .zIndex(200f)
                    .anchor(0.5f, 0.5f)
                    .position(latlng)
        }

        /**
         * create sport icon
         */
        @JvmStatic
        fun createMapMoveMarker(context: Context, latlng: LatLng, moveImgRes: Int, zIndex: Int): MarkerOptions {
            // zIndex is added to 200, e.g. 2 gives 202, so a sport icon can be raised above the
            // other markers at 200.
            val view = LayoutInflater.from(context).inflate(R.layout.view_marker_map_move, null)
            val img: ImageView = view.findViewById(R.id.img)!!
            img.setBackgroundResource(moveImgRes)

            return MarkerOptions()
                    .icon(BitmapDescriptorFactory.fromBitmap(ViewUtils.getBitMap(context, view)))
                    .zIndex(200f + zIndex)
                    .anchor(0.5f, 0.5f)
                    .position(latlng)
        }

        /**
         * Solid line at z-index 200. colorStr must parse with Color.parseColor or it throws, and
         * lineWidth in dp goes through UIHelper.dp2px.
         */
        @JvmStatic
        fun createLineOptions(colorStr: String = "#1EC972", lineWidth: Float = 4f): PolylineOptions {
            return PolylineOptions()
                    .color(Color.parseColor(colorStr))
                    .zIndex(200f)
                    .width(UIHelper.dp2px(lineWidth).toFloat())
        }

        /**
         * Applies the shared gap/dash pattern with a fixed 4 dp width at z-index 199, one under
         * the solid line.
         */
        @JvmStatic
        fun createDashedLineOptions(colorStr: String = "#1EC972"): PolylineOptions {
            return PolylineOptions()
                    .color(Color.parseColor(colorStr))
                    .pattern(PATTERN_POLYGON_ALPHA)
                    .zIndex(199f)
                    .width(UIHelper.dp2px(4f).toFloat())
        }

        /**
         * Home marker centred on latlng, with moveImgRes as the card's image background.
         */
        @JvmStatic
        fun createHomeMarker(context: Context, latlng: LatLng, moveImgRes: Int): MarkerOptions {
            val view = LayoutInflater.from(context).inflate(R.layout.view_marker_home_card, null)
            val img: ImageView = view.findViewById(R.id.img)!!
            img.setBackgroundResource(moveImgRes)
            return MarkerOptions()
                    .icon(BitmapDescriptorFactory.fromBitmap(ViewUtils.getBitMap(context, view)))
                    .zIndex(200f)
                    .anchor(0.5f, 0.5f)
                    .position(latlng)
        }

        /**
         * Uses the same centred form for the custom move layout.
         */
        @JvmStatic
        fun createCustomMoveMarker(context: Context, latlng: LatLng, moveImgRes: Int): MarkerOptions {
            val view = LayoutInflater.from(context).inflate(R.layout.view_marker_custom_move, null)
            val img: ImageView = view.findViewById(R.id.img)!!
            img.setBackgroundResource(moveImgRes)
            return MarkerOptions()
                    .icon(BitmapDescriptorFactory.fromBitmap(ViewUtils.getBitMap(context, view)))
                    .zIndex(200f)
                    .anchor(0.5f, 0.5f)
                    .position(latlng)
        }

        /**
         * Trail label without an anchor, so latlng falls on the library's default anchor point
         * rather than the centre.
         */
        @JvmStatic
        fun createTrailMarker(context: Context, latlng: LatLng, res: Int): MarkerOptions {
            val view = LayoutInflater.from(context).inflate(R.layout.view_marker_trail_label, null)
            val img: ImageView = view.findViewById(R.id.img)!!
            img.setBackgroundResource(res)
            return MarkerOptions()
                    .icon(BitmapDescriptorFactory.fromBitmap(ViewUtils.getBitMap(context, view)))
                    .zIndex(200f)
                    .position(latlng)
        }
    }
}
