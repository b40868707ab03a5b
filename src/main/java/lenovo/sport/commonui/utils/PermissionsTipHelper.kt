/*
 * Builds a text that explains why each requested permission is needed, and shows it in a white
 * Snackbar pinned near the top. showDesc reads the current grant state through PermissionsManager
 * and adds a title and reason for each matching flag. showSnackBar then styles, positions and
 * shows that text. The Snackbar is returned because LENGTH_INDEFINITE never hides it on its own,
 * so the caller must dismiss it.
 */
package lenovo.sport.commonui.utils

import android.Manifest
import android.graphics.Color
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.widget.TextView
import android.widget.FrameLayout

import com.google.android.material.snackbar.Snackbar

import kotlin.jvm.JvmStatic

import lenovo.sport.common.permissions.PermissionsManager
import lenovo.sport.commonui.R

object PermissionsTipHelper {
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Callers pass these strings as flags; any other string matches no branch and adds no text.
     */
    const val PERMISSIONS_FLAG_BACK_LOCATION = "BACK_LOCATION"
    const val PERMISSIONS_FLAG_CAMERA = "CAMERA"
    const val PERMISSIONS_FLAG_LOCATION = "LOCATION"
    const val PERMISSIONS_FLAG_HEALTH = "HEALTH"
    const val PERMISSIONS_FLAG_FILE = "FILE"
    const val PERMISSIONS_FLAG_CALENDAR = "CALENDAR"

    @JvmStatic
    fun showDesc(view: View, vararg flags: String): Snackbar {
        val hasCamera = PermissionsManager.checkPermission(Manifest.permission.CAMERA)
        val hasLocation = PermissionsManager.checkPermission(Manifest.permission.ACCESS_FINE_LOCATION)
        // Background location is a separate runtime permission only from Android 10 (Q), so on
        // older versions it counts as granted.
        val hasBackLocation =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) PermissionsManager.checkPermission(Manifest.permission.ACCESS_BACKGROUND_LOCATION) else true
        PermissionsManager.checkPermission(Manifest.permission.ACCESS_FINE_LOCATION)
        // From Android 13 (Tiramisu), image reading is checked through READ_MEDIA_IMAGES instead
        // of READ_EXTERNAL_STORAGE.
        val hasFile = PermissionsManager.checkPermission(if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) Manifest.permission.READ_EXTERNAL_STORAGE else Manifest.permission.READ_MEDIA_IMAGES)
        // Activity recognition needs a runtime grant only from Q; it is the check used for the
        // HEALTH flag.
        val hasActive = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) true else PermissionsManager.checkPermission(Manifest.permission.ACTIVITY_RECOGNITION)
        val stringBuilder = StringBuilder()
        var first = true
        flags.forEach {
            // The blank-line separator goes before every flag after the first, whether or not that
            // flag or the one before it added text.
            if (!first) {
                stringBuilder.append("\r\n\r\n")
            }
            first = false
            if (it == PERMISSIONS_FLAG_CAMERA && !hasCamera) {
                stringBuilder.append("相机权限：\r\n")
                stringBuilder.append("用于通过扫描二维码的方式连接设备,或拍照")
            }
            if (it == PERMISSIONS_FLAG_FILE && !hasFile) {
                stringBuilder.append("文件权限：\r\n")
                stringBuilder.append("用于读取本地图片，用于识别二维码或编辑图片")
            }
            if (it == PERMISSIONS_FLAG_LOCATION && !hasLocation) {
                stringBuilder.append("定位权限：\r\n")
                stringBuilder.append("用于关联设备进行配对、地图查看、好友位置查看等")
            }
            if (it == PERMISSIONS_FLAG_BACK_LOCATION && !hasBackLocation) {
                stringBuilder.append("后台定位权限：\r\n")
                stringBuilder.append("用于后台运行运动计算")
            }
            if (it == PERMISSIONS_FLAG_HEALTH && !hasActive) {
                stringBuilder.append("健身运动权限：\r\n")
                stringBuilder.append("用于用户运动中获取用户运动步数")
            }
            // Calendar text is added whenever the flag is passed, with no grant check.
            if (it == PERMISSIONS_FLAG_CALENDAR) {
                stringBuilder.append("日历权限：\r\n")
                stringBuilder.append("用于日程管理和提醒")
            }
        }
        val string = stringBuilder.toString()
        return showSnackBar(view, string)
    }

    private fun showSnackBar(view: View, string: String): Snackbar {
        val snackBar = Snackbar.make(view, string, Snackbar.LENGTH_INDEFINITE)
        snackBar.setBackgroundTint(Color.WHITE)
        snackBar.setTextColor(Color.BLACK)
        // Raises the text view's line limit so text for several permissions is not cut short; the
        // ?. skips this if the text view is not found.
        snackBar.view.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.maxLines = 100
        snackBar.view.apply {
            setBackgroundResource(R.drawable.shape_white_r12)
            (layoutParams as FrameLayout.LayoutParams).apply {
                gravity = Gravity.TOP
                topMargin = UIHelper.getStatusBarHeight() + UIHelper.dp2px(12F)
                leftMargin = UIHelper.dp2px(24F)
                rightMargin = UIHelper.dp2px(24F)
                // Assigning the params back makes the view apply the changed gravity and margins.
                layoutParams = this
            }
        }
        snackBar.show()
        return snackBar
    }
}
