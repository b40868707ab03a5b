/*
 * Streams camera frames to a watch as JPEG images through the shared SFWatchfaceShell, and reports
 * state, completion, frame rate and each encoded image to a weakly held callback on the main
 * thread. startPreviewVideo checks and stores a configuration, then opens the shell task a second
 * later. From then on, previewVideoSample accepts YUV_420_888 frames while the shell says it can
 * take video data. Each frame is copied to I420 on the caller's thread, then decoded, scaled to
 * the watch screen, JPEG-encoded and sent on one worker thread, one frame at a time in arrival
 * order.
 */
package com.lordanix.watchfacesdk.manager;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.ImageFormat;
import android.media.Image;
import android.os.Handler;
import android.os.Looper;

import com.lordanix.siflicore.blecore.SFBLEManager;
import com.lordanix.siflicore.error.SFError;
import com.lordanix.siflicore.error.SFErrorCode;
import com.lordanix.siflicore.log.SFLog;
import com.lordanix.siflicore.shell.SFBleShellCallback;
import com.lordanix.siflicore.util.StringUtil;
import com.lordanix.watchfacesdk.shell.SFWatchfaceShell;
import com.lordanix.watchfacesdk.util.ColorConvertUtil;

import java.lang.ref.WeakReference;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class SFPreviewVideoManager implements SFBleShellCallback {
    private static final String TAG = "SFPreviewVideoManager";

    /**
     * Created on the first getInstance call and kept for the life of the process.
     */
    private static SFPreviewVideoManager mInstance;
    /**
     * Held weakly, so once the caller drops its own reference, events are silently discarded.
     */
    private WeakReference<SFPreviewVideoManagerCallback> weakCallback;
    private SFWatchfaceShell watchfaceShell;
    private SFPreviewVideoConfiguration configuration;
    /**
     * Bound to the main looper: every callback and every delayed shell call runs on the main
     * thread.
     */
    private Handler handler;
    // make buffer
    private ExecutorService executorService = Executors.newFixedThreadPool(1);
    // for fps measure
    private int frameCount;
    /**
     * Last computed rate, kept so the debug log in computeFps can print it.
     */
    private float fps;
    /**
     * Start of the current FPS window in milliseconds; 0 means no window yet, and the next
     * computeFps call opens one.
     */
    private long lastRecordTime;

    private SFPreviewVideoManager() {
        this.watchfaceShell = SFWatchfaceShell.getInstance();
        // Registering here routes the shell's status, completion and progress events into the
        // bleShell methods below.
        this.watchfaceShell.setCallback(this);
        this.handler = new Handler(Looper.getMainLooper());
    }

    public static SFPreviewVideoManager getInstance() {
        if (mInstance == null) {
            mInstance = new SFPreviewVideoManager();
        }
        return mInstance;
    }

    /**
     * Set up a callback to receive the result
     *
     * @param callback
     */
    public void setCallback(SFPreviewVideoManagerCallback callback) {
        // The caller must keep its own strong reference to the callback, or notifications stop.
        this.weakCallback = new WeakReference<>(callback);
    }

    /**
     * Initialize in the app
     *
     * @param application Application
     */
    public void init(Application application) {
        SFLog.i(TAG, "init.version=2.0.21");
        SFBLEManager bleManager = SFBLEManager.getInstance();
        bleManager.init(application);
    }

    // Shell delegate method

    /**
     * BLE "shell" protocol triggered when the task status changes
     *
     * @param state SFPreviewVideoManagerState
     */
    @Override
    public void bleShellOnStatusChanged(int state) {
        SFPreviewVideoManagerCallback callback = getManagerCallback();
        if (callback != null) {
            // Posting delivers the state on the main looper, whatever thread the shell reports
            // from.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    callback.updateManagerState(SFPreviewVideoManager.this,
                            state);
                }
            });
        }
    }

    /**
     * The shell protocol is triggered when the BLE task ends
     *
     * @param error
     */
    @Override
    public void bleShellComplete(boolean result, SFError error) {
        SFPreviewVideoManagerCallback callback = getManagerCallback();
        if (callback != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // Only the error is forwarded; the result flag never reaches the callback.
                    callback.completeWithError(SFPreviewVideoManager.this, error);
                }
            });
        }
    }

    /**
     * Progress events are not passed on.
     */
    @Override
    public void bleShellOnProgress(long progress, long total) {

    }

    /**
     * Set whether to use high-speed transmission
     *
     * @param useHighSpeedMode Use high-speed transmission
     */
    public void setUseHighSpeedMode(boolean useHighSpeedMode) {
        if (this.watchfaceShell != null) {
            this.watchfaceShell.setUseHighSpeedMode(useHighSpeedMode);
        }
    }

    /**
     * Start preview video
     *
     * @param configuration
     * @param mac           String
     */
    public void startPreviewVideo(SFPreviewVideoConfiguration configuration, String mac) {
        // A null configuration or an empty mac is reported through completeWithError as
        // SF_INVALID_PARAM, and nothing starts.
        if (configuration == null || StringUtil.isNullOrEmpty(mac)) {
            callBackInvalidParam("invalid parameters.configuration is null or mac is null");
            return;
        }
        SFLog.i(TAG, "startPriviewVideo width=%s height=%s,jpeg quality=%.1f,mac=%s",
                configuration.getWatchScreenWidth(),
                configuration.getWatchScreenHeight(),
                configuration.getJpegQuality(),
                mac);
        // The FPS window is reset before the quality check, so even a rejected start clears it.
        frameCount = 0;
        lastRecordTime = 0;
        // Both bounds are inclusive; the fraction later becomes the JPEG quality, so 0.8 gives 80.
        if (configuration.getJpegQuality() < 0 || configuration.getJpegQuality() > 1) {
            callBackInvalidParam("invalid parameters.jpegQuality should between 0-1 float");
            return;
        }
        // Storing the configuration is what lets previewVideoSample accept frames; stop and
        // endPreviewVideo do not clear it.
        this.configuration = configuration;
        // The method returns before the task starts; the shell is opened 1000 ms later, and the
        // outcome arrives through the callbacks.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                watchfaceShell.startPreviewVideoTaskWithMac(mac);
            }
        }, 1000);
    }

    /**
     * Pass in a sample
     *
     * @param image Image
     * @info
     * Only ImageFormat.YUV_420_888 encoded data can be processed
     */
    public void previewVideoSample(Image image) {
        // Frames that arrive before a successful startPreviewVideo are ignored.
        if (this.configuration == null) {
            return;
        }
        if (image.getFormat() == ImageFormat.YUV_420_888) {
            // While the shell cannot take data, frames are dropped before any conversion work is
            // done.
            if (watchfaceShell.canSendVideoData()) {
                makeBuffer(image);
            }
            // else drop it
        } else {
            SFLog.e(TAG, "only support ImageFormat.YUV_420_888");
        }
    }

    /**
     * End transfer video
     */
    public void endPreviewVideo() {
        // Ends the stream but leaves the shell running.
        watchfaceShell.previewVideoEntireEnd();
    }

    /**
     * stop
     */
    public void stop() {
        SFLog.i(TAG, "stop");
        watchfaceShell.previewVideoEntireEnd();
        // The shell stop is posted 1000 ms after the end request, so the two always reach the
        // shell in that order.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                watchfaceShell.stop();
            }
        }, 1000);
    }

    /**
     * Get callback object
     */
    private SFPreviewVideoManagerCallback getManagerCallback() {
        // Returns null when no callback was set or it has been garbage-collected; every caller
        // then skips the notification.
        if (weakCallback == null) {
            return null;
        }
        SFPreviewVideoManagerCallback callback = weakCallback.get();
        if (callback == null) {
            return null;
        }
        return callback;
    }

    /**
     * Set the current fps
     *
     * @param fps
     */
    private void setFps(float fps) {
        // The value is stored first, and the posted runnable carries the same captured value.
        this.fps = fps;
        SFPreviewVideoManagerCallback callback = getManagerCallback();
        if (callback != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    callback.onFps(SFPreviewVideoManager.this, fps);
                }
            });
        }
    }

    /**
     * The invalid input parameter
     */
    private void callBackInvalidParam(String msg) {
        SFPreviewVideoManagerCallback callback = getManagerCallback();
        SFError error = new SFError(SFErrorCode.SF_INVALID_PARAM, msg);
        // With no callback registered, the invalid-parameter error is built and then lost.
        if (callback != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    callback.completeWithError(SFPreviewVideoManager.this, error);
                }
            });
        }
    }

    /**
     * Return current time
     */
    private long timeNow() {
        return System.currentTimeMillis();
    }

    /**
     * Calculate the current FPS
     */
    private void computeFps() {
        // For example, the first send at 0 ms counts 1 and reports nothing; the eleventh send at
        // 2000 ms reports 11 / 2.0 = 5.5 fps.
        frameCount += 1;
        long timeNow = this.timeNow();
        if (lastRecordTime == 0) {
            lastRecordTime = timeNow;
        }
        // After more than 120 s, the window resets, and this same call reports 0 fps (0 frames
        // over timeNow); the next call opens a fresh window.
        if (timeNow - lastRecordTime > 120000) {
            frameCount = 0;
            lastRecordTime = 0;
        }
        // This check skips the division when no time has passed, such as on the first frame of a
        // window.
        if (timeNow > lastRecordTime) {
            float fps = (float) frameCount / ((timeNow - lastRecordTime) / 1000.0f);
            setFps(fps);
            SFLog.d(TAG, "send sample.fps=%.1f,fc=%d,time=%d", this.fps, this.frameCount, timeNow - lastRecordTime);
        }
    }

    private void makeBuffer(Image inputImage) {
        int width = inputImage.getWidth();
        int height = inputImage.getHeight();

        long st = timeNow();
        // An I420 frame is a full-size Y plane plus two quarter-size chroma planes, so 640x480
        // needs 307200 + 76800 + 76800 = 460800 bytes.
        byte[] yuvBytes = new byte[width * height * 3 / 2];
        // The copy is made on the calling thread, so the worker gets only this byte array and
        // never the Image itself.
        ColorConvertUtil.getI420FromImage(inputImage, yuvBytes);
        SFLog.i(TAG, "makeBuffer sample->yuv time=%d", timeNow() - st);

        // With a single worker thread, queued frames are encoded one after another in the order
        // they were submitted.
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                makeJpgBuffer(width, height, yuvBytes);
            }
        });

    }

    /**
     * make buffer
     *
     * @param width    width of the yuv frame
     * @param height   height of the yuv frame
     * @param yuvBytes I420 frame data
     */
    private void makeJpgBuffer(int width, int height, byte[] yuvBytes) {
        // Checked again because the shell's state can change while the frame waits in the executor
        // queue.
        if (!watchfaceShell.canSendVideoData()) {
            SFLog.i(TAG, "makeJpgBuffer buffer is full,return");
            return;
        }
        SFLog.i(TAG, "makeBuffer");
        long st = timeNow();
        // The cast truncates, so a quality of 0.999 gives 99, not 100.
        int quality = (int) (configuration.getJpegQuality() * 100);

        Bitmap bmp = ColorConvertUtil.yuv420pToBitmap(yuvBytes, width, height);
        bmp = ColorConvertUtil.aspectToSize(bmp, configuration.getWatchScreenWidth(), configuration.getWatchScreenHeight());
        // The scaled bitmap's size replaces the camera size, so the log shows the dimensions
        // actually encoded.
        width = bmp.getWidth();
        height = bmp.getHeight();
        byte[] jpgData = ColorConvertUtil.makeYCbCrJpg(bmp, quality);
        long ed = timeNow();
        SFLog.d(TAG, "make buffer jpgData bytes=%d,time=%d,size=%d,%d", jpgData.length, ed - st, width, height);
        // The frame is handed to the shell before the callback gets the same array.
        sendBuffer(jpgData);
        // callback image

        SFPreviewVideoManagerCallback callback = getManagerCallback();
        if (callback != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    callback.onImageMake(jpgData);
                }
            });
        }
    }

    /**
     * send buffer to the watch
     *
     * @param data
     */
    private void sendBuffer(byte[] data) {
        SFLog.i(TAG, "start send jpgBuffer...");
        // A frame that reaches this point while the shell is full is discarded and not counted
        // toward the FPS.
        if (watchfaceShell.canSendVideoData()) {
            watchfaceShell.sendVideoData(data);
            // FPS counts only frames actually handed to sendVideoData.
            computeFps();
        } else {
            SFLog.w(TAG, "warning!!!,buffer was made,but not been send");
        }
    }
}
