/*
 * Stores one MenstrualEntity as JSON under a single cache key. hasData only checks that the string
 * is non-empty, getData returns null when nothing is saved, save overwrites the previous value and
 * clear deletes it.
 */
package lenovo.sport.common.storage;

import android.text.TextUtils;

import com.google.gson.Gson;

import lenovo.sport.common.storage.model.MenstrualEntity;

/**
 * 经期数据管理类
 */
public class MenstrualManager {
    private static final String CACHE_KEY = "MENSTRUAL_CACHE_KEY";

    private MenstrualManager() {
    }

    public static boolean hasData() {
        String json = CacheManager.INSTANCE.getString(CACHE_KEY);
        return !TextUtils.isEmpty(json);
    }

    public static MenstrualEntity getData() {
        String json = CacheManager.INSTANCE.getString(CACHE_KEY);
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        // Malformed JSON makes Gson throw here rather than return null.
        return new Gson().fromJson(json, MenstrualEntity.class);
    }

    public static void save(MenstrualEntity entity) {
        String json = new Gson().toJson(entity);
        CacheManager.INSTANCE.saveString(CACHE_KEY, json);
    }

    public static void clear() {
        CacheManager.INSTANCE.remove(CACHE_KEY);
    }
}
