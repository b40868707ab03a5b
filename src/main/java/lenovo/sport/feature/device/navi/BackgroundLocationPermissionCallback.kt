/*
 * Turns a permission result into a boolean for the wrapped callback, always with code 0. On denial
 * it first shows a tip through the activity.
 */
package lenovo.sport.feature.device.navi

import lenovo.sport.common.base.BaseCallback
import lenovo.sport.common.permissions.PermissionsManager
import lenovo.sport.feature.device.R

class BackgroundLocationPermissionCallback(val callback:BaseCallback<Boolean>,val activity: BMapNavigationActivity): PermissionsManager.Callback() {


    override fun onGranted() {
        callback.callback(0,true)
    }

    override fun onDenied() {
        activity.showPermissionTip(activity.getString(R.string.permission_tip_01))
        callback.callback(0,false)
    }


}
