/*
 * Loads the list of Bluetooth names used for device scanning and publishes it through
 * bleNameListData. scanDevice first posts whatever is already available: the cached JSON, or the
 * bundled default resource when the cache is empty. It then asks the server for a list in the
 * phone's language and only writes that to the cache. A fetched list therefore reaches observers
 * only on a later scanDevice call, when it is read back from the cache.
 */
package lenovo.sport.feature.device.viewModel

import android.text.TextUtils

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.blankj.utilcode.util.CollectionUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import lenovo.sport.common.base.BaseApplication
import lenovo.sport.common.base.BaseViewModel
import lenovo.sport.common.log.LogUtils
import lenovo.sport.common.network.RetrofitManager
import lenovo.sport.common.storage.CacheManager
import lenovo.sport.common.utils.IOUtils
import lenovo.sport.common.utils.SystemUtils
import lenovo.sport.feature.device.R

class DeviceScanViewModel : BaseViewModel() {
    private val CACHE_KEY_BLE_NAMES = "cache_key_ble_names"

    val bleNameListData = MutableLiveData<List<String>>()



    fun scanDevice() {
        viewModelScope.launch(Dispatchers.IO) {
            var jsonName: String? = CacheManager.getString(CACHE_KEY_BLE_NAMES)

            // TextUtils.isEmpty is true for both null and "", so a missing cache entry and an
            // empty stored string both fall back to the bundled default list.
            if (TextUtils.isEmpty(jsonName)) {
                jsonName = BaseApplication.getContext()
                    .resources
                    .openRawResource(R.raw.def_ble_names)
                    .let {
                        IOUtils.streamToString(it)
                    }
            }

            // The anonymous TypeToken subclass keeps the generic List<String> type at runtime so
            // Gson can build a list of strings.
            val list = Gson().fromJson<List<String>>(
                jsonName,
                object : TypeToken<List<String>>() {}.type
            )
            // postValue is used because this runs on an IO thread; setValue may only be called on
            // the main thread.
            bleNameListData.postValue(list)

            try {
                val bleNameList = RetrofitManager.getInstance().apiDevice
                    .getBluetoothNameList(SystemUtils.getLanguage().language)

                // The cache is overwritten only by a successful, non-empty response, so a failed
                // or empty reply keeps the previous names.
                if (bleNameList.isSuccess() && CollectionUtils.isNotEmpty(bleNameList.data)) {
                    CacheManager.saveString(CACHE_KEY_BLE_NAMES, Gson().toJson(bleNameList.data))
                }
            } catch (e: Exception) {
                // A network error is only logged; the list posted above stays in place.
                LogUtils.e(TAG, "apiDevice error: ${e.message}")
            }
        }
    }

}
