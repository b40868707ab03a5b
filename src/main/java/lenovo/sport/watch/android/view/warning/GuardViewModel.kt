/*
 * Fetches the user's health-warning guard status and the guardian package pricing, publishing each
 * result through its own LiveData field. Each request goes through launchOnlyResult with three
 * blocks: one that calls the guard API, a success block that posts to LiveData, and an error block
 * that only logs. Both requests send the current time in seconds and the device language.
 */
package lenovo.sport.watch.android.view.warning

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.CollectionUtils
import lenovo.sport.common.base.BaseViewModel
import lenovo.sport.common.log.LogUtils
import lenovo.sport.common.network.RetrofitManager
import lenovo.sport.common.network.entity.healthwarning.GuardianPackagePriceModel
import lenovo.sport.common.network.entity.healthwarning.HealthWaring
import lenovo.sport.common.network.entity.healthwarning.HealthWarningModel
import lenovo.sport.common.utils.SystemUtils

class GuardViewModel : BaseViewModel() {
    val userGuardData = MutableLiveData<HealthWarningModel>()
    val guardPackageInfoData = MutableLiveData<GuardianPackagePriceModel>()

    fun getUserGuardInfo(){
        launchOnlyResult(
            {
                // The time is whole Unix seconds as a string, e.g. 1700000000123 ms becomes
                // "1700000000".
                val healthWaring = HealthWaring((System.currentTimeMillis() / 1000).toString(),
                    SystemUtils.getLanguage().language
                )
                RetrofitManager.getInstance().apiGuard.getHealthWarning(healthWaring)
            },
            {
                userGuardData.postValue(it)
            },
            {
                // A failure only logs, so userGuardData keeps its previous value and observers get
                // no update.
                LogUtils.e(TAG, "getUserGuardInfo error")
            }
        )
    }
    fun getGuardPackageInfo(){
        launchOnlyResult(
            {
                val params = mapOf(
                    "appTime" to (System.currentTimeMillis() / 1000).toString(),
                    "locale" to SystemUtils.getLanguage().language
                )
                RetrofitManager.getInstance().apiGuard.getGuardianPackageInfoSync(params)
            },
            {
                // Only the first package is posted; an empty or null list posts nothing.
                if (CollectionUtils.isNotEmpty(it)){
                    guardPackageInfoData.postValue(it[0])
                }
            },
            {
                LogUtils.e(TAG, "getGuardPackageInfo error")
            }
        )
    }


}
