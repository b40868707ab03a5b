/*
 * Keeps one weight target in the cache under a single key, stamped with the current login token
 * and the start of the day. A lookup returns it only while the token still matches, so a target
 * saved under another login reads as null. The `first` and `target` values are the integer
 * kilogram tenths that `WeightTargetActivity` writes.
 */
package lenovo.sport.feature.health.weight

import lenovo.sport.common.storage.CacheManager
import lenovo.sport.common.storage.UserDao
import lenovo.sport.common.utils.DateUtil

object WeightTargetMgr {

    private const val CACHE_KEY = "weight_target"

    fun saveTarget(first: Int, target: Int) {
        val token = UserDao.getToken()
        CacheManager.saveData(
            CACHE_KEY, WeightTarget(
                token,
                first,
                target,
                DateUtil.getDayStartTime()
            )
        )
    }

    fun getTarget(): WeightTarget? {
        val token = UserDao.getToken()
        val data = CacheManager.getData(CACHE_KEY, WeightTarget::class.java) ?: return null
        // Only the token is compared; `createTime` is not checked, so an old target stays valid
        // for the same token.
        return if (data.token == token) {
            data
        } else {
            null
        }
    }

    data class WeightTarget(val token: String, var first: Int, var target: Int, val createTime: Long) {
        fun isGain(): Boolean {
            // True only when the target is above the starting value, for example 582 to 600; equal
            // or lower values count as not gaining.
            return target - first > 0
        }
    }

}
