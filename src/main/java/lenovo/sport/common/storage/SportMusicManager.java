/*
 * Wraps two CacheManager keys holding the chosen sport album's id and cover string. Each save
 * overwrites the previous value, and each getter returns whatever CacheManager yields for its key.
 */
package lenovo.sport.common.storage;

public class SportMusicManager {

    private static final String KEY_ALBUM_ID = "key_sport_album_id";

    private static final String KEY_ALBUM_COVER = "key_sport_album_cover";

    public static void saveAlbumId(long albumId) {
        CacheManager.INSTANCE.saveLong(KEY_ALBUM_ID, albumId);
    }

    public static long getAlbumId() {
        return CacheManager.INSTANCE.getLong(KEY_ALBUM_ID);
    }

    public static void saveAlbumCover(String cover) {
        CacheManager.INSTANCE.saveString(KEY_ALBUM_COVER, cover);
    }

    public static String getAlbumCover() {
        return CacheManager.INSTANCE.getString(KEY_ALBUM_COVER);
    }
}
