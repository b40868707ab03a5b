/*
 * Reacts to the sync tip dialog. Confirming starts the engine with true, or calls
 * checkDeviceNaviStatus when built with isSync false. Declining starts the engine with false. Each
 * path logs its own event.
 */
package lenovo.sport.feature.device.navi

import lenovo.sport.commonui.dialog.CommonBottomTipDialog
import lenovo.sport.commponent.module.bi.PageEventConstants
import lenovo.sport.commponent.module.bi.PageEventManager

class SyncDeviceTipCallback(val isSync:Boolean,val activity: BMapNavigationActivity):CommonBottomTipDialog.OnCommonBottomTipDialogCallBack{
    override fun onSuccess() {
        if(isSync) {
            activity.initNaviEngine(true)
        }else{
            activity.checkDeviceNaviStatus()
        }
        PageEventManager.get().onEventMessage(PageEventConstants.EVENT_NAVI_SYN)
    }

    override fun onFail() {
        activity.initNaviEngine(false)
        PageEventManager.get().onEventMessage(PageEventConstants.EVENT_NAVI_SYN_CANCEL)
    }

}
