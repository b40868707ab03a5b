/*
 * Declares the Retrofit endpoints for health-warning guardianship: contacts, guard counts,
 * opening, reading and deleting a guard, ordering and paying for guard packages, warning rules,
 * warning history and sending warning data. Many calls take a loosely typed Map<String, Any> body,
 * so each caller sets the field names; others take the HealthWaring request object. Observable and
 * suspend forms are mixed, and the pay callback path is exposed in both forms.
 */
package lenovo.sport.common.network.api

import io.reactivex.Observable

import java.util.ArrayList

import lenovo.sport.common.network.BaseResult
import lenovo.sport.common.network.entity.healthwarning.GuardTotalCountModel
import lenovo.sport.common.network.entity.healthwarning.GuardianOrderModel
import lenovo.sport.common.network.entity.healthwarning.GuardianPackagePriceModel
import lenovo.sport.common.network.entity.healthwarning.HealthWaring
import lenovo.sport.common.network.entity.healthwarning.HealthWaringHistoryBean
import lenovo.sport.common.network.entity.healthwarning.HealthWarningModel
import lenovo.sport.common.network.entity.healthwarning.HealthWarningSendBean
import lenovo.sport.common.network.entity.healthwarning.WarningRuleBean

import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Stops Kotlin from emitting wildcard types such as Map<String, ? extends Object> in the Java
 * signatures, because Retrofit rejects wildcards in parameter types.
 */
@JvmSuppressWildcards
interface GuardService {

    @POST("guard/contacts/Add")
    fun addHealthWarningContact(@Body map: Map<String, Any>): Observable<BaseResult<HealthWarningModel>>

    @POST("guard/guard/Total")
    fun getTotalGuardCount(@Body map: Map<String, Any>): Observable<BaseResult<GuardTotalCountModel>>

    @POST("guard/guard/get")
    suspend fun getHealthWarning(@Body map: HealthWaring): BaseResult<HealthWarningModel>

    @POST("guard/guard/del")
    fun deleteHealthWarning(@Body map: HealthWaring): Observable<BaseResult<Any>>

    @POST("guard/guard/Add")
    fun openHealthWarning(@Body map: HealthWaring):Observable<BaseResult<Any>>

    @POST("guard/producer/order")
    suspend fun createOrderSync(@Body map: Map<String, Any>):BaseResult<GuardianOrderModel>

    @POST("guard/product/info")
    suspend fun getGuardianPackageInfoSync(@Body map: Map<String, Any>):BaseResult<List<GuardianPackagePriceModel>>

    @POST("guard/callback/others")
    fun guardPayCall(@Body map: Map<String, Any>): Observable<BaseResult<Any>>

    /**
     * Uses the same path and body as guardPayCall, but suspends and returns the BaseResult
     * directly instead of an Observable.
     */
    @POST("guard/callback/others")
    suspend fun guardPayCallSync(@Body map: Map<String, Any>): BaseResult<Any>

    @POST("guard/warn/rule/info")
    fun getWarningRule(@Body map: HealthWaring): Observable<BaseResult<MutableList<WarningRuleBean>>>

    @POST("guard/warn/notice/get")
    fun getWarningHistory(@Body map: Map<String, Any>): Observable<BaseResult<MutableList<HealthWaringHistoryBean>>>

    /**
     * Takes a java.util.ArrayList rather than a List, and the payload of the result is a nullable
     * String.
     */
    @POST("guard/warn/notice/send")
    fun sendWarningData(@Body map: ArrayList<HealthWarningSendBean>): Observable<BaseResult<String?>>

}
