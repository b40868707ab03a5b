/*
 * Fetches one page of integral records and publishes only its recordList to listData, where the
 * activity merges it.
 */
package lenovo.sport.watch.android.view.user.user

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.LanguageUtils
import lenovo.sport.common.base.BaseViewModel
import lenovo.sport.common.network.RetrofitManager
import lenovo.sport.common.network.entity.BasicRequest
import lenovo.sport.common.network.entity.user.UserIntegralRecordModel

class IntegrationRecordViewModel : BaseViewModel() {

    val listData = MutableLiveData<List<UserIntegralRecordModel>>()

    fun initData(pageNum: Int) {
        // The request carries the current time in whole seconds, the system language code, the
        // caller's page number and a fixed page size of 20.
        launchOnlyResult({
            val request = BasicRequest.IntegrationRecord(
                (System.currentTimeMillis() / 1000).toString(),
                LanguageUtils.getSystemLanguage().language,
                pageNum, 20
            )
            RetrofitManager.getInstance().apiWake.userIntegralRecordList(request)
        }, { listData.value = it.recordList })
    }

}
