/*
 * Configures the cycling page on top of BaseSportFragment: it fixes the sport type, picks the
 * cumulative tip by unit setting, and brackets each visible period with page-start and page-end
 * events.
 */
package lenovo.sport.watch.android.view.sport

import lenovo.sport.commonui.utils.UnitConvertUtils
import lenovo.sport.commponent.module.bi.PageEventConstants
import lenovo.sport.commponent.module.bi.PageEventManager
import lenovo.sport.watch.android.R

class CyclingFragment : BaseSportFragment() {
    override fun getSportType(): Int {
        // startSport maps 258 to page 2 and calls requestSportToGo on the fragment whose type
        // matches this value.
        return 258
    }

    override fun getTipText(): Int {
        // Any unit value other than 1 selects the mile wording.
        return if (UnitConvertUtils.getUnit() == 1) R.string.sport_cumulative_ride else R.string.sport_cumulative_ride_mile
    }

    override fun onResume() {
        super.onResume()
        PageEventManager.get().onPageStart(PageEventConstants.PAGE_SPORT_CYCLE)
    }

    override fun onPause() {
        super.onPause()
        PageEventManager.get().onPageEnd(PageEventConstants.PAGE_SPORT_CYCLE)
    }

    override fun getTopAdId(): Int {
        return 21
    }

    override fun getTextAdId(): String? {
        return "24"
    }

    override fun getBottomAdId(): Int {
        return 26
    }

    override fun getSportIcon(): Int {
        return R.drawable.ic_sport_cycling
    }

    override fun getRecommendId(): String {
        return "14"
    }
}
