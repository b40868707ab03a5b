package lenovo.sport.module.record;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.MediaRecorder;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.ResultReceiver;

import lenovo.sport.common.log.LogUtils;

/**
 * Foreground service that records the screen for HBRecorder: a MediaProjection mirrors the
 * screen into a MediaRecorder's surface until the service is stopped (by HBRecorder or by the
 * notification's stop action, see NotificationReceiver), then the file is closed and the
 * completion is reported.
 */
public class ScreenRecordService extends Service {
    private static final String TAG = "ScreenRecordService";
    private static final String CHANNEL_ID = "screen_record";
    private static final int NOTIFICATION_ID = 0x5c8;

    static final String EXTRA_RESULT_CODE = "code";
    static final String EXTRA_DATA = "data";
    static final String EXTRA_WIDTH = "width";
    static final String EXTRA_HEIGHT = "height";
    static final String EXTRA_DENSITY = "density";
    static final String EXTRA_ENCODER = "encoder";
    static final String EXTRA_AUDIO = "audio";
    static final String EXTRA_FPS = "fps";
    static final String EXTRA_BITRATE = "bitrate";
    static final String EXTRA_FILE = "file";
    static final String EXTRA_LISTENER = "listener";
    static final String EXTRA_ERROR_CODE = "errorCode";
    static final String EXTRA_ERROR_REASON = "errorReason";

    static final int RESULT_START = 1;
    static final int RESULT_COMPLETE = 2;
    static final int RESULT_ERROR = 3;

    private MediaProjection projection;
    private MediaRecorder recorder;
    private VirtualDisplay virtualDisplay;
    private ResultReceiver receiver;
    private boolean recording = false;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent == null || recording) {
            return START_NOT_STICKY;
        }
        receiver = intent.getParcelableExtra(EXTRA_LISTENER);
        showNotification();
        try {
            int width = intent.getIntExtra(EXTRA_WIDTH, 720);
            int height = intent.getIntExtra(EXTRA_HEIGHT, 1280);
            boolean audio = intent.getBooleanExtra(EXTRA_AUDIO, false);
            recorder = new MediaRecorder();
            if (audio) {
                recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            }
            recorder.setVideoSource(MediaRecorder.VideoSource.SURFACE);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setOutputFile(intent.getStringExtra(EXTRA_FILE));
            recorder.setVideoSize(width, height);
            recorder.setVideoEncoder(encoder(intent.getStringExtra(EXTRA_ENCODER)));
            if (audio) {
                recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            }
            recorder.setVideoEncodingBitRate(intent.getIntExtra(EXTRA_BITRATE, 8000000));
            recorder.setVideoFrameRate(intent.getIntExtra(EXTRA_FPS, 30));
            recorder.prepare();

            MediaProjectionManager manager = (MediaProjectionManager) getSystemService(MEDIA_PROJECTION_SERVICE);
            projection = manager.getMediaProjection(intent.getIntExtra(EXTRA_RESULT_CODE, 0),
                    intent.getParcelableExtra(EXTRA_DATA));
            virtualDisplay = projection.createVirtualDisplay(TAG, width, height,
                    intent.getIntExtra(EXTRA_DENSITY, 1), DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR,
                    recorder.getSurface(), null, null);
            recorder.start();
            recording = true;
            send(RESULT_START, new Bundle());
        } catch (Exception e) {
            LogUtils.e(TAG, "start error: " + e.getMessage());
            Bundle bundle = new Bundle();
            bundle.putInt(EXTRA_ERROR_CODE, 100);
            bundle.putString(EXTRA_ERROR_REASON, String.valueOf(e.getMessage()));
            send(RESULT_ERROR, bundle);
            release();
            stopSelf();
        }
        return START_NOT_STICKY;
    }

    private static int encoder(String name) {
        if ("HEVC".equals(name)) return MediaRecorder.VideoEncoder.HEVC;
        if ("H264".equals(name)) return MediaRecorder.VideoEncoder.H264;
        if ("MPEG_4_SP".equals(name)) return MediaRecorder.VideoEncoder.MPEG_4_SP;
        if ("H263".equals(name)) return MediaRecorder.VideoEncoder.H263;
        return MediaRecorder.VideoEncoder.DEFAULT;
    }

    private void showNotification() {
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, TAG, NotificationManager.IMPORTANCE_LOW));
            builder = new Notification.Builder(this, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(this);
        }
        PendingIntent stop = PendingIntent.getBroadcast(this, 0, new Intent(this, NotificationReceiver.class),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        Notification notification = builder.setSmallIcon(android.R.drawable.presence_video_online)
                .setContentTitle(getApplicationInfo().loadLabel(getPackageManager()))
                .setContentIntent(stop)
                .setOngoing(true)
                .build();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            startForeground(NOTIFICATION_ID, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PROJECTION);
        } else {
            startForeground(NOTIFICATION_ID, notification);
        }
    }

    private void send(int code, Bundle bundle) {
        if (receiver != null) {
            receiver.send(code, bundle);
        }
    }

    private void release() {
        if (recorder != null) {
            recorder.reset();
            recorder.release();
            recorder = null;
        }
        if (virtualDisplay != null) {
            virtualDisplay.release();
            virtualDisplay = null;
        }
        if (projection != null) {
            projection.stop();
            projection = null;
        }
    }

    @Override
    public void onDestroy() {
        if (recording) {
            recording = false;
            try {
                recorder.stop();
                release();
                send(RESULT_COMPLETE, new Bundle());
            } catch (Exception e) {
                release();
                Bundle bundle = new Bundle();
                bundle.putInt(EXTRA_ERROR_CODE, 101);
                bundle.putString(EXTRA_ERROR_REASON, String.valueOf(e.getMessage()));
                send(RESULT_ERROR, bundle);
            }
        }
        stopForeground(true);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
