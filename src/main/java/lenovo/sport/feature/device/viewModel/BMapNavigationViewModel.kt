/*
 * Backs a navigation search screen: requestSearchResult builds a signed query for the map
 * place-search endpoint on an IO coroutine, turns the returned places that carry a location into
 * NaviSearchBean items and posts them to searchPoiResultLiveData. A per-user search history is
 * kept as JSON in CacheManager under a key built from the user's uid. Saving, loading and clearing
 * it all run through launchIO and publish the list through planNodeHistoryLiveData. That LiveData
 * also serves as an in-memory copy that getSuggestionInfoList prefers over the cache.
 */
package lenovo.sport.feature.device.viewModel

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.baidu.mapapi.model.LatLng
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.net.URLEncoder
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import lenovo.sport.common.base.BaseViewModel
import lenovo.sport.common.log.LogUtils
import lenovo.sport.common.network.RetrofitManager
import lenovo.sport.common.storage.CacheManager
import lenovo.sport.common.storage.UserDao
import lenovo.sport.feature.device.bean.NaviSearchBean
import okhttp3.internal.and

class BMapNavigationViewModel : BaseViewModel() {

    public val planNodeHistoryLiveData = MutableLiveData<MutableList<NaviSearchBean>>()
    public val searchPoiResultLiveData = MutableLiveData<MutableList<NaviSearchBean>>()

    private val searchAk = "YOUR_BAIDU_AK"
    private val searchSk = "YOUR_BAIDU_SK"
    private val uri = "/place_abroad/v1/search?"
    private val searchHost = "https://api.map.baidu.com"


    public fun requestSearchResult(keyWord: String, latLng: LatLng?) {
        // A LinkedHashMap keeps insertion order, so the query string that is signed is the same
        // one that is sent, in the order query, location, radius, output, ak.
        val params: MutableMap<String, String> = LinkedHashMap()
        params["query"] = keyWord
        // Location and a radius of 10000 are only added when a position is known; with a null
        // latLng the search uses the keyword alone.
        latLng?.run {
            params["location"] = "${latitude},${longitude}"
            params["radius"] = "10000"
        }
        params["output"] = "json"
        params["ak"] = searchAk
        GlobalScope.launch(Dispatchers.IO) {
            // Each value is URL-encoded and joined as key=value&, then the trailing & is dropped,
            // giving for example query=cafe&output=json&ak=…; the sn digest is taken over the
            // encoded path, this string and searchSk before &sn= is appended, so the signature
            // never covers itself.
            val builder = StringBuffer()
            for ((key, value1) in params) {
                builder.append(key).append("=")
                    .append(URLEncoder.encode(value1, "UTF-8"))
                    .append("&")
            }
            // 判断是否有参数
            if (builder.isNotEmpty()) {
                // 删除最后一个字符
                builder.deleteCharAt(builder.length - 1)
            }

            // 对url encode
            val urlEnCode = URLEncoder.encode(uri + builder + searchSk, "UTF-8")
            // 生成sn字段
            builder.append("&sn=" + getSNMd5(urlEnCode))

            // The list stays empty if the request throws, so observers get a list either way,
            // empty on failure.
            val searchPoiList = ArrayList<NaviSearchBean>()
            try {
                val result = RetrofitManager.getInstance().apiWake
                    .requestSearch("$searchHost${uri}${builder}")
                if (result.results.isNotEmpty()) {
                    for (baiMapPoiBean in result.results) {
                        val location = baiMapPoiBean.location
                        // Places without a location are skipped, since no LatLng can be built for
                        // them.
                        if (location != null) {
                            searchPoiList.add(
                                NaviSearchBean(
                                    LatLng(
                                        location.lat,
                                        location.lng
                                    ), baiMapPoiBean.name, baiMapPoiBean.address, baiMapPoiBean.uid
                                )
                            )
                        }
                    }
                }
                LogUtils.i(TAG,"result = ${result}")
            } catch (e: Exception) {
                e.printStackTrace()
                LogUtils.e(TAG,"error = ${e.message}")
            }
            searchPoiResultLiveData.postValue(searchPoiList)
        }
    }

