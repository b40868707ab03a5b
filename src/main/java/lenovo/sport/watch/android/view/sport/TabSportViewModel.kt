/*
 * Maps a selected tab position to an analytics event: positions 1 to 4 send the outdoor run,
 * indoor run, walk and cycle events through PageEventManager, while position 0 or any other value
 * sends nothing.
 */
package lenovo.sport.watch.android.view.sport

import lenovo.sport.common.base.BaseViewModel
import lenovo.sport.commponent.module.bi.PageEventConstants
import lenovo.sport.commponent.module.bi.PageEventManager

class TabSportViewModel: BaseViewModel() {
    fun onPageEvent(position: Int) {
        when(position){
            1->{
                PageEventManager.get().onEventMessage(PageEventConstants.EVENT_SPORT_OUTDOOR_RUN)
            }
            2->{
                PageEventManager.get().onEventMessage(PageEventConstants.EVENT_SPORT_INDOOR_RUN)
            }
            3 ->{
                PageEventManager.get().onEventMessage(PageEventConstants.EVENT_SPORT_WALK)
            }
            4->{
                PageEventManager.get().onEventMessage(PageEventConstants.EVENT_SPORT_CYCLE)
            }
        }

    }
}
