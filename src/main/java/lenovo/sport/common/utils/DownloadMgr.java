/*
 * Wraps FileDownloader with one shared volatile flag: download sets it, and the listener clears it
 * on completion, error or pause, reporting each through the callback.
 */
package lenovo.sport.common.utils;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadSampleListener;
import com.liulishuo.filedownloader.FileDownloader;

import lenovo.sport.common.base.BaseCallback;

/**
 * Downloads one file at a time (firmware, dials, rings, books) to a given path, reporting to the
 * callback on the main thread: code 0 with the percent done, 1 when the file is complete, -1 on
 * failure.
 */
public final class DownloadMgr {

    private static volatile boolean downloading;

    private DownloadMgr() {
    }

    public static boolean isDownloading() {
        return downloading;
    }

    public static void download(String url, String path, BaseCallback<Integer> callback) {
        // A new download is not refused while one runs; the flag is simply set again and cleared
        // by whichever task ends first.
        downloading = true;
        FileDownloader.getImpl().create(url).setPath(path).setListener(new FileDownloadSampleListener() {
            @Override
            protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                // 100L keeps the product in long, since 30,000,000 bytes times 100 would overflow
                // an int. 5,000,000 of 20,000,000 gives 25; an unknown total of 0 or less gives 0.
                callback.callback(0, totalBytes > 0 ? (int) (soFarBytes * 100L / totalBytes) : 0);
            }

            @Override
            protected void completed(BaseDownloadTask task) {
                downloading = false;
                callback.callback(1, 100);
            }

            @Override
            protected void error(BaseDownloadTask task, Throwable e) {
                downloading = false;
                callback.callback(-1, 0);
            }

            @Override
            protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                // A pause is reported as a failure, -1, and counts as the end of the download for
                // the flag.
                downloading = false;
                callback.callback(-1, 0);
            }
        }).start();
    }
}
