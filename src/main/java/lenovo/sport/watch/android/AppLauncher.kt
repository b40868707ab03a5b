/*
 * Groups the start-up steps that wait for the privacy consent, each a static entry point for Java
 * callers. configInit runs its network request in the background, so the caller returns at once.
 */
package lenovo.sport.watch.android

import android.app.Activity
import com.amap.api.location.AMapLocationClient
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import lenovo.sport.common.log.LogUtils
import lenovo.sport.common.network.RetrofitManager
import lenovo.sport.common.storage.CacheManager
import lenovo.sport.common.storage.IntegralTaskDao
import lenovo.sport.commponent.ServiceManager

/**
 * The start work that may run only once the user has agreed to the privacy policy. SplashActivity
 * calls it, in this order, on every start after the consent is stored or given.
 */
object AppLauncher {
    private const val TAG = "AppLauncher"

    /**
     * The location SDK refuses to locate until the shown and agreed privacy policy is reported to
     * it; then the device service is bound, which connects the watch.
     */
    @JvmStatic
    fun onAgreeStart(activity: Activity) {
        LogUtils.i(TAG, "onAgreeStart")
        // The policy's display is reported before the agreement.
        AMapLocationClient.updatePrivacyShow(activity, true, true)
        AMapLocationClient.updatePrivacyAgree(activity, true)
        ServiceManager.getDeviceService().init()
    }

    /**
     * Fetches the apps whose notifications are forwarded to the watch; the notification listener
     * reads the stored list and falls back to its bundled one while none is stored.
     */
    @JvmStatic
    fun configInit() {
        // GlobalScope ties the request to no screen, so it can finish after the splash closes.
        // Failures are only logged.
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val result = RetrofitManager.getInstance().apiSystem.getPushOtherList()
                // An unsuccessful answer, or one without data, leaves the previously stored list
                // in place. The new list is stored as a JSON array of package names.
                if (result.isSuccess() && result.data != null) {
                    val names = result.data.map { it.packageName }
                    CacheManager.saveString("notify_other_package_name_list", Gson().toJson(names))
                }
            } catch (e: Exception) {
                LogUtils.w(TAG, "getPushOtherList error: ${e.message}")
            }
        }
    }

    /**
     * Resets the daily points tasks when a new day has begun since they were last counted.
     */
    @JvmStatic
    fun userInit() {
        IntegralTaskDao.initEventDayTask()
    }
}
