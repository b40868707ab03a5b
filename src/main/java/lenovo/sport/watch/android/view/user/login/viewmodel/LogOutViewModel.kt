/*
 * Handles sign-out. logout sends the code with a timestamp in whole seconds through
 * launchOnlyResult; the server's string goes into logoutResult, and on error the errMsg is shown
 * as a toast. clearDB separately wipes the health, sport and event data.
 */
package lenovo.sport.watch.android.view.user.login.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import lenovo.sport.common.network.RetrofitManager
import lenovo.sport.common.network.entity.BasicRequest
import lenovo.sport.common.utils.ToastUtils
import lenovo.sport.module.data.DatabaseManager
import lenovo.sport.watch.android.view.user.viewmodel.LenovoViewModel

class LogOutViewModel : LenovoViewModel() {
    val logoutResult = MutableLiveData<String>()
    fun logout(code: String) {
        launchOnlyResult(
            {
                RetrofitManager.instance.apiAccount.logout(
                    BasicRequest.Logout(
                        code,
                        "${System.currentTimeMillis() / 1000}"
                    )
                )
                      },
            { logoutResult.value = it },
            { ToastUtils.showToast(it.errMsg) },
            isShowDialog = true
        )
    }

    fun clearDB() {
        // The deletes run on Dispatchers.IO inside viewModelScope, so they stay off the main
        // thread and stop if the ViewModel is cleared; they run in order, so an exception in one
        // skips the rest.
        viewModelScope.launch(Dispatchers.IO) {
            DatabaseManager.instance.getHealthDao().deleteAllData()
            DatabaseManager.instance.getSportDao().deleteAllSport()
            DatabaseManager.instance.getEventDao().deleteAllEvent()
        }

    }
}
