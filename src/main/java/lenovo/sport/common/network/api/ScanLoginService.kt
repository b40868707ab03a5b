/*
 * Declares the QR scan login call twice against the same path: loginQr returns an RxJava
 * Observable and loginScanQr is a suspend function. Both send a ScanCodeLongin body.
 */
package lenovo.sport.common.network.api

import io.reactivex.Observable
import lenovo.sport.common.network.BaseResult
import lenovo.sport.common.network.entity.BasicRequest
import retrofit2.http.Body
import retrofit2.http.POST

interface ScanLoginService {
    @POST("healthMonitor/home/scanQrcode")
    fun loginQr(@Body body: BasicRequest.ScanCodeLongin): Observable<BaseResult<String>>

    @POST("healthMonitor/home/scanQrcode")
    suspend fun loginScanQr(@Body body: BasicRequest.ScanCodeLongin): BaseResult<String>
}
