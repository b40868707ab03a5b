/*
 * Downloads a URL into a directory on an OkHttp background thread and reports the result on the
 * main thread through the listener. download() skips the network when the target path already
 * exists and posts success at once; otherwise the callback streams the body to disk, posting
 * progress, then success or failure. Every outcome travels as a Message whose arg1 code MyHandler
 * maps onto the listener: 0 fail, 1 progress with the percent in arg2, 2 success. The listener is
 * set once in the constructor and must be non-null, because handleMessage calls it directly.
 */
package lenovo.sport.common.temp;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.blankj.utilcode.util.FileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import lenovo.sport.common.log.LogUtils;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class DownloadHelp {
    private final Handler MainHandler;
    private OnDownloadListener onDownloadListener;
    private static final String TAG = "DownloadHelp";

    public interface OnDownloadListener {
        void onDownloadSuccess();

        void onDownloading(int progress);

        void onDownloadFail();
    }

    /**
     * The handler is created here, so the object can be built on any thread; callbacks still land
     * on the main looper.
     */
    public DownloadHelp(OnDownloadListener onDownloadListener) {
        this.onDownloadListener = onDownloadListener;
        MainHandler = new MyHandler();
    }

    public void download(String url, String fileName, String saveDir) {
        // The path is built by plain concatenation, so saveDir must end with a separator for this
        // check to find the file that the write below places inside saveDir.
        if (FileUtils.isFileExists(saveDir + fileName)) {
            Message msg = MainHandler.obtainMessage();
            msg.arg1 = 2;
            msg.obj = saveDir + fileName;
            MainHandler.sendMessage(msg);
            return;
        }
        Request request = new Request.Builder().url(url).build();
        OkHttpClient okHttpClient = new OkHttpClient();
        okHttpClient.connectTimeoutMillis();
        okHttpClient.newCall(request).enqueue(new Callback() {//异步执行
            // 下载失败
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtils.i(TAG, "onFailure: " + e.getMessage());
                Message msg = MainHandler.obtainMessage();
                msg.arg1 = 0;
                MainHandler.sendMessage(msg);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (!response.isSuccessful()) {
                    LogUtils.i(TAG, "onResponse code: " + response.code());
                    response.close();
                    Message msg = MainHandler.obtainMessage();
                    msg.arg1 = 0;
                    MainHandler.sendMessage(msg);
                    return;
                }
                // The directory is created lazily, only once a successful response arrives, so
                // failed requests leave nothing on disk.
                final byte[] buf = new byte[2048];
                final File parentFile = new File(saveDir);
                if (!parentFile.exists()) {
                    parentFile.mkdirs();
                }
                String parentDirPath = parentFile.getAbsolutePath();
                final File file = new File(parentDirPath, fileName);
                try (final InputStream is = response.body().byteStream();
                     final FileOutputStream fos = new FileOutputStream(file)) {
                    // Total comes from the response headers; progress below divides by it on every
                    // chunk.
                    final long total = response.body().contentLength();
                    long sum = 0;
                    int len = 0;
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                        sum += len;
                        Message msg = Message.obtain();
                        msg.arg1 = 1;
                        // Example: with total 10000 and sum 2048 after the first read, 2048 /
                        // 10000 * 100 = 20.48, truncated to 20.
                        msg.arg2 = (int) (sum * 1.0f / total * 100);
                        MainHandler.sendMessage(msg);//发送到主线程
                    }
                    fos.flush();
                    Message msg = MainHandler.obtainMessage();
                    msg.arg1 = 2;
                    msg.obj = file.getAbsolutePath();
                    MainHandler.sendMessage(msg);//发送到主线程
                    LogUtils.i(TAG, "onResponse success");
                } catch (Exception e) {
                    LogUtils.i(TAG, "Exception: " + e.getMessage());
                    // The partial file is deleted so a later call's existence check does not
                    // mistake a truncated download for a finished one.
                    file.delete();
                    Message msg = MainHandler.obtainMessage();
                    msg.arg1 = 0;
                    MainHandler.sendMessage(msg);
                }
            }
        });
    }

    /**
     * Binding to the main looper makes every listener call run on the UI thread, whether the
     * message came from the OkHttp thread or from download() itself.
     */
    class MyHandler extends Handler {
        MyHandler() {
            super(Looper.getMainLooper());
        }

        @Override
        public void handleMessage(Message msg) {
            // Codes with any other arg1 value are ignored.
            switch (msg.arg1) {
                case 1:
                    onDownloadListener.onDownloading(msg.arg2);
                    break;
                case 0:
                    onDownloadListener.onDownloadFail();
                    break;
                case 2:
                    onDownloadListener.onDownloadSuccess();
            }
        }
    }

}
