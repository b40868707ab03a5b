/*
 * Pushes cached chat notes to a connected device as reminder entries, and registers a
 * WatchGptAnalyzer with the device service in init. sendNotesToDevice goes ahead only when the
 * device is connected, DeviceDao reports support for feature 133 and the cached "chat_gpt_switch"
 * flag is true. It then sends a clear command, followed by one command for each note that is still
 * due.
 */
package lenovo.sport.module.gpt

import android.content.Context
import android.text.TextUtils
import com.blankj.utilcode.util.CollectionUtils
import lenovo.sport.common.log.LogUtils
import lenovo.sport.common.storage.CacheManager
import lenovo.sport.common.storage.DeviceDao
import lenovo.sport.commponent.ServiceManager
import lenovo.sport.commponent.api.GptService
import lenovo.sport.module.gpt.entity.ChatGptEntity
import lenovo.sport.module.gpt.order.GptOrder
import lenovo.sport.module.gpt.order.WatchGptAnalyzer
import lenovo.sport.module.gpt.utils.ChatGptCacheMgr

class GptServiceImpl : GptService {
    private val TAG = "GptServiceImpl"

    override fun init(context: Context) {
        ServiceManager.getDeviceService().addAnalyzer(WatchGptAnalyzer())
    }

    override fun sendNotesToDevice() {
        val deviceService = ServiceManager.getDeviceService()
        if (deviceService.isConnected().not()) {
            LogUtils.i(TAG, "sendNotesToDevice device is not connect")
            return
        }
        // Both checks must pass. If either fails, nothing is cleared or sent and only a log line
        // is written.
        val isSupport = DeviceDao.isSupport(133) && CacheManager.getBoolean("chat_gpt_switch")

        if (isSupport) {
            var list = ChatGptCacheMgr.getNotes()
            // The clear is sent before the empty check, so it goes out even when no notes are
            // cached.
            deviceService.sendData(GptOrder.clearGptTodo())
            if (CollectionUtils.isEmpty(list)) {
                return
            }
            val currentTime = System.currentTimeMillis() / 1000
            // Only notes due after now are kept. Then at most the first five in cached order are
            // taken, unsorted: seven future notes send only the first five.
            list = list.filter { it.todoTime > currentTime }.toMutableList()
            list = mutableListOf<ChatGptEntity>().apply {
                if (list.size > 5) {
                    addAll(list.subList(0, 5))
                }else{
                    addAll(list)
                }
            }
            list.forEach {
                var q = it.question
                // The question is capped at 30 characters and the answer at 300, so a 45-character
                // question is sent as its first 30. On the answer line, the !! holds because
                // isEmpty returned false, which rules out null. A null answer is sent as "".
                q = if (!q.isNullOrEmpty() && q.length > 30) q.substring(0, 30) else q
                var a = it.answer
                a = if (!TextUtils.isEmpty(a) && a!!.length > 300) a.substring(0, 300) else a
                LogUtils.i(TAG, "sendData 备忘录 ${q}")
                deviceService.sendData(GptOrder.sendGptTodo(it.todoTime, q, a ?: "", it.id))
            }
        } else {
            LogUtils.i(TAG, "sendNotesToDevice is not support")
        }
    }
}
