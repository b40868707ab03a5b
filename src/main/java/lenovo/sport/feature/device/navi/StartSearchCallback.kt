package lenovo.sport.feature.device.navi

import lenovo.sport.common.base.BaseCallback

class StartSearchCallback(val activity: BMapNavigationActivity):BaseCallback<Boolean>(){

    override fun callback(value: Int, t: Boolean) {

        if(!t) {
            activity.closeSoftKeyboard(activity)
            return
        }

        activity.mSelectEditText = activity.mBinding.routeStartEdt
        // The top field holds the end point when the layout is swapped, so the position type
        // follows isTurnNormal; TYPE_END and TYPE_START mirror EndSearchCallback.
        activity.selectPositionType = if(activity.isTurnNormal) BMapNavigationActivity.TYPE_END else BMapNavigationActivity.TYPE_START
        activity.openSearch(activity.mBinding.routeStartEdt)
    }
}
