/*
 * Key-value storage over one multi-process MMKV instance; primitives are stored directly and
 * objects as JSON through a shared Gson. MMKV is initialized with the application context in the
 * object's init, before kv is lazily opened on first access. Getters fall back to fixed defaults
 * (0, false, empty string), so a missing key cannot be told apart from a stored default.
 */
package lenovo.sport.common.storage

import com.google.gson.Gson
import com.hjq.gson.factory.GsonFactory
import com.tencent.mmkv.MMKV
import lenovo.sport.common.base.BaseApplication
import lenovo.sport.common.log.LogUtils

object CacheManager {

    private const val TAG = "CacheManager"

    init {
        MMKV.initialize(BaseApplication.getContext())
    }

    val kv: MMKV by lazy {
        MMKV.defaultMMKV(MMKV.MULTI_PROCESS_MODE, null)
    }

    val gson: Gson = GsonFactory.getSingletonGson()


    /**
     * get gson data
     */
    fun <T> getData(key: String, clazz: Class<T>): T? {
        // A missing key yields "", which Gson turns into null. Malformed JSON throws, is logged,
        // and also ends as null.
        val data = kv.decodeString(key, "")
        try {
            return gson.fromJson(data, clazz)
        } catch (e: Exception) {
            LogUtils.e(TAG, "getData error: " + e.message)
        }
        return null
    }

    /**
     * save gson data
     */
    fun saveData(key: String, value: Any) {
        kv.encode(key, gson.toJson(value))
    }

    /**
     * get Key
     */
    fun getString(key: String) :String{
        return kv.decodeString(key, "")!!
    }

    /**
     * save Key
     */
    fun saveString(key: String, value: String) {
        kv.encode(key, value)
    }


    fun saveLong(key: String, value: Long) {
        kv.encode(key, value)
    }

    fun getLong(key: String):Long {
        return kv.decodeLong(key, 0)
    }

    fun saveInt(key: String, value: Int) {
        kv.encode(key, value)
    }

    fun getInt(key: String):Int {
        return kv.decodeInt(key, 0)
    }

    /**
     * A one-argument call binds to the getInt(key) overload above, not to this one.
     */
    fun getInt(key: String, defaultValue: Int = 0):Int {
        return kv.decodeInt(key, defaultValue)
    }


    fun saveBoolean(key: String, value: Boolean) {
        kv.encode(key, value)
    }

    fun getBoolean(key: String):Boolean {
        return kv.decodeBool(key, false)
    }

    fun getBoolean(key: String, defaultValue:Boolean):Boolean {
        return kv.decodeBool(key, defaultValue)
    }


    fun saveFloat(key: String, value: Float) {
        kv.encode(key, value)
    }

    fun getFloat(key: String):Float {
        return kv.decodeFloat(key, 0f)
    }


    fun saveDouble(key: String, value: Double) {
        kv.encode(key, value)
    }

    fun getDouble(key: String):Double {
        return kv.decodeDouble(key, 0.0)
    }


    /**
     * remove by key
     */
    fun remove(key: String) {
        kv.remove(key)
    }

    /**
     * remove all
     */
    fun clearAll() {
        // Wipes every key in the default instance, including the ad cache and the per-device
        // records kept by the other storage objects.
        kv.clearAll()
    }

    /**
     * remove setting cache
     */
    fun clearCache() {
        //清除云端设备课程版本
        remove("device_course_version")
    }

}