    /**
     * 获取SN校验
     * @param md5
     * @return String
     */
    private fun getSNMd5(md5: String): String {
        // Returns the 32-character lowercase hex MD5 of the UTF-8 bytes, or an empty string if MD5
        // is unavailable.
        return try {
            val instance = MessageDigest.getInstance("MD5")
            val digest = instance.digest(md5.toByteArray(Charsets.UTF_8))

            val stringBuffer = StringBuffer()
            for (b in digest) {
                // Masking gives 0 to 255 and or-ing 0x100 forces three hex digits, so substring(1,
                // 3) keeps a zero-padded pair: byte 0x0A gives 10a and then 0a, byte -1 gives 1ff
                // and then ff.
                val i = b and 0xff
                var s = Integer.toHexString(i or 0x100)
                stringBuffer.append(s.substring(1, 3))
            }
            stringBuffer.toString()
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
            ""
        }
    }


    public fun saveSuggestionInfoHistory(poiInfo: NaviSearchBean) {
        launchIO {
            // History is kept per user under a uid-based key; a missing or empty cache entry
            // starts a new list.
            val cacheKey = "${UserDao.getUid()}_BaiduNavi_search_history"
            val jsonData = CacheManager.getString(cacheKey)
            val suggestionInfoList: MutableList<NaviSearchBean> = if (TextUtils.isEmpty(jsonData)) {
                ArrayList()
            } else {
                Gson().fromJson<MutableList<NaviSearchBean>>(
                    jsonData,
                    object : TypeToken<List<NaviSearchBean>>() {
                    }.type
                ).toMutableList()
            }

            //本地map包含请求的名称、地址、经纬度的信息。那么直接结束请求，不重复保存。
            var isContain: Boolean = false
            // The new place is not saved if any stored entry matches it by name, by latLng or by
            // address, and any one of these is enough.
            for (suggestionInfo in suggestionInfoList) {
                if (suggestionInfo.name == poiInfo.name || suggestionInfo.latLng == poiInfo.latLng
                    || suggestionInfo.address == poiInfo.address
                ) {
                    isContain = true
                    break
                }
            }
            if (!isContain) {
                // Newest entries go first; the whole list is rewritten to the cache and then
                // published.
                suggestionInfoList.add(0, poiInfo)
                CacheManager.saveData(cacheKey, suggestionInfoList)
                planNodeHistoryLiveData.postValue(suggestionInfoList)
            }
        }
    }

    public fun getSuggestionInfoList() {
        launchIO {
            // A list already held by the LiveData, including the empty one posted after clearing,
            // is re-posted without reading the cache.
            val historyList = planNodeHistoryLiveData.value
            if (historyList != null) {
                planNodeHistoryLiveData.postValue(historyList)
            } else {
                val cacheKey = "${UserDao.getUid()}_BaiduNavi_search_history"
                val jsonData = CacheManager.getString(cacheKey)
                val suggestionInfoList: MutableList<NaviSearchBean> =
                    if (TextUtils.isEmpty(jsonData)) {
                        ArrayList()
                    } else {
                        Gson().fromJson<MutableList<NaviSearchBean>>(
                            jsonData,
                            object : TypeToken<List<NaviSearchBean>>() {}.type
                        ).toMutableList()
                    }
                planNodeHistoryLiveData.postValue(suggestionInfoList)
            }
        }
    }

    public fun clearSuggestionInfoList() {
        launchIO {
            val cacheKey = "${UserDao.getUid()}_BaiduNavi_search_history"
            // Removing the cache entry and posting an empty list keeps the cache and the LiveData
            // in step.
            CacheManager.remove(cacheKey)
            planNodeHistoryLiveData.postValue(ArrayList())
        }
    }

}
