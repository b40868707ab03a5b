/*
 * Runs when the start button is tapped. It debounces the tap, requires start and end points, and
 * rejects an end equal to the current address. Then it logs the travel-type event and chooses how
 * navigation begins. With a device connected, a feature check picks map mode, the mode-choice
 * dialog, or text mode with a sync tip. Without a device, the engine starts with false.
 */
package lenovo.sport.feature.device.navi

import android.widget.Toast
import com.blankj.utilcode.util.DebouncingUtils
import lenovo.sport.common.base.BaseCallback
import lenovo.sport.common.storage.DeviceDao
import lenovo.sport.common.utils.ToastUtils
import lenovo.sport.commponent.ServiceManager
import lenovo.sport.commponent.module.bi.PageEventConstants
import lenovo.sport.commponent.module.bi.PageEventManager
import lenovo.sport.feature.device.R

class NaviStartCallback(val activity: BMapNavigationActivity):BaseCallback<Boolean>(){

    override fun callback(value: Int, t: Boolean) {
        if(!t){
            return
        }

        // Drops repeated taps on the start button that come within DebouncingUtils' interval.
        if(!DebouncingUtils.isValid(activity.mBinding.startNavi)){
            return
        }

        if(BMapNavigationActivity.startNode == null) {
            Toast.makeText(activity, activity.getString(R.string.navi_start_point_tip),Toast.LENGTH_SHORT).show()
            return
        }

        if(BMapNavigationActivity.endNode == null) {
            Toast.makeText(activity, activity.getString(R.string.navi_end_point_tip),Toast.LENGTH_SHORT).show()
            return
        }

        // Compares mTempAddress with the static end address by equals; a match stops with a toast.
        if(activity.mTempAddress == BMapNavigationActivity.endAddress){
            ToastUtils.showToast("导航终点不能为当前位置")
            return
        }

        when (BaiduMapMgr.getInstance().naviType) {
            BaiduMapMgr.TYPE_RIDE -> PageEventManager.get().onEventMessage(PageEventConstants.EVENT_NAVI_BIKE_START)
            BaiduMapMgr.TYPE_WALK -> PageEventManager.get().onEventMessage(PageEventConstants.EVENT_NAVI_WALK_START)
            else -> PageEventManager.get().onEventMessage(PageEventConstants.EVENT_NAVI_ELECTRIC_RIDE_START)
        }

        if(ServiceManager.getDeviceService().isConnected){
            // 187 is checked before 179, so a device that supports both gets map mode and no
            // dialog.
            if(DeviceDao.isSupport(187)){
                BaiduMapMgr.getInstance().saveMapMode(BaiduMapMgr.MODE_MAP)
                activity.checkDeviceNaviStatus()
            }else if(DeviceDao.isSupport(179)){
                activity.showChooseModelTip()
            }else{
                BaiduMapMgr.getInstance().saveMapMode(BaiduMapMgr.MODE_TEXT)
                activity.showSyncDeviceTip(activity.getString(R.string.navi_sync_tip), false)
            }
        }else{
            // The same call with false is made when the sync tip is declined in
            // SyncDeviceTipCallback.
            activity.initNaviEngine(false)
        }
    }
}
