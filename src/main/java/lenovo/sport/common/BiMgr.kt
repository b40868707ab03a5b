/*
 * Buffers analytics events for video items in a persisted JSON list and uploads them in batches.
 * The entity overload of postAction reports each item's "show" event only once and makes an item's
 * playStart and playOver alternate. It then builds a BiPost and appends it to the cache under a
 * lock. The batch is sent and the cache removed once ten events are held, or when the new event is
 * two minutes or more from the last cached one. The no-argument postAction uploads whatever is
 * cached and clears it only after a successful response.
 */
package lenovo.sport.common

import android.os.Build
import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import lenovo.sport.common.base.BaseApplication
import lenovo.sport.common.log.LogUtils
import lenovo.sport.common.network.RetrofitManager
import lenovo.sport.common.network.entity.video.BiPost
import lenovo.sport.common.network.entity.video.VideoEntity
import lenovo.sport.common.storage.CacheManager
import lenovo.sport.common.storage.UserDao
import lenovo.sport.common.utils.DeviceIdUtils
import kotlin.math.abs

object BiMgr {
  private val gson = Gson()
  private const val BI_CACHE_KEY = "BI_CACHE_KEY"
  private const val MAX_CACHE = 10
  private val lock = Object()
  internal val TAG = "BiMgr"

  /**
   * Item ids already reported with "show". This list is kept in memory only and is never trimmed.
   */
  private val cacheIds = mutableListOf<String>()
  /**
   * Play state per item: 0 after an accepted playStart, 1 after an accepted playOver.
   */
  private val list = mutableListOf<MyData>()

  /**
   * 埋点上传
   */
  fun postAction(
    entity: VideoEntity,
    action: String,
    actionValue: String = "",
    position: String = "",
    originPosition: String = ""
  ) {
    if (action == "show") {
      if (cacheIds.contains(entity.itemId)) {
        return
      } else {
        cacheIds.add(entity.itemId)
      }
    }

    // Example: the first playStart adds state 0 and is posted, and a repeated playStart is
    // dropped. A playOver then sets state 1 and is posted, and a repeated playOver is dropped. If
    // an item's first event is playOver, it also adds state 0 and is posted.
    if (action == "playStart" || action == "playOver") {
      val item = list.firstOrNull { it.id == entity.itemId }
      if (item != null) {
        if (item.state == 0) {
          when (action) {
            "playStart" -> return
            "playOver" -> item.state = 1
          }
        } else if (item.state == 1) {
          when (action) {
            "playOver" -> return
            "playStart" -> item.state = 0
          }
        }
      } else {
        list.add(MyData(entity.itemId, 0))
      }
    }

    LogUtils.i(
      TAG,
      "postAction title:${entity.categoryTitle} action:$action position:$position originPosition:$originPosition"
    )
    synchronized(lock) {
      val bi = BiPost(
        UserDao.getUid(),
        entity.itemId,
        action,
        System.currentTimeMillis(),
        actionValue,
        position,
        originPosition,
        entity.sceneId ?: "9999",
        entity.expIds ?: "",
        entity.traceId ?: "",
        DeviceIdUtils.getUUID(BaseApplication.getContext()),
        PreferencesUtils.getString("latitude"),
        PreferencesUtils.getString("longitude"),
        Build.MODEL,
        Build.VERSION.SDK_INT.toString(),
        PreferencesUtils.getString("countryName")
      )
      // This local list holds the persisted BiPost events and shadows the play-state field.
      val list = getCacheList()
      var isNeedUpload = false
      if (list.isNotEmpty()) {
        // The gap is measured against 120000 ms, so a clock jump backwards also triggers an
        // upload.
        val gap = bi.actionTime - list[list.size - 1].actionTime
        isNeedUpload = abs(gap) >= 2 * 60 * 1000
      }
      list.add(bi)
      LogUtils.i(TAG, "list size = ${list.size} ; isNeedUpload = $isNeedUpload")
      // The cache is cleared right after the upload is launched, so the batch leaves storage
      // whether or not the request succeeds.
      if (list.size >= MAX_CACHE || isNeedUpload) {
        post(list)
        clearCache()
      } else {
        saveCacheList(list)
      }
    }
  }

  /**
   * 上传缓存埋点
   */
  fun postAction() {
    synchronized(lock) {
      val list = getCacheList()
      LogUtils.i(TAG, "postAction list = ${list.size}")
      if (list.isNotEmpty()) {
        // The request runs on the IO dispatcher. On failure or an exception the cache is kept for
        // a later call.
        GlobalScope.launch(Dispatchers.IO) {
          try {
            val result = RetrofitManager.getInstance().apiVideo.postAction(list)
            LogUtils.i(TAG, "postAction result = ${result.isSuccess()}")
            if (result.isSuccess()) {
              clearCache()
            }
          } catch (e: Exception) {
            LogUtils.e(TAG, "postAction error = ${e.message}")
          }
        }
      }
    }
  }

  /**
   * A missing or empty stored string yields a new empty list.
   */
  private fun getCacheList(): MutableList<BiPost> {
    val data = CacheManager.getString(BI_CACHE_KEY)
    return if (TextUtils.isEmpty(data)) {
      mutableListOf()
    } else {
      gson.fromJson<MutableList<BiPost>>(
        data,
        object : TypeToken<MutableList<BiPost>>() {}.type
      )
    }
  }

  private fun saveCacheList(list: MutableList<BiPost>) {
    val json = gson.toJson(list)
    CacheManager.saveString(BI_CACHE_KEY, json)
  }

  internal fun clearCache() {
    CacheManager.remove(BI_CACHE_KEY)
  }

  private fun post(list: MutableList<BiPost>) {
    GlobalScope.launch(Dispatchers.IO) {
      try {
        RetrofitManager.getInstance().apiVideo.postAction(list)
      } catch (e: Exception) {
        // upload failures are ignored
      }
    }
  }

  private class MyData(val id: String, var state: Int)
}
