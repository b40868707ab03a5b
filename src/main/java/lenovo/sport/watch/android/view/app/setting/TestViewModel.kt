/*
 * Starts the TTS service's lfaStart on a file with the "cn" argument, off the main thread on the
 * IO dispatcher within viewModelScope, and logs the result.
 */
package lenovo.sport.watch.android.view.app.setting

import androidx.lifecycle.viewModelScope
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import lenovo.sport.common.base.BaseViewModel
import lenovo.sport.common.log.LogUtils
import lenovo.sport.commponent.ServiceManager

class TestViewModel : BaseViewModel() {

    /**
     * 调用 TTS 服务的 lfaStart 并记录结果
     */
    fun start(file: File) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val start = ServiceManager.getTtsService().lfaStart(file, "cn")
                LogUtils.e(TAG, "start result: $start")
            } catch (e: Exception) {
                LogUtils.e(TAG, "start fail")
            }
        }
    }


}
