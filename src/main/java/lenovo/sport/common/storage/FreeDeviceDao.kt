/*
 * Stores two per-device flags as one JSON object in CacheManager, keyed by KEY followed directly
 * by the mac string. Each reader parses the whole stored object and returns one flag, and an
 * absent or empty entry reads as false. saveFree always writes both flags together.
 */
package lenovo.sport.common.storage

import android.text.TextUtils
import com.google.gson.Gson
import kotlin.jvm.JvmStatic

class FreeDeviceDao {

    private data class FreeModel(
        val isFreeAd: Boolean,
        val isFreeDial: Boolean,
    )

    companion object {

        const val KEY = "FREE_DEVICE_KEY_"

        @JvmStatic
        val gson by lazy { Gson() }

        @JvmStatic
        fun isFreeAd(mac: String): Boolean {
            val json = CacheManager.getString("$KEY$mac")
            return if (!TextUtils.isEmpty(json)) {
                val model = gson.fromJson(json, FreeModel::class.java)
                model.isFreeAd
            } else {
                false
            }
        }

        @JvmStatic
        fun isFreeDial(mac: String): Boolean {
            val json = CacheManager.getString("$KEY$mac")
            return if (!TextUtils.isEmpty(json)) {
                val model = gson.fromJson(json, FreeModel::class.java)
                model.isFreeDial
            } else {
                false
            }
        }

        @JvmStatic
        fun saveFree(mac: String, isFreeAd: Boolean, isFreeDial: Boolean) {
            // Any exception from building or saving the entry is caught and dropped, so the caller
            // gets no sign of failure.
            try {
                val model = FreeModel(isFreeAd, isFreeDial)
                CacheManager.saveString("$KEY$mac", gson.toJson(model))
            } catch (e: Exception) {
            }
        }
    }
}
