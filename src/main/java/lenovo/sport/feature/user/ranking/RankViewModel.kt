/*
 * Exposes ranking pages and like results to the UI through LiveData. rank loads a page through the
 * repository and publishes it to rankResult. rankPraise sends the like operation straight to the
 * API and publishes the returned string to rankPraiseResult.
 */
package lenovo.sport.feature.user.ranking

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.GsonUtils
import lenovo.sport.common.base.BaseViewModel
import lenovo.sport.common.network.RetrofitManager
import lenovo.sport.common.network.entity.RankingModel
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

class RankViewModel : BaseViewModel() {

    /**
     * Built on first use from the shared network and cache singletons.
     */
    private val rankRepository: RankRepository by lazy {
        RankRepository.getInstance(RankNetWork.getInstance(), RankDao.getInstance())
    }

    val rankResult = MutableLiveData<RankingModel>()

    val rankPraiseResult = MutableLiveData<String>()

    fun rank(page: Int) {
        // A null page from the repository is written as null, so observers of rankResult may
        // receive null.
        launchGo({ rankResult.value = rankRepository.getData(page) })
    }


    fun rankPraise(operate: String, userId: String) {
        launchOnlyResult({
            // The body is a JSON object with two keys, e.g. operate "a" and userId "7" become
            // {"operate":"a","userId":"7"}.
            val param = GsonUtils.toJson(
                mapOf(
                    "operate" to operate,
                    "userId" to userId
                )
            )
            // Sent as a UTF-8 JSON request body.
            val requestBody = param.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
            RetrofitManager.getInstance().apiWake.rankPraise(requestBody)
        }, {
            // The second lambda receives the call's result string and publishes it to observers.
            rankPraiseResult.value = it
        })
    }
}
