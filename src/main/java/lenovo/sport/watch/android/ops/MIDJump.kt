package lenovo.sport.watch.android.ops

import android.content.Context
import lenovo.sport.common.EventMgr
import lenovo.sport.common.event.NavigationEvent
import lenovo.sport.common.event.NavigationType
import lenovo.sport.common.log.LogUtils
import lenovo.sport.common.network.entity.opts.OptsJumpModel
import lenovo.sport.commponent.ServiceManager
import lenovo.sport.commponent.module.h5.H5Config

/**
 * Opens the target of an operation item (ad, banner, message): jump type 0 carries a web page's
 * URL, type 1 the id of an app page (28: the health report). Other types are handled where they
 * are shown, or not at all.
 */
object MIDJump {
    private const val TAG = "MIDJump"
    private const val JUMP_H5 = 0
    private const val JUMP_PAGE = 1
    private const val PAGE_HEALTH_REPORT = "28"

    @JvmStatic
    fun advJump(context: Context, model: OptsJumpModel) {
        when (model.jumpType) {
            JUMP_H5 -> ServiceManager.getH5Service().open(context, H5Config.Builder().setUrl(model.jumpInfo).build())
            JUMP_PAGE -> if (model.jumpInfo == PAGE_HEALTH_REPORT) {
                EventMgr.navigationEvent.post(NavigationEvent.createEvent(NavigationType.LOOK_HEALTH_REPORT))
            } else {
                LogUtils.w(TAG, "advJump unknown page: ${model.jumpInfo}")
            }
            else -> LogUtils.w(TAG, "advJump unsupported jumpType: ${model.jumpType}")
        }
    }
}
