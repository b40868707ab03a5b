/*
 * Paged video result with the total count, page size, current page and records, plus extra paging
 * flags and limits.
 */
package lenovo.sport.common.network.entity.video

class VideoTotalEntity(
    val total: Int,
    val size: Int,
    val current: Int,
    val records: List<VideoEntity>,
    val optimizeCountSql: Boolean,
    val isSearchCount: Boolean,
    val hitCount: Boolean,
    val countId: String,
    val maxLimit: Int
)
