/*
 * Loads the tab types for a music category and reports analytics events when a tab is chosen.
 * tabData publishes the response to a LiveData, and onPageEvent maps a tab position and a source
 * flag to one event constant, which it sends through the page event manager. The two methods share
 * no state.
 */
package lenovo.sport.feature.health.sleep.viewModel

import androidx.lifecycle.MutableLiveData
import lenovo.sport.common.base.BaseViewModel
import lenovo.sport.common.network.RetrofitManager
import lenovo.sport.common.network.entity.BasicResponse.MusicCollectTabType
import lenovo.sport.commponent.module.bi.PageEventConstants
import lenovo.sport.commponent.module.bi.PageEventManager

class SleepMusicTabViewModel : BaseViewModel() {
    private val _tabLiveData = MutableLiveData<List<MusicCollectTabType>>()
    val tabLiveData: MutableLiveData<List<MusicCollectTabType>> get() = _tabLiveData

    /**
     * Stores the response itself rather than a data field, so listMusicType yields the tab list
     * directly.
     */
    fun tabData(categoryId: Int) {
        launchOnlyResult(
            block = {
                RetrofitManager.getInstance().apiBreath.listMusicType( categoryId)
            },
            success = {
               _tabLiveData.value = it
            },
        )
    }

    /**
     * A from value of 0 picks the soothing-music event, and any other value picks the white-noise
     * one. Positions 6 and 7 always send white-noise events, and positions outside 1 to 7 send
     * nothing. Example: position 3 with from 1 sends EVENT_HOME_WHITE_NOISE_2.
     */
    fun onPageEvent(position: Int, from: Int) {
        when(position){
            1->{
                PageEventManager.get().onEventMessage(if(from==0){ PageEventConstants.EVENT_HOME_SOOTHING_MUSIC_VIP}else{PageEventConstants.EVENT_HOME_WHITE_NOISE_VIP})
            }
            2->{
                PageEventManager.get().onEventMessage(if(from==0){ PageEventConstants.EVENT_HOME_SOOTHING_MUSIC_1}else{PageEventConstants.EVENT_HOME_WHITE_NOISE_1})
            }
            3->{
                PageEventManager.get().onEventMessage(if(from==0){ PageEventConstants.EVENT_HOME_SOOTHING_MUSIC_2}else{PageEventConstants.EVENT_HOME_WHITE_NOISE_2})
            }
            4->{
                PageEventManager.get().onEventMessage(if(from==0){ PageEventConstants.EVENT_HOME_SOOTHING_MUSIC_3}else{PageEventConstants.EVENT_HOME_WHITE_NOISE_3})
            }
            5->{
                PageEventManager.get().onEventMessage(if(from==0){ PageEventConstants.EVENT_HOME_SOOTHING_MUSIC_4}else{PageEventConstants.EVENT_HOME_WHITE_NOISE_4})
            }
            6->{
                PageEventManager.get().onEventMessage(PageEventConstants.EVENT_HOME_WHITE_NOISE_5)
            }
            7->{
                PageEventManager.get().onEventMessage(PageEventConstants.EVENT_HOME_WHITE_NOISE_6)
            }
        }
    }
}
