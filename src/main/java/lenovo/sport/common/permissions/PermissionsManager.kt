/*
 * Wraps PermissionUtils so callers handle permission results through one Callback. queryPermission
 * returns at once when everything is already granted. Otherwise it asks the Callback for an
 * optional Snackbar explanation and stores it on the callback. The tip is dismissed before the
 * system's grant or deny result is passed on.
 */
package lenovo.sport.common.permissions

import com.blankj.utilcode.util.PermissionUtils
import com.google.android.material.snackbar.Snackbar
import kotlin.jvm.JvmStatic

/**
 * 权限申请管理
 */
object PermissionsManager {

    @JvmStatic
    fun checkPermission(vararg list: String): Boolean {
        return PermissionUtils.isGranted(*list)
    }

    @JvmStatic
    fun queryFilePermission(callback: Callback) {
        queryPermission(callback, *PermissionGroup.getFilePermissions())
    }

    /**
     * 同时申请多个权限
     */
    @JvmStatic
    fun queryPermission(callback: Callback, vararg list: String) {

        // On this path onShowDesc is never called and no system request is made.
        if (checkPermission(*list)) {
            // 已经授权了这些权限啦
            callback.onGranted()
            return
        }

        // 回调
        callback.showTip = callback.onShowDesc()

        // The callback is wrapped rather than passed straight through so the explanation tip is
        // dismissed before the caller's handler runs.
        val simpleCallback = object : PermissionUtils.SimpleCallback {
            override fun onGranted() {
                callback.showTip?.dismiss()
                callback.onGranted()
            }

            override fun onDenied() {
                callback.showTip?.dismiss()
                callback.onDenied()
            }
        }

        PermissionUtils.permission(*list)
            .callback(simpleCallback)
            .request()
    }


    /**
     * 跳转至系统设置
     */
    @JvmStatic
    fun goSetting() {
        PermissionUtils.launchAppDetailsSettings()
    }


    abstract class Callback : PermissionUtils.SimpleCallback {
        var showTip: Snackbar? = null

        open fun onShowDesc(): Snackbar? {
            return null
        }
    }
}
