/*
 * Stores one token and phone pair under a fixed key through CacheManager. save replaces any
 * previous pair, and getCache reads it back as a nullable result.
 */
package lenovo.sport.watch.android.view.user.login.uverify

import lenovo.sport.common.storage.CacheManager

/**
 * The one-key login token and the phone number the server answered for it, kept after the first
 * one-key login so that later ones log in with them.
 */
data class OneKeyCache(val token: String, val phone: String) {
    companion object {
        private const val CACHE_KEY = "one_key_login_cache"

        @JvmStatic
        fun getCache(): OneKeyCache? = CacheManager.getData(CACHE_KEY, OneKeyCache::class.java)

        @JvmStatic
        fun save(token: String, phone: String) {
            CacheManager.saveData(CACHE_KEY, OneKeyCache(token, phone))
        }
    }
}
