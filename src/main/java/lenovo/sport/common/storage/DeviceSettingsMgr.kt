/*
 * Loads and saves DeviceSettings per mac as a JSON string through CacheManager, using its own
 * Gson. Both methods synchronize on the object, so a first-time create-and-save cannot interleave
 * with another save.
 */
package lenovo.sport.common.storage

import android.text.TextUtils
import com.google.gson.Gson
import kotlin.jvm.JvmStatic
import lenovo.sport.common.storage.model.settings.DeviceSettings

/**
 * 处理本地设备设置
 */
object DeviceSettingsMgr {

    private const val CACHE_KEY = "CACHE_KEY_DEVICE_SETTINGS_"

    private val gson: Gson by lazy { Gson() }

    @JvmStatic
    @Synchronized
    fun getSetting(mac: String): DeviceSettings {
        val str = CacheManager.getString(CACHE_KEY + mac)
        // An empty string means nothing was saved yet. A default DeviceSettings for the mac is
        // stored so that later calls read it back. Calling saveSetting here re-enters the same
        // monitor, which the JVM permits.
        if (TextUtils.isEmpty(str)) {
            val settings = DeviceSettings(mac)
            saveSetting(settings)
            return settings
        } else {
            return gson.fromJson(str, DeviceSettings::class.java)
        }
    }

    @JvmStatic
    @Synchronized
    fun saveSetting(settings: DeviceSettings) {
        CacheManager.saveString(CACHE_KEY+settings.mac, gson.toJson(settings))
    }
}
