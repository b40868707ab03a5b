/*
 * Configures the outdoor-run page on top of BaseSportFragment, with sport type 256, a
 * unit-dependent run tip, and page start and end events sent from onResume and onPause.
 */
package lenovo.sport.watch.android.view.sport

import lenovo.sport.commonui.utils.UnitConvertUtils
import lenovo.sport.commponent.module.bi.PageEventConstants
import lenovo.sport.commponent.module.bi.PageEventManager
import lenovo.sport.watch.android.R

class RunFragment : BaseSportFragment() {
    /**
     * Only set here; startSport sends 256 through its else branch to page 0, which is where
     * SportFragment adds this fragment.
     */
    private var type = 256
    override fun getSportType(): Int {
        return type
    }

    override fun getTipText(): Int {
        // Any unit value other than 1 picks the mile text.
        return if (UnitConvertUtils.getUnit() == 1) R.string.sport_cumulative_run else R.string.sport_cumulative_run_mile
    }

    override fun onResume() {
        super.onResume()
        PageEventManager.get().onPageStart(PageEventConstants.PAGE_SPORT_OUTDOOR_RUN)
    }

    override fun onPause() {
        super.onPause()
        PageEventManager.get().onPageEnd(PageEventConstants.PAGE_SPORT_OUTDOOR_RUN)
    }

    override fun getTopAdId(): Int {
        return 22
    }

    override fun getBottomAdId(): Int {
        return 25
    }

    override fun getTextAdId(): String? {
        return "23"
    }

    override fun getSportIcon(): Int {
        return R.drawable.ic_sport_go
    }

    override fun getRecommendId(): String {
        return "13"
    }
}
