/*
 * Configures the shared sport screen inherited from BaseSportFragment for walking by supplying its
 * tip text, ad ids, recommendation id, icon and sport type, and it brackets each visible period
 * with walk page start and end events.
 */
package lenovo.sport.watch.android.view.sport

import lenovo.sport.commonui.utils.UnitConvertUtils
import lenovo.sport.commponent.module.bi.PageEventConstants
import lenovo.sport.commponent.module.bi.PageEventManager
import lenovo.sport.watch.android.R

class StepFragment:BaseSportFragment() {
    override fun getTipText(): Int {
        // A unit value of 1 selects the cumulative walk tip, and any other unit value selects the
        // mile variant.
        return if(UnitConvertUtils.getUnit() == 1) R.string.sport_cumulative_walke else  R.string.sport_cumulative_walk_mile;
    }
    override fun getTopAdId(): Int {
        return 20
    }

    override fun getBottomAdId(): Int {
        return 23
    }

    override fun getSportIcon(): Int {
        return R.drawable.ic_sport_jianzou
    }

    override fun getTextAdId(): String {
       return "21"
    }

    override fun getRecommendId(): String {
       return "15"
    }

    override fun getSportType(): Int {
        return 259
    }

    override fun onResume() {
        super.onResume()
        PageEventManager.get().onPageStart(PageEventConstants.PAGE_SPORT_WALK)
    }


    override fun onPause() {
        super.onPause()
        PageEventManager.get().onPageEnd(PageEventConstants.PAGE_SPORT_WALK)
    }
}
