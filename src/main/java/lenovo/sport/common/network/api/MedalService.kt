/*
 * Declares suspend Retrofit GET calls for the user's medals: getMedalList returns medal groups,
 * while getMeMedal returns a flat list of medals to show.
 */
package lenovo.sport.common.network.api

import lenovo.sport.common.network.BaseResult
import lenovo.sport.common.network.entity.user.MedalGroupModel
import lenovo.sport.common.network.entity.user.MedalItemModel

import retrofit2.http.GET

interface MedalService {

    @GET("medal/personalList")
    suspend fun getMedalList(): BaseResult<MutableList<MedalGroupModel>>

    @GET("medal/getPersonalListToShow")
    suspend fun getMeMedal(): BaseResult<MutableList<MedalItemModel>>

}
