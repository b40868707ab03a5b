/*
 * Fetches one ranking page from the server through the shared Retrofit service, using one lazily
 * created instance.
 */
package lenovo.sport.feature.user.ranking

import lenovo.sport.common.network.BaseResult
import lenovo.sport.common.network.RetrofitManager
import lenovo.sport.common.network.api.WearFitService
import lenovo.sport.common.network.entity.RankingModel

class RankNetWork {

    companion object {
        @Volatile
        private var netWork: RankNetWork? = null

        fun getInstance() = netWork ?: synchronized(this) {
            netWork ?: RankNetWork().also { netWork = it }
        }
    }

    /**
     * The service is taken from RetrofitManager on first use, not when the instance is built.
     */
    private val mService: WearFitService by lazy {
        RetrofitManager.getInstance().apiWake
    }

    /**
     * The page number is sent as a string, so 3 becomes "3".
     */
    suspend fun getData(page: Int): BaseResult<RankingModel> = mService.rank(page.toString())
}
