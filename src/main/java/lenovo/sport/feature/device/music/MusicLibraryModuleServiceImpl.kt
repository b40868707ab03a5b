/*
 * Module service whose init only logs. clearPlay logs and then calls AudioPlayManager.finishPlay.
 */
package lenovo.sport.feature.device.music

import android.content.Context
import lenovo.sport.common.log.LogUtils
import lenovo.sport.commponent.module.device.music.MusicLibraryModuleService
import lenovo.sport.module.play.AudioPlayManager

class MusicLibraryModuleServiceImpl : MusicLibraryModuleService {

    val TAG = "MusicLibraryModuleServiceImpl"

    override fun clearPlay() {
        LogUtils.i(TAG, "clearPlay")
        AudioPlayManager.finishPlay()
    }

    override fun init(context: Context?) {
        LogUtils.i(TAG, "init")
    }
}
