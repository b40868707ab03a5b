/*
 * Caches HTTP response bodies in CacheManager, one HttpCacheModel per URL key, stamped with the
 * start of the day it was saved. saveHttpCache writes the entry and records its URL in a JSON list
 * under a separate key, and removeAll walks that list to delete entries. getDialShow and
 * getMenuWallpaperShow rebuild the URL from language and arguments, and accept an entry only when
 * its day stamp equals today's. getQrCodeModel skips the day check. All three return null on a
 * missing, stale or unparsable body.
 */
package lenovo.sport.common.storage;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import lenovo.sport.common.network.entity.QrCodeModel;
import lenovo.sport.common.network.entity.device.DialModel;
import lenovo.sport.common.network.entity.menubg.MenuWallpaperEntity;
import lenovo.sport.common.storage.model.HttpCacheModel;
import lenovo.sport.common.utils.DateUtil;
import lenovo.sport.common.utils.SystemUtils;

public class HttpCacheManager {
    /**
     * Public so savers and getMenuWallpaperShow can build the same key prefix, which is followed
     * by language, type and brandNo.
     */
    public static final String MENU_WALLPAPER_CACHE_KEY = "auth/infoGround/getMenuWallpaperShow/";

    /**
     * Holds the index of saved URLs, not a response body.
     */
    private static final String CACHE_KEY = "HTTP_CACHE_KEY_LIST";
    private static final Gson GSON = new Gson();

    /**
     * Deletes only URLs recorded by saveKey; the index itself stays stored, so those URLs stay
     * listed and are removed again on later calls.
     */
    public static void removeAll() {
        List<String> keys = getKeyList();

        for (String s : keys) {
            CacheManager.INSTANCE.remove(s);
        }
    }

    public static void saveHttpCache(String url, String json) {
        HttpCacheModel cacheModel = new HttpCacheModel();
        // A day start rather than the current time, so freshness is per calendar day: a body saved
        // at any hour matches today's stamp for the rest of that day.
        cacheModel.setTime(DateUtil.getDayStartTime());
        cacheModel.setUrl(url);
        cacheModel.setJsonStr(json);
        save(url, cacheModel);
    }

    public static QrCodeModel getQrCodeModel() {
        // No day check here, so a body saved on any earlier day is still returned; parse errors
        // give null.
        HttpCacheModel cacheModel = getCache("user/auth/qrcode");
        if (cacheModel == null) {
            return null;
        }
        QrCodeModel qrCodeModel = null;
        try {
            qrCodeModel = new Gson().fromJson(cacheModel.getJsonStr(), QrCodeModel.class);
        } catch (Exception e) {

        }
        return qrCodeModel;
    }

    public static List<DialModel> getDialShow(String dialType, String dialId) {
        // Must match the URL passed to saveHttpCache, e.g. language "en", dialType "1", dialId "7"
        // gives auth/infoGround/getdialshow/en/1/7.
        HttpCacheModel cacheModel = getCache("auth/infoGround/getdialshow/"
                + SystemUtils.getLanguage().getLanguage() + "/" + dialType + "/" + dialId);
        long currentTime = DateUtil.getDayStartTime();
        // A stamp from another day yields null, so the caller has to fetch again.
        if (cacheModel == null || cacheModel.getTime() != currentTime) {
            return null;
        }
        try {
            return new Gson().fromJson(cacheModel.getJsonStr(), new TypeToken<ArrayList<DialModel>>() {
            }.getType());
        } catch (Exception e) {

        }
        return null;
    }

    public static List<MenuWallpaperEntity> getMenuWallpaperShow(int type, String brandNo) {
        HttpCacheModel cacheModel = getCache(MENU_WALLPAPER_CACHE_KEY
                + SystemUtils.getLanguage().getLanguage() + "/" + type + "/" + brandNo);
        long currentTime = DateUtil.getDayStartTime();
        if (cacheModel == null || cacheModel.getTime() != currentTime) {
            return null;
        }
        try {
            return new Gson().fromJson(cacheModel.getJsonStr(), new TypeToken<List<MenuWallpaperEntity>>() {
            }.getType());
        } catch (Exception e) {

        }
        return null;
    }

    public static HttpCacheModel getCache(String url) {
        String json = CacheManager.INSTANCE.getString(url);
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        // Unlike the typed getters, a malformed body makes Gson throw here instead of returning
        // null.
        return GSON.fromJson(json, HttpCacheModel.class);
    }

    private static void save(String url, HttpCacheModel model) {
        CacheManager.INSTANCE.saveData(url, model);
        saveKey(url);
    }

    private static List<String> getKeyList() {
        List<String> result;
        String json = CacheManager.INSTANCE.getString(CACHE_KEY);
        if (TextUtils.isEmpty(json)) {
            result = new ArrayList<>();
        } else {
            result = GSON.fromJson(json, new TypeToken<List<String>>() {

            }.getType());
        }
        return result;
    }

    private static void saveKey(String url) {
        List<String> result;
        String json = CacheManager.INSTANCE.getString(CACHE_KEY);
        if (TextUtils.isEmpty(json)) {
            result = new ArrayList<>();
        } else {
            result = GSON.fromJson(json, new TypeToken<List<String>>() {

            }.getType());
        }

        // Keeps one index entry per URL however often the same URL is saved.
        if (!result.contains(url)) {
            result.add(url);
        }

        CacheManager.INSTANCE.saveString(CACHE_KEY, GSON.toJson(result));
    }
}
