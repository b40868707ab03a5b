/*
 * Counts calls to addCount for the current day only, keeping a JSON object with the day's start
 * time and a count under one cache key. addCount restarts at 1 when the cache is empty, parses to
 * null or holds another day, and otherwise adds one. getCount returns 0 in those same cases.
 */
package lenovo.sport.watch.android.view.user.login

import android.text.TextUtils
import com.google.gson.Gson
import lenovo.sport.common.storage.CacheManager
import lenovo.sport.common.utils.DateUtil

object OneKeyLoginCountUtils {
    private const val CACHE_KEY = "ONE_KEY_LOGIN_COUNT_KEY"
    private val gson = Gson()
    fun addCount(){
        val currentDayStartTime = DateUtil.getDayStartTime()
        val cacheStr = CacheManager.getString(CACHE_KEY)
        if (TextUtils.isEmpty(cacheStr)) {
            CacheManager.saveString(CACHE_KEY, gson.toJson(Bean(currentDayStartTime, 1)))
            return
        }
        val bean = gson.fromJson(cacheStr, Bean::class.java)
        if (bean == null) {
            CacheManager.saveString(CACHE_KEY, gson.toJson(Bean(currentDayStartTime, 1)))
            return
        }
        // Any stored day start that differs from today's, such as yesterday's, restarts the count
        // at 1, so counts never carry across days.
        if (currentDayStartTime != bean.time) {
            CacheManager.saveString(CACHE_KEY, gson.toJson(Bean(currentDayStartTime, 1)))
            return
        }
        bean.count += 1
        CacheManager.saveString(CACHE_KEY, gson.toJson(bean))
    }
    fun getCount():Int{
        val currentDayStartTime = DateUtil.getDayStartTime()
        val cacheStr = CacheManager.getString(CACHE_KEY)
        if (TextUtils.isEmpty(cacheStr)) {
            return 0
        }
        // A null parse result counts as no logins today.
        val bean = gson.fromJson(cacheStr, Bean::class.java) ?: return 0
        if (currentDayStartTime != bean.time) {
            return 0
        }
        return bean.count
    }
    /**
     * The time field holds DateUtil.getDayStartTime(), so exact equality decides whether the
     * stored count is today's.
     */
    private data class Bean(var time: Long,var count:Int)
}
