/*
 * Handles the result for the bottom route field. On false it closes the keyboard; on true it makes
 * that field the search target and logs an end event.
 */
package lenovo.sport.feature.device.navi

import lenovo.sport.common.base.BaseCallback
import lenovo.sport.commponent.module.bi.PageEventConstants
import lenovo.sport.commponent.module.bi.PageEventManager

class EndSearchCallback(val activity: BMapNavigationActivity):BaseCallback<Boolean>(){

    override fun callback(value: Int, t: Boolean) {
        if(!t) {
            activity.closeSoftKeyboard(activity)
            return
        }

        activity.mSelectEditText = activity.mBinding.routeEndEdt
        // When isTurnNormal is true, the bottom field stands for the start point, the mirror of
        // StartSearchCallback.
        activity.selectPositionType = if(activity.isTurnNormal) BMapNavigationActivity.TYPE_START else BMapNavigationActivity.TYPE_END
        activity.openSearch(activity.mBinding.routeEndEdt)

        PageEventManager.get().onEventMessage(PageEventConstants.EVENT_NAVI_END)
    }
}
