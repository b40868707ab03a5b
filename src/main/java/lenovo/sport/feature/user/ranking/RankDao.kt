/*
 * Caches ranking pages on disk as serialized RankingModel files, one file per page, through one
 * shared instance.
 */
package lenovo.sport.feature.user.ranking

import com.blankj.utilcode.util.Utils
import lenovo.sport.common.network.entity.RankingModel
import lenovo.sport.common.utils.SerializableUtil

class RankDao {

    companion object {
        @Volatile
        private var localData: RankDao? = null

        /**
         * Double-checked locking: the volatile field and the second check inside synchronized make
         * sure only one RankDao is created across threads.
         */
        fun getInstance() = localData ?: synchronized(this) {
            localData ?: RankDao().also { localData = it }
        }
    }

    suspend fun getData(page: Int): RankingModel? = SerializableUtil.readSerializable(Utils.getApp(), getFileName(page))

    suspend fun insertData(page: Int, data: RankingModel?) = SerializableUtil.saveSerializable(Utils.getApp(), data, getFileName(page))

    /**
     * Page 2 maps to the file rank_2, so each page is saved and read separately.
     */
    fun getFileName(page: Int) = "rank_${page}"
}
