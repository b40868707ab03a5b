/*
 * Gathers the app's storage directories in one place: each getter joins a folder name onto one of
 * PathUtils' internal or external app paths, passes it through isExistDir so the directory exists,
 * and returns the path string. Most results end with a separator so a file name can be appended
 * directly; the two log directories do not. copyPrivateToDownload is separate: it copies a file
 * into the shared images collection through MediaStore and returns the new content Uri.
 */
package lenovo.sport.common.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.provider.MediaStore;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;

import lenovo.sport.common.log.LogUtils;

public class AppPath {
    private static final String TAG = "AppPath";


    public static String getAppImageCache() {
        return isExistDir(PathUtils.getExternalAppDcimPath() + File.separator + "image" + File.separator);
    }

    public static String getAppCache() {
        // Paths under the internal cache path can be deleted by the system when storage runs low,
        // unlike those under the files paths.
        return isExistDir(PathUtils.getInternalAppCachePath() + "/case/");
    }

    public static String getAppOTACache() {
        return isExistDir(PathUtils.getExternalAppDownloadPath() + "/ota/");
    }

    public static String getTrainVideoCache() {
        return isExistDir(PathUtils.getExternalAppCachePath() + "/VideoCache/");
    }

    public static String getTrailDir() {
        return isExistDir(PathUtils.getExternalAppCachePath() + "/trail/");
    }

    public static String getMusicDir() {
        return isExistDir(PathUtils.getExternalAppCachePath() + "/music/") ;
    }

    public static String getKoranDir() {
        return isExistDir(PathUtils.getExternalAppCachePath() + "/koran/");
    }

    public static String getAliConvertVoiceDir() {
        return isExistDir(PathUtils.getExternalAppCachePath() + "/AliVoice/");
    }
    public static String getVoicePath() {
        return isExistDir(PathUtils.getInternalAppFilesPath() + "/voice/");
    }
    /**
     * No trailing separator here, so callers must add one before a file name.
     */
    public static String getAppLogDir(){
        String separator = System.getProperty("file.separator");
        return isExistDir(PathUtils.getExternalAppFilesPath()+separator+"log");
    }
    public static String get525LogDir(){
        String separator = System.getProperty("file.separator");
        return isExistDir(PathUtils.getExternalAppFilesPath()+separator+"525log");
    }
    public static String getLocalMusicDir(){
        return isExistDir(PathUtils.getInternalAppCachePath()+"/localMusic/");
    }

    public static String getLocalMusicDownloadDir() {
        return isExistDir(PathUtils.getInternalAppCachePath() + "/localMusicDownload/");
    }
    public static String getAppMarketDir() {
        return isExistDir(PathUtils.getInternalAppCachePath() + "/appMarket/");
    }

    public static String getLocalRingDownloadDir() {
        return isExistDir(PathUtils.getInternalAppCachePath() + "/localRingDownload/");
    }

    public static String getLocalRingDir() {
        return isExistDir(PathUtils.getExternalAppCachePath() + "/ring/");
    }

    public static String getRingCacheDir() {
        return isExistDir(PathUtils.getExternalAppCachePath() + "/ringCache/");
    }


    public static String getEBookDir() {
        return isExistDir(PathUtils.getInternalAppCachePath() + "/eBook/");
    }

    public static String getEBookDownloadDir() {
        return isExistDir(PathUtils.getInternalAppCachePath() + "/eBookDownload/");
    }

    public static String getGpsDir() {
        return isExistDir(PathUtils.getInternalAppCachePath() + "/gps/");
    }

    public static String getWKVideoDir() {
        return isExistDir(PathUtils.getInternalAppCachePath() + "/wkvideo/");
    }

    public static String getReceiveFileDir() {
        return isExistDir(PathUtils.getInternalAppCachePath() + "/receive/");
    }
    /**
     * Same "/receive/" folder name as getReceiveFileDir, but under the files path rather than the
     * cache path, so the two are distinct directories.
     */
    public static String getMemorandumFileDir() {
        return isExistDir(PathUtils.getInternalAppFilesPath() + "/receive/");
    }
    public static String getVideoFileDir() {
        return isExistDir(PathUtils.getInternalAppCachePath() + "/video/");
    }

    public static String getAvatarCache() {
        return isExistDir(PathUtils.getExternalAppDownloadPath() + "/avatar/");
    }
    public static String getFriendCache() {
        return isExistDir(PathUtils.getExternalAppDownloadPath() + "/friend/");
    }

    public static String getAlipaySocket() {
        return isExistDir(PathUtils.getExternalAppDownloadPath() + "/alipaysocket/");
    }

    /**
     * The result of createOrExistsDir is not checked, so the path is returned whether or not the
     * directory could be created.
     */
    private static String isExistDir(String dirPath) {
        FileUtils.createOrExistsDir(dirPath);
        return dirPath;
    }
    public static Uri copyPrivateToDownload(Context context, String  path) {
        File file =new File(path);
        ContentValues values = new ContentValues();
        //设置保存路径，其他文件目录可另行查找，建议使用MediaStore进行目录获取
        values.put(MediaStore.MediaColumns.RELATIVE_PATH, "DCIM/");
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, file.getName());
        // The type is always image/png, whatever the source file holds or is named.
        values.put(MediaStore.MediaColumns.MIME_TYPE, "image/png");//设置保存的文件类型，

        FileInputStream fis = null;
        OutputStream os = null;
        ContentResolver resolver = context.getContentResolver();
        // The entry is inserted before the source is read; the Uri returned at the end is this
        // result whether or not the copy succeeds, and null if the insert failed.
        Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        try {
            // A missing source file throws FileNotFoundException, an IOException, so it is logged
            // below rather than thrown.
            fis = new FileInputStream(file);
            if (null != uri) {
                os = resolver.openOutputStream(uri);//向URI写入文件流
            }
            // With a null Uri or stream nothing is written.
            if (null != os) {//边读边写
                byte[] buffer = new byte[4096];
                int len;
                while ((len = fis.read(buffer)) != -1) {
                    os.write(buffer, 0, len);
                }
            }
        } catch (IOException e) {
            LogUtils.e(TAG, "IOException:" + e.getMessage());
        } finally {
            // Both streams are closed here on every path, including after an exception while
            // copying.
            try {
                if (null != fis) {
                    fis.close();
                }
                if (null != os) {
                    os.close();
                }
            } catch (IOException e) {
                LogUtils.e(TAG, "IOException:" + e.getMessage());
            }
        }

        return uri;
    }
}
