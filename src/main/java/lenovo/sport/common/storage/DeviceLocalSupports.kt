/*
 * Per-device capability store: a DeviceLocal object kept as JSON under CACHE_KEY followed by the
 * mac. save writes the record. Each query re-reads and deserializes it, then delegates to
 * DeviceLocal, returning a fixed fallback when nothing is cached. saveScreen updates only an
 * existing record, so it must come after save for that mac.
 */
package lenovo.sport.common.storage

import kotlin.jvm.JvmStatic
import lenovo.sport.common.storage.model.DeviceLocal
import lenovo.sport.common.storage.model.DeviceScreen

object DeviceLocalSupports {

    const val CACHE_KEY = "local_supports_key_"

    @JvmStatic
    fun save(mac: String, deviceLocal: DeviceLocal) {
        val key = CACHE_KEY + mac
        CacheManager.saveData(key, deviceLocal)
    }

    /**
     * 是否支持一键双联
     */
    @JvmStatic
    fun isSupportDouble(mac: String): Boolean {
        val key = CACHE_KEY + mac
        // Every query reads and parses the stored JSON again, so repeated checks each pay that
        // cost.
        val cache = CacheManager.getData(key, DeviceLocal::class.java) ?: return false
        return cache.supportDouble()
    }

    /**
     * 是否支持新的阿里码
     */
    @JvmStatic
    fun isSupportNewAliCode(mac: String): Boolean {
        val key = CACHE_KEY + mac
        val cache = CacheManager.getData(key, DeviceLocal::class.java) ?: return false
        return cache.supportNewAliCode()
    }

    /**
     * 是否支持压力
     */
    @JvmStatic
    fun isSupportPressure(mac: String): Boolean {
        val key = CACHE_KEY + mac
        val cache = CacheManager.getData(key, DeviceLocal::class.java) ?: return false
        return cache.supportPressure()
    }

    /**
     * 是否支持文件传输（自研）
     */
    @JvmStatic
    fun isSupportFileTrans(mac: String): Boolean {
        val key = CACHE_KEY + mac
        val cache = CacheManager.getData(key, DeviceLocal::class.java) ?: return false
        return cache.supportFileTrans()
    }

    /**
     * 是否支持FOta，始终支持
     */
    @JvmStatic
    fun isSupportFOta(mac: String): Boolean {
        // Ignores the mac and the cache and always returns true.
        return true
    }

    /**
     * 获取设备类型
     */
    @JvmStatic
    fun getType(mac: String): Int {
        val key = CACHE_KEY + mac
        // Without a record the platform falls back to 1, whereas the other numeric getters fall
        // back to 0.
        val cache = CacheManager.getData(key, DeviceLocal::class.java) ?: return 1
        return cache.getPlatform()
    }

    /**
     * 设备大类
     */
    @JvmStatic
    fun getDeviceType(mac: String): Int {
        val key = CACHE_KEY + mac
        val cache = CacheManager.getData(key, DeviceLocal::class.java) ?: return 0
        return cache.getDeviceType()
    }


    @JvmStatic
    fun getOtaType(mac: String): Int {
        val key = CACHE_KEY + mac
        val cache = CacheManager.getData(key, DeviceLocal::class.java) ?: return 0
        return cache.getOtaType()
    }

    /**
     * 是否支持切换接收
     */
    @JvmStatic
    fun isSupperSwitchReceive(mac: String): Boolean {
        val key = CACHE_KEY + mac

        val cache = CacheManager.getData(key, DeviceLocal::class.java) ?: return false
        return cache.supportSwitchReceive()
    }

    @JvmStatic
    fun printSupport(mac: String): String {
        val key = CACHE_KEY + mac
        // When there is no record every flag prints as false rather than failing.
        val cache = CacheManager.getData(key, DeviceLocal::class.java)
        return StringBuilder().apply {
            append("一键双联: ").append(cache?.supportDouble() ?: false)
            append(" ,新乘车码: ").append(cache?.supportNewAliCode() ?: false)
            append(" ,压力: ").append(cache?.supportPressure() ?: false)
            append(" ,自研文件传输: ").append(cache?.supportFileTrans() ?: false)
        }.toString()
    }

    @JvmStatic
    fun saveScreen(mac: String, width: Int, height: Int, screenType: Int) {
        val screen = DeviceScreen(width, height, screenType)
        val key = CACHE_KEY + mac
        // Without an existing record the screen size is dropped silently and nothing is saved.
        val cache = CacheManager.getData(key, DeviceLocal::class.java) ?: return
        cache.deviceScreen = screen
        CacheManager.saveData(key, cache)
    }

    @JvmStatic
    fun getScreen(mac: String): DeviceScreen? {
        val key = CACHE_KEY + mac
        val cache = CacheManager.getData(key, DeviceLocal::class.java) ?: return null
        // Returns null both when there is no record and when the record has no screen yet.
        return cache.deviceScreen
    }

}
