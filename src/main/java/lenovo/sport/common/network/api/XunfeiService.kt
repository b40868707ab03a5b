package lenovo.sport.common.network.api

import lenovo.sport.common.network.entity.xunfei.XFBaseRsp
import lenovo.sport.common.network.entity.xunfei.XFCreateInfo
import lenovo.sport.common.network.entity.xunfei.XFQueryInfo

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Url

/**讯飞API请求*/
interface XunfeiService {

    /**创建转写任务*/
    @POST
    suspend fun postAudioFile(@Url url: String, @Body body: RequestBody): XFBaseRsp<XFCreateInfo>

    //查询转写进度
    @GET
    suspend fun queryResult(
        @Url url: String, @Header("Content-Type") type: String = "multipart/form-data"
    ): XFBaseRsp<XFQueryInfo>
}
