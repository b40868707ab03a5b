/*
 * Joins the network source and the on-disk page cache behind one singleton, and hands both to the
 * base class's cacheNetCall.
 */
package lenovo.sport.feature.user.ranking

import lenovo.sport.common.base.BaseModel
import lenovo.sport.common.network.entity.RankingModel

class RankRepository private constructor(
    private val netWork: RankNetWork,
    private val localData: RankDao
) : BaseModel() {

    companion object {
        @Volatile
        private var INSTANCE: RankRepository? = null

        /**
         * The arguments are used only on the first call; later calls return the existing instance
         * and ignore them.
         */
        fun getInstance(
            netWork: RankNetWork,
            localData: RankDao
        ) = INSTANCE ?: synchronized(this) {
            INSTANCE ?: RankRepository(netWork, localData).also { INSTANCE = it }
        }
    }

    /**
     * Passes the network fetch, the cache read and the cache write for the same page, plus a final
     * lambda that always returns false.
     */
    suspend fun getData(page: Int): RankingModel? = cacheNetCall({ netWork.getData(page) },
        { localData.getData(page) },
        { localData.insertData(page, it) }) { false }

}
