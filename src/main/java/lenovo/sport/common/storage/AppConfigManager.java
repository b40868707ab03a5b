/*
 * Keeps a single AppConfig record in CacheManager under one fixed key, seeding it with new
 * AppConfig(false, false) when none is stored. getConfig seeds first if needed and then reads the
 * cache again, so callers get the stored copy. removeConfig keeps the record and only resets the
 * privacy-agreement flag.
 */
package lenovo.sport.common.storage;

import lenovo.sport.common.storage.model.AppConfig;

public class AppConfigManager {

    private static final String CACHE_KEY = "cache_app_config";

    public static void init() {
        AppConfig appConfig = CacheManager.INSTANCE.getData(CACHE_KEY, AppConfig.class);
        if (appConfig == null) {
            AppConfig config = new AppConfig(false, false);
            CacheManager.INSTANCE.saveData(CACHE_KEY, config);
        }
    }

    public static AppConfig getConfig() {
        AppConfig appConfig = CacheManager.INSTANCE.getData(CACHE_KEY, AppConfig.class);
        if (appConfig == null) {
            init();
        }
        return CacheManager.INSTANCE.getData(CACHE_KEY, AppConfig.class);
    }

    public static void edit(AppConfig config) {
        CacheManager.INSTANCE.saveData(CACHE_KEY, config);
    }

    public static void removeConfig() {
        // Goes through getConfig so that a missing record is seeded before its flag is changed and
        // written back.
        AppConfig config = getConfig();
        config.setAgreePrivacy(false);
        CacheManager.INSTANCE.saveData(CACHE_KEY, config);
    }

}
