/*
 * Declares the Retrofit suspend endpoints for e-books: a web address lookup, a paged list and a
 * detail lookup by id.
 */
package lenovo.sport.common.network.api

import lenovo.sport.common.network.BaseResult
import lenovo.sport.common.network.entity.book.EBookEntity
import retrofit2.http.GET
import retrofit2.http.Query

interface EBookService {

    @GET("aigc/ebook/website/getUrl")
    suspend fun getLocalEBookWeb(): BaseResult<String>

    /**
     * Omitted arguments request page 1 of 20 items.
     */
    @GET("music/ebook/pageList")
    suspend fun getEBookList(
        @Query("pageNum") page: Int = 1, @Query("pageSize") pageSize: Int = 20
    ): BaseResult<List<EBookEntity>>

    @GET("music/ebook/getDetail")
    suspend fun getEBookDetail(@Query("id") id: Long): BaseResult<EBookEntity>

}
