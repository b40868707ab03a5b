/*
 * Fetches a download URL for the system language code through the wake API and publishes the
 * result to qrCodeUrlResult for observers.
 */
package lenovo.sport.feature.user.ranking

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.LanguageUtils
import lenovo.sport.common.base.BaseViewModel
import lenovo.sport.common.network.RetrofitManager

class RankingShareViewModel : BaseViewModel() {
    val qrCodeUrlResult: MutableLiveData<String> = MutableLiveData()
    fun qrCodeUrl() {
        launchOnlyResult(block = {
            RetrofitManager.instance.apiWake.downloadUrl(LanguageUtils.getSystemLanguage().language)
        }, success = { qrCodeUrlResult.value = it })
    }
}
