/*
 * qrCode fetches the user's QR code through the user API and publishes it to qrCodeResult.
 */
package lenovo.sport.feature.user.viewmodel

import androidx.lifecycle.MutableLiveData
import lenovo.sport.common.base.BaseViewModel
import lenovo.sport.common.network.RetrofitManager
import lenovo.sport.common.network.entity.QrCodeModel

class MyQrCodeViewModel : BaseViewModel() {
    val qrCodeResult = MutableLiveData<QrCodeModel>()

    fun qrCode() {
        launchOnlyResult({ RetrofitManager.getInstance().apiUser.userQrCode() }, {
            // setValue must be called on the main thread.
            qrCodeResult.value = it
        })
    }
}
