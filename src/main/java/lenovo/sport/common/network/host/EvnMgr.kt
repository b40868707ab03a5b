/*
 * Persists the chosen environment under the "env" cache key and reads it back, falling back to
 * PRO.
 */
package lenovo.sport.common.network.host

import android.text.TextUtils
import lenovo.sport.common.storage.CacheManager

object EvnMgr {
    @JvmStatic
    fun isTest(): Boolean {
        return getEnv() == EnvEnum.SIT
    }

    @JvmStatic
    fun getEnv(): EnvEnum {
        CacheManager.getString("env").run {
            if (TextUtils.isEmpty(this)) {
                return EnvEnum.PRO
            }
            // Stored values that parse to null also fall back to PRO.
            return EnvEnum.parse(this) ?: EnvEnum.PRO
        }
    }

    @JvmStatic
    fun setEnv(env: EnvEnum) {
        CacheManager.saveString("env", env.env)
    }

}
