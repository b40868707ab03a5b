/*
 * Configures the indoor-run page on top of BaseSportFragment: it supplies sport type 257, chooses
 * the run tip by unit setting, and reports page start and end to PageEventManager from onResume
 * and onPause.
 */
package lenovo.sport.watch.android.view.sport

import lenovo.sport.commonui.utils.UnitConvertUtils
import lenovo.sport.commponent.module.bi.PageEventConstants
import lenovo.sport.commponent.module.bi.PageEventManager
import lenovo.sport.watch.android.R

class IndoorRunFragment : BaseSportFragment() {
    /**
     * Only set here, so getSportType returns 257, which startSport maps to page 3.
     */
    private var type = 257
    override fun getSportType(): Int {
        return type
    }

    override fun getTipText(): Int {
        // Shares its run strings with RunFragment; any unit value other than 1 shows the mile
        // text.
        return if (UnitConvertUtils.getUnit() == 1) R.string.sport_cumulative_run else R.string.sport_cumulative_run_mile
    }

    override fun onResume() {
        super.onResume()
        PageEventManager.get().onPageStart(PageEventConstants.PAGE_SPORT_INDOOR_RUN)
    }

    override fun onPause() {
        super.onPause()
        PageEventManager.get().onPageEnd(PageEventConstants.PAGE_SPORT_INDOOR_RUN)
    }

    override fun getTopAdId(): Int {
        return 19
    }

    override fun getTextAdId(): String? {
        return "22"
    }

    override fun getBottomAdId(): Int {
        return 24
    }

    override fun getSportIcon(): Int {
        return R.drawable.ic_sport_room_run
    }

    override fun getRecommendId(): String {
        return "12"
    }
}
