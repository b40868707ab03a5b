package lenovo.sport.commponent.module.ble

import lenovo.sport.commponent.ServiceManager
import lenovo.sport.commponent.constant.BLE_WATCH_SERVICE

/**
 * Shared access point for the watch command builder.
 */
object BleOrderManager {

    val watchService: BleWatchService by lazy {
        // Resolved lazily on first access, so the route must be registered before then or the cast
        // fails.
        ServiceManager.getService(BLE_WATCH_SERVICE) as BleWatchService
    }
        @JvmName("watchService") get

    /** Java and most Kotlin callers use the getter form. */
    @JvmStatic
    fun getWatchService(): BleWatchService = watchService
}
