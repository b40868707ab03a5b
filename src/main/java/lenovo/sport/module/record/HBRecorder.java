package lenovo.sport.module.record;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.ResultReceiver;
import android.util.DisplayMetrics;

import androidx.core.content.ContextCompat;

/**
 * Records the screen into an MP4 through ScreenRecordService: the caller hands over the screen
 * capture permission (result code and data of the MediaProjection request), the settings set
 * here go with it, and the service reports start, completion and errors back to the listener.
 */
public class HBRecorder {
    private final Context context;
    private final HBRecorderListener listener;
    private String videoEncoder = "DEFAULT";
    private boolean isHD = true;
    private boolean isAudioEnabled = true;
    private boolean customSettings = false;
    private int videoFrameRate = 30;
    private int videoBitrate = 40000000;
    private String outputPath;
    private String filePath;
    private boolean busy = false;

    public HBRecorder(Context context, HBRecorderListener listener) {
        this.context = context.getApplicationContext();
        this.listener = listener;
    }

    /** "HEVC", "H264", "MPEG_4_SP", "H263" or "DEFAULT". */
    public void setVideoEncoder(String encoder) {
        videoEncoder = encoder;
    }

    public void recordHDVideo(boolean hd) {
        isHD = hd;
    }

    public void isAudioEnabled(boolean enabled) {
        isAudioEnabled = enabled;
    }

    /** Makes the frame rate and bitrate set here apply instead of the HD/SD defaults. */
    public void enableCustomSettings() {
        customSettings = true;
    }

    public void setVideoFrameRate(int fps) {
        videoFrameRate = fps;
    }

    public void setVideoBitrate(int bitrate) {
        videoBitrate = bitrate;
    }

    public void setOutputPath(String path) {
        outputPath = path;
    }

    /** Path of the file of the last recording, known once it has started. */
    public String getFilePath() {
        return filePath;
    }

    public boolean isBusyRecording() {
        return busy;
    }

    public void startScreenRecording(Intent data, int resultCode) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        int width = metrics.widthPixels;
        int height = metrics.heightPixels;
        if (!isHD) {
            // SD: half the screen size, kept even for the encoder
            width = width / 2 / 2 * 2;
            height = height / 2 / 2 * 2;
        }
        filePath = outputPath + "/" + System.currentTimeMillis() + ".mp4";
        Intent service = new Intent(context, ScreenRecordService.class);
        service.putExtra(ScreenRecordService.EXTRA_RESULT_CODE, resultCode);
        service.putExtra(ScreenRecordService.EXTRA_DATA, data);
        service.putExtra(ScreenRecordService.EXTRA_WIDTH, width);
        service.putExtra(ScreenRecordService.EXTRA_HEIGHT, height);
        service.putExtra(ScreenRecordService.EXTRA_DENSITY, metrics.densityDpi);
        service.putExtra(ScreenRecordService.EXTRA_ENCODER, videoEncoder);
        service.putExtra(ScreenRecordService.EXTRA_AUDIO, isAudioEnabled);
        service.putExtra(ScreenRecordService.EXTRA_FPS, customSettings ? videoFrameRate : 30);
        service.putExtra(ScreenRecordService.EXTRA_BITRATE, customSettings ? videoBitrate : (isHD ? 40000000 : 8000000));
        service.putExtra(ScreenRecordService.EXTRA_FILE, filePath);
        service.putExtra(ScreenRecordService.EXTRA_LISTENER, new ResultReceiver(new Handler(Looper.getMainLooper())) {
            @Override
            protected void onReceiveResult(int code, Bundle resultData) {
                switch (code) {
                    case ScreenRecordService.RESULT_START:
                        busy = true;
                        listener.HBRecorderOnStart();
                        break;
                    case ScreenRecordService.RESULT_COMPLETE:
                        busy = false;
                        listener.HBRecorderOnComplete();
                        break;
                    default:
                        busy = false;
                        listener.HBRecorderOnError(resultData.getInt(ScreenRecordService.EXTRA_ERROR_CODE),
                                resultData.getString(ScreenRecordService.EXTRA_ERROR_REASON));
                        break;
                }
            }
        });
        ContextCompat.startForegroundService(context, service);
    }

    public void stopScreenRecording() {
        context.stopService(new Intent(context, ScreenRecordService.class));
    }
}
