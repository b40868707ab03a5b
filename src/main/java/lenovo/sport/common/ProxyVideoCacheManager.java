/*
 * Maps a music URL to a file under the app's cache directory, named by the MD5 of the URL. Players
 * get a file URI when that file exists and the URL unchanged otherwise. The single proxy is
 * created lazily on the first request.
 */
package lenovo.sport.common;

import java.io.File;
import java.math.BigInteger;
import java.security.MessageDigest;

import lenovo.sport.common.base.BaseApplication;

/**
 * Where the players read a music URL from. Stand-in for a caching HTTP proxy (AndroidVideoCache,
 * which no registry here serves): a track whose file is in the cache directory is played from
 * that file, any other track is streamed from its own URL, and nothing fills the cache.
 */
public final class ProxyVideoCacheManager {

    private static MusicProxy musicProxy;

    private ProxyVideoCacheManager() {
    }

    public static synchronized MusicProxy getMusicProxy() {
        if (musicProxy == null) {
            musicProxy = new MusicProxy(new File(BaseApplication.getContext().getCacheDir(), "music-cache"));
        }
        return musicProxy;
    }

    public static final class MusicProxy {
        private final File cacheDir;

        MusicProxy(File cacheDir) {
            this.cacheDir = cacheDir;
        }

        private File cacheFile(String url) {
            try {
                byte[] md5 = MessageDigest.getInstance("MD5").digest(url.getBytes("UTF-8"));
                // BigInteger(1, ...) reads the digest as positive and %032x left-pads with zeros,
                // so every name is exactly 32 hex digits.
                return new File(cacheDir, String.format("%032x", new BigInteger(1, md5)));
            } catch (Exception e) {
                // If MD5 or UTF-8 is unavailable, the URL's hashCode names the file instead, which
                // still gives the same name for the same URL.
                return new File(cacheDir, String.valueOf(url.hashCode()));
            }
        }

        public boolean isCached(String url) {
            // A null URL counts as not cached, so getProxyUrl hands it back as null.
            return url != null && cacheFile(url).isFile();
        }

        /** The cached file's URI when the track is cached, else the URL itself. */
        public String getProxyUrl(String url) {
            return isCached(url) ? cacheFile(url).toURI().toString() : url;
        }
    }
}
