/*
 * Stores the sport voice-broadcast frequency settings through CacheManager: an on/off switch, a
 * type that picks distance-based or duration-based broadcasting, and a float value for that
 * frequency.
 */
package lenovo.sport.feature.sport.manager

import lenovo.sport.common.storage.CacheManager

object BroadcastManager {
    //广播频率开关
    private const val BROADCAST_FREQUENCY_SWITCH = "broadcast_frequency_switch"

    //广播频率数据
    private const val BROADCAST_FREQUENCY_DATA = "broadcast_frequency_data"

    //广播频率类型
    private const val BROADCAST_FREQUENCY_TYPE = "broadcast_frequency_type"

    //按距离广播
    const val TYPE_BROADCAST_DISTANCE = 0

    //按时长广播
    const val TYPE_BROADCAST_DURATION = 1

    fun getBroadcastFrequencySwitch(): Boolean {
        // With nothing saved yet, the switch reads as on because of the true default.
        return CacheManager.getBoolean(BROADCAST_FREQUENCY_SWITCH, true)
    }

    fun saveBroadcastFrequencySwitch(value: Boolean) {
        CacheManager.saveBoolean(BROADCAST_FREQUENCY_SWITCH, value)
    }

    fun getBroadcastFrequencyType(): Int {
        return CacheManager.getInt(BROADCAST_FREQUENCY_TYPE)
    }

    fun saveBroadcastFrequencyType(type: Int) {
        // Any int is stored as given; only TYPE_BROADCAST_DISTANCE (0) and TYPE_BROADCAST_DURATION
        // (1) have named meanings here.
        CacheManager.saveInt(BROADCAST_FREQUENCY_TYPE, type)
    }

    fun getBroadcastFrequencyData(): Float {
        return CacheManager.getFloat(BROADCAST_FREQUENCY_DATA)
    }

    fun saveBroadcastFrequencyData(data: Float) {
        CacheManager.saveFloat(BROADCAST_FREQUENCY_DATA, data)
    }
}
