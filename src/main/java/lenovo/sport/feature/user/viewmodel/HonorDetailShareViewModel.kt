/*
 * Requests a download URL for the system language through launchOnlyResult and stores it in
 * downloadUrlResult when that helper hands back a result.
 */
package lenovo.sport.feature.user.viewmodel

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.LanguageUtils
import lenovo.sport.common.base.BaseViewModel
import lenovo.sport.common.network.RetrofitManager

class HonorDetailShareViewModel : BaseViewModel() {

    val downloadUrlResult = MutableLiveData<String>()

    fun downloadUrl() {
        launchOnlyResult({
            RetrofitManager.instance.apiWake.downloadUrl(LanguageUtils.getSystemLanguage().language)
        }, {
            downloadUrlResult.value = it
        })
    }
}
