/*
 * Caches ring list pages per category type, and the current ring string per device address,
 * through CacheManager. saveRingCategoryData reads the existing entry for a typeId through
 * getRingCategoryData, merges the new page into it, stamps the time and writes the whole entry
 * back under the same key. The read therefore has to happen before the write.
 */
package lenovo.sport.feature.device.dial.ring

import lenovo.sport.common.network.entity.ring.PersonalRingEntity
import lenovo.sport.common.storage.CacheManager

object RingCacheMgr {
    private const val CACHE_RING_CATEGORY = "CACHE_RING_CATEGORY_DATA"

    private const val CACHE_DEVICE_RING = "CACHE_DEVICE_RING"

    class CacheRingListBean(val pageNum: Int, val data: MutableList<PersonalRingEntity>)
    class CacheRingCategoryBean(var time: Long, val beanList: MutableList<CacheRingListBean>)

    /**
     * Example: with pages 1 and 2 cached, saving page 2 again replaces that entry in place, while
     * saving page 3 appends it, giving 1, 2, 3. Pages stay in insertion order and are not sorted,
     * and time is reset to now in every case.
     */
    fun saveRingCategoryData(typeId: Int, pageNum: Int, dataList: MutableList<PersonalRingEntity>) {
        val cache = getRingCategoryData(typeId)
        val key = "${CACHE_RING_CATEGORY}_${typeId}"
        if (cache != null) {
            // Replace the cached page with the same number, otherwise append it
            var index = -1
            for (i in 0 until cache.beanList.size) {
                if (cache.beanList[i].pageNum == pageNum) {
                    index = i
                    break
                }
            }
            val bean = CacheRingListBean(pageNum, dataList)
            if (index >= 0) {
                cache.beanList[index] = bean
            } else {
                cache.beanList.add(bean)
            }
            cache.time = System.currentTimeMillis()
            CacheManager.saveData(key, cache)
        }else {
            CacheManager.saveData(key, CacheRingCategoryBean(System.currentTimeMillis(), arrayListOf(CacheRingListBean(pageNum, dataList))))
        }
    }

    fun getRingCategoryData(typeId: Int): CacheRingCategoryBean? {
        return CacheManager.getData("${CACHE_RING_CATEGORY}_${typeId}", CacheRingCategoryBean::class.java)
    }

    fun saveDeviceCurrentRing(mac: String, data: String) {
        CacheManager.saveString("${CACHE_DEVICE_RING}_${mac}", data)
    }

    fun getDeviceCurrentRing(mac: String): String {
        return CacheManager.getString("${CACHE_DEVICE_RING}_${mac}")
    }

}
