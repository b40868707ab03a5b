/*
 * Wraps one of two location providers, Baidu or GaoDe, behind a single start, stop and
 * last-location API, with the choice taken from the Builder's flag. The listener set is created
 * here and handed to each provider it builds, so listeners added through startLocation or
 * getLastLocation are the same objects the provider sees. Every public action except the cache
 * read runs as a coroutine on a one-at-a-time IO dispatcher, so the actions take effect in the
 * order they were called. Permission, location service and GPS are checked before any start or
 * look-up. The last stored location can also be read directly from serialized storage under
 * KEY_LOCATION.
 */
package lenovo.sport.common.location

import com.blankj.utilcode.util.Utils
import java.util.concurrent.CopyOnWriteArraySet
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import lenovo.sport.common.log.LogUtils
import lenovo.sport.common.permissions.PermissionGroup
import lenovo.sport.common.permissions.PermissionsManager
import lenovo.sport.common.utils.SerializableUtil

/**
 * Use：定位功能, built via LocationManager.build { ... }
 */
class LocationManager private constructor(val builder: Builder) {

    companion object {

        const val TAG = "LocationManager"
        const val KEY_LOCATION = "key_location"

        /**
         * Codes passed to the provider's onLocationError when a check in isValid fails.
         */
        const val ERR_CODE_PERMISSION_ENABLE = 403
        const val ERR_CODE_LOCATION_ENABLE = 401
        const val ERR_CODE_GPS_ENABLE = 402
        const val ERR_CODE_UNKNOWN = 404

        /**
         * For example, build { setBaiduLocation(true) } applies the block to a new Builder and
         * constructs a manager that uses the Baidu provider.
         */
        fun build(block: Builder.() -> Unit) = Builder().apply(block).build()
    }

    private var location: AbstractLocation? = null

    /**
     * A set keeps one entry when the same listener is registered twice. Copy-on-write allows the
     * set to be iterated while a coroutine adds to it or clears it.
     */
    private val listeners = CopyOnWriteArraySet<ILocationListener>()

    // Starts, stops and look-ups run one at a time in the order they are called, so a stop's
    // clear never lands after the next start's listener.
    private val serial = Dispatchers.IO.limitedParallelism(1)

    init {
        initLocation()
    }

    /**
     * Replaces the current provider with a new one that matches the builder flag and gives it the
     * application context. The previous provider is not stopped here, so startLocation stops it
     * first.
     */
    private fun initLocation() {
        LogUtils.i(TAG, "init")

        location =
            if (builder.isBaiduLocation()) BaiduLocation(builder, listeners)
            else GaoDeLocation(builder, listeners)
        location?.initLocation(Utils.getApp())
    }

    private fun addListener(listener: ILocationListener?) {
        listener?.let { listeners.add(it) }
    }

    fun removeListener(listener: ILocationListener) {
        listeners.remove(listener)
    }

    /**
     * Runs the checks in order and stops at the first failure, so only one error is reported. If
     * the provider was destroyed, location is null and the error has no receiver.
     */
    private fun isValid(): Boolean {
        if (!PermissionsManager.checkPermission(*PermissionGroup.LOCATION_PERMISSIONS)) {
            onLocationError(
                ERR_CODE_PERMISSION_ENABLE,
                "permission is enabled"
            )
            return false
        }

        if (!LocationUtils.isLocationEnabled()) {
            onLocationError(
                ERR_CODE_LOCATION_ENABLE,
                "location is enabled"
            )
            return false
        }

        if (!LocationUtils.isGpsEnabled()) {
            onLocationError(
                ERR_CODE_GPS_ENABLE,
                "gps is enabled"
            )
            return false
        }

        return true
    }

    fun startLocation(listener: ILocationListener) {
        GlobalScope.launch(serial) {
            addListener(listener)

            // The listener is added before validation, so it stays registered even when a check
            // fails.
            if (!isValid()) {
                return@launch
            }

            if (location == null) {
                initLocation()
            }
            // Stops the running provider before it may be replaced, so a replaced provider is not
            // left running.
            location?.stopLocation()

            // Recreate the provider when it no longer matches the builder's choice
            if (builder.isBaiduLocation() && location !is BaiduLocation ||
                !builder.isBaiduLocation() && location is BaiduLocation
            ) {
                initLocation()
            }
            location?.startLocation()
        }
    }

    fun getLastLocation(listener: ILocationListener) {
        GlobalScope.launch(serial) {
            addListener(listener)
            if (!isValid()) {
                return@launch
            }

            if (location == null) {
                initLocation()
            }
            location?.getLastLocation()
        }
    }

    /**
     * Runs synchronously on the caller's thread, outside the serial queue. The cast throws if the
     * stored object is not a LocationBean.
     */
    fun getLastLocationByCache(): LocationBean? {
        return SerializableUtil.readSerializable(
            Utils.getApp(),
            KEY_LOCATION
        ) as LocationBean?
    }

    fun stopLocation() {
        GlobalScope.launch(serial) {
            location?.stopLocation()
            listeners.clear()
        }
        // Runs immediately on the caller's thread rather than in the queue. The next startLocation
        // therefore switches to GaoDe unless the builder is set back to Baidu.
        builder.setBaiduLocation(false)
    }

    fun destroyLocation() {
        stopLocation()
        // Queued after the stop, so the provider is stopped and the listeners are cleared before
        // it is destroyed. A later start builds a new provider through initLocation.
        GlobalScope.launch(serial) {
            location?.destroyLocation()
            location = null
        }
    }

    private fun onLocationError(errCode: Int, errMsg: String) {
        location?.onLocationError(errCode, errMsg)
    }

    class Builder {
        private var baiduLocation = false
        /**
         * Interval in milliseconds: 5 × 1000 = 5000.
         */
        private var locationInterval = (5 * 1000).toLong()
        private var onceLocation = true
        fun isBaiduLocation() = baiduLocation
        fun setBaiduLocation(baidu: Boolean) { baiduLocation = baidu }
        fun getLocationInterval() = locationInterval
        fun setLocationInterval(interval: Long) { locationInterval = interval }
        fun getOnceLocation() = onceLocation
        fun setOnceLocation(once: Boolean) { onceLocation = once }
        fun build() = LocationManager(this)
    }
}
