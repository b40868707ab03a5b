/*
 * Handles incoming deep-link intents. It checks the URI path against a fixed list and refuses
 * while the OTA or transfer service reports it is installing. If both checks pass, it routes the
 * path, and every branch of initData then finishes the activity. A rejected URI still opens the
 * main page when this is the only activity in the stack.
 */
package lenovo.sport.watch.android.view

import android.net.Uri

import com.blankj.utilcode.util.ActivityUtils

import lenovo.sport.common.base.BaseActivity
import lenovo.sport.common.base.BaseViewModel
import lenovo.sport.common.log.LogUtils
import lenovo.sport.common.storage.UserDao
import lenovo.sport.commponent.Navigator
import lenovo.sport.commponent.ServiceManager
import lenovo.sport.watch.android.databinding.ActivityDeeplinkBinding

class DeeplinkActivity : BaseActivity<BaseViewModel, ActivityDeeplinkBinding>() {
    private val pathWhiteList = listOf("/main", "/health", "/sport", "def")

    override fun initData() {
        super.initData()

        val uri = intent.data
        if (!verifyUri(uri)) {
            val activityList = ActivityUtils.getActivityList()
            LogUtils.i(TAG, "activity size: ${activityList.size}")
            // A list size of one means this activity is alone, so falling back to "/main" leaves a
            // page on screen after finish().
            if (activityList.size == 1) {
                jump("/main")
            }
            finish()
            return
        }
        if (!pageVerify()) {
            finish()
            return
        }
        // Both assertions hold because verifyUri returned true. That needs a non-null uri whose
        // path is in the list.
        val path = uri!!.path!!
        jump(path)
        finish()
    }

    private fun jump(path: String) {
        // Only "/main" is acted on, and only for a logged-in user. Other whitelisted paths do
        // nothing here and the caller just finishes.
        when (path) {
            "/main" -> {
                if (!UserDao.hasLogin()) {
                    return
                }
                Navigator.start(this, "/appPage/main")
            }
        }
    }

    private fun verifyUri(uri: Uri?): Boolean {
        if (uri == null) {
            return false
        }

        val path = uri.path

        if ("def" == path) {
            return false
        }

        // A null path is rejected here too, since the list holds no null entry.
        if (!pathWhiteList.contains(path)) {
            return false
        }

        return true
    }

    private fun pageVerify(): Boolean {
        val otaService = ServiceManager.getOtaService()
        if (otaService.isInstalling()) {
            return false
        }

        val transferService = ServiceManager.getTransferService()
        if (transferService.isInstalling()) {
            return false
        }

        return true
    }
}
