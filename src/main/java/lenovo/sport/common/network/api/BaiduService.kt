/*
 * A single endpoint that posts a BaiduInputAnalyze body and returns the analysis in BaseResult;
 * the method name starts with an uppercase letter.
 */
package lenovo.sport.common.network.api

import lenovo.sport.common.network.BaseResult
import lenovo.sport.common.network.entity.aigc.BaiduAnalyzeResult
import lenovo.sport.common.network.entity.aigc.BaiduInputAnalyze
import retrofit2.http.Body
import retrofit2.http.POST

interface BaiduService {

    @POST("rcs/llm/input/analyze")
    suspend fun InputAnalyze(@Body body: BaiduInputAnalyze ): BaseResult<BaiduAnalyzeResult>
}
