/*
 * Reports a new user and its creation time to the wake-event API. Only a successful result caches
 * a first-login flag keyed by uid, and exceptions are printed and swallowed.
 */
package lenovo.sport.watch.android.login

import lenovo.sport.common.network.RetrofitManager
import lenovo.sport.common.network.entity.BasicRequest
import lenovo.sport.common.storage.CacheManager

suspend fun LoginRepository.newUserAdd(uid: Int, createTime: Long) {
    try {
        val apiWakeEvent = RetrofitManager.getInstance().apiWakeEvent
        val userAdd = BasicRequest.UserAdd(uid, createTime, 1, 1)
        val result = apiWakeEvent.newUserAdd(userAdd)
        if (result.isSuccess()) {
            CacheManager.saveBoolean("$uid + LOGIN_USER_FIRST", true)
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
