package lenovo.sport.module.gpt.baidu

import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import lenovo.sport.common.base.BaseCallback
import lenovo.sport.common.log.LogUtils
import lenovo.sport.common.network.RetrofitManager
import lenovo.sport.common.network.entity.aigc.BaiduInputAnalyze

/**
 * Holds one main-thread scope shared by every query for the life of the process.
 */
object BaiduAigcCheckMsg {
    private const val TAG = "BaiduAigcCheckMsg"

    private val scope = MainScope()

    @JvmStatic
    @Synchronized
    fun startQuery(query: String, callback: BaseCallback<String>) {
        LogUtils.i(TAG, "query check string: $query")
        // The request runs on the IO dispatcher so the network call stays off the main thread.
        // Only a successful result is logged, and a failed or thrown one is dropped without a log.
        scope.launch(Dispatchers.IO) {
            try {
                val inputAnalyze = RetrofitManager.getInstance().apiAigc.InputAnalyze(
                    BaiduInputAnalyze(query)
                )
                if (inputAnalyze.isSuccess()) {
                    val retData = inputAnalyze.data.ret_data
                    LogUtils.i(TAG, "----> " + Gson().toJson(retData))
                }
            } catch (e: kotlinx.coroutines.CancellationException) {
                throw e
            } catch (e: Exception) {
            }
        }
    }
}
