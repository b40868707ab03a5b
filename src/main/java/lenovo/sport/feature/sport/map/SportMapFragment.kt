/*
 * Declares the map operations that a sport-trail screen relies on: drawing and re-centring track
 * segments, capturing a bitmap, and running a dynamic replay animation. Track data comes in as a
 * list of segments, each one a list of LocationEntity points. Subclasses supply every behaviour,
 * and the base only adds shared fields for custom map type, sport type, long-share mode and
 * per-kilometre markers.
 */
package lenovo.sport.feature.sport.map

import android.graphics.Bitmap

import androidx.viewbinding.ViewBinding

import java.util.ArrayList

import lenovo.sport.common.base.BaseCallback
import lenovo.sport.common.base.BaseFragment
import lenovo.sport.common.base.BaseViewModel
import lenovo.sport.commponent.module.sport.LocationEntity
import lenovo.sport.commponent.module.sport.SportHeartEntity
import lenovo.sport.commponent.module.sport.SportSpeedEntity
import lenovo.sport.commponent.module.sport.SportStepFrequencyEntity
import lenovo.sport.feature.sport.trail.DynamicCallback

abstract class SportMapFragment<VM : BaseViewModel, VB : ViewBinding> : BaseFragment<VM, VB>() {

    abstract fun refreshCustomMap(customType: Int)

    abstract fun refreshMap(list: ArrayList<List<LocationEntity>>)
    /**
     * The bitmap is delivered through the callback rather than returned, and it may be null.
     */
    abstract fun getMapBitmap(callback: BaseCallback<Bitmap?>)
    abstract fun initLocations(list: ArrayList<List<LocationEntity>>)
    /**
     * Kotlin carries this default of false to overrides, so callers that omit isAnim get no
     * animation.
     */
    abstract fun resetLocation(isAnim: Boolean = false)
    abstract fun preLoadTrailZoom(callback: BaseCallback<Boolean>)
    abstract fun resetOffset(offsetY: Int)
    abstract fun resetTrail()
    abstract fun resumeDynamicAnim()

    abstract fun stopDynamicAnim()

    abstract fun initSportTrail(list: ArrayList<List<LocationEntity>>)
    abstract fun initType(type: Int)

    /**
     * Any of the three max entities may be null, and animation progress is reported through
     * DynamicCallback.
     */
    abstract fun startDynamicAnim(
        callback: DynamicCallback, maxSpeedEntity: SportSpeedEntity?,
        maxHeartEntity: SportHeartEntity?, maxStepEntity: SportStepFrequencyEntity?
    )

    var customType = -1
    var sportType = 256
    var isShareLong = false
    var kmNumberList = listOf<Int>()
}
