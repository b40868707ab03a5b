/*
 * Shows an alert explaining that a permission is needed. The positive button opens this app's
 * system details settings page, where the user can grant the permission. The negative button only
 * closes the alert.
 */
package lenovo.sport.commonui.dialog

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.appcompat.app.AlertDialog
import lenovo.sport.commonui.R

object DeniedDialog {

    fun showPermissionExplanationDialog(context: Context) {
        AlertDialog.Builder(context)
            .setTitle(context.getString(R.string.permission_request))
            .setMessage(context.getString(R.string.permission_request_setting))
            .setPositiveButton(context.getString(R.string.btn_setting)) { _, _ ->
                openAppSettings(context)
            }
            .setNegativeButton(context.getString(R.string.btn_cancel), null)
            .show()
    }

    private fun openAppSettings(context: Context) {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            // A package-scheme URI carrying this app's package name points the settings screen at
            // this app.
            data = Uri.fromParts("package", context.packageName, null)
        }
        context.startActivity(intent)
    }


}
