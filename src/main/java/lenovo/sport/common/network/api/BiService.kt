/*
 * uploadEvent is the only call here that returns an RxJava Observable, so it pairs with
 * NetworkScheduler.compose() and a BaseObserver<String>. newUserAdd is a coroutine suspend call.
 * The event body is a raw RequestBody built by the caller.
 */
package lenovo.sport.common.network.api

import io.reactivex.Observable
import lenovo.sport.common.network.BaseResult
import lenovo.sport.common.network.entity.BasicRequest
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

interface BiService {
    @POST("appdata/save")
    fun uploadEvent(@Body body: RequestBody): Observable<BaseResult<String>>

    @POST("newUser/add")
    suspend fun newUserAdd(@Body body: BasicRequest.UserAdd): BaseResult<String>
}
