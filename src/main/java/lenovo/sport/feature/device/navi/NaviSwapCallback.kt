/*
 * Swaps the route's start and end. It animates the two fields in opposite directions, flips
 * isTurnNormal, exchanges the static nodes and addresses, then calls startSearch.
 */
package lenovo.sport.feature.device.navi

import android.text.TextUtils
import lenovo.sport.common.base.BaseCallback
import lenovo.sport.commonui.utils.UIHelper
import lenovo.sport.feature.device.R

class NaviSwapCallback(val activity: BMapNavigationActivity):BaseCallback<Boolean>(){

    override fun callback(value: Int, t: Boolean) {
        if(!t){
            return
        }

        // Each field moves 45dp over 300 ms, one up and one down, and the direction depends on
        // isTurnNormal.
        val h: Float = UIHelper.dp2px(45F).toFloat()
        activity.mBinding.routeStartEdt.animate().translationYBy(if(activity.isTurnNormal) -h else h).setDuration(300).setUpdateListener {
            val value = it.animatedValue
            // animatedValue reaches 1F only on the last frame, so the hint changes once and only
            // for an empty field.
            if(value == 1F) {
                if(TextUtils.isEmpty(activity.mBinding.routeStartEdt.text)) {
                    // This runs after isTurnNormal has been flipped below, so it sees the new
                    // value.
                    activity.mBinding.routeStartEdt.hint = activity.getString(if(activity.isTurnNormal) R.string.navi_enter_end_point else R.string.navi_enter_start_point)
                }
            }
        }.start()
        activity.mBinding.routeEndEdt.animate().translationYBy(if(activity.isTurnNormal) h else -h).setDuration(300).setUpdateListener {
            val value = it.animatedValue
            if(value == 1F) {
                if(TextUtils.isEmpty(activity.mBinding.routeEndEdt.text)) {
                    activity.mBinding.routeEndEdt.hint = activity.getString(if(activity.isTurnNormal) R.string.navi_enter_start_point else R.string.navi_enter_end_point)
                }
            }
        }.start()
        // Flipped right after the animations start, before any update listener reads it.
        activity.isTurnNormal = !activity.isTurnNormal

        // All four values are read before any is written, because each static is overwritten in
        // turn.
        val tempStartNode = BMapNavigationActivity.startNode
        val tempStartAddress = BMapNavigationActivity.startAddress
        val tempEndNode = BMapNavigationActivity.endNode
        val tempEndAddress = BMapNavigationActivity.endAddress
        BMapNavigationActivity.startNode = tempEndNode
        BMapNavigationActivity.startAddress = tempEndAddress
        BMapNavigationActivity.endNode = tempStartNode
        BMapNavigationActivity.endAddress = tempStartAddress
        activity.startSearch()
    }
}
