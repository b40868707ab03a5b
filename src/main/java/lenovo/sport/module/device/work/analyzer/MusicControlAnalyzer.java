/*
 * Turns watch music commands into media key presses. Frames are ignored unless
 * DeviceDao.isSupport(18) holds and they carry at least 7 values. Value 4 picks the command set
 * and value 6 the action, which maps to a KeyEvent code sent through AudioManager as a down event
 * followed by an up event.
 */
package lenovo.sport.module.device.work.analyzer;

import android.content.Context;
import android.media.AudioManager;
import android.os.SystemClock;
import android.util.Log;
import android.view.KeyEvent;

import java.util.List;

import lenovo.sport.common.base.BaseApplication;
import lenovo.sport.common.log.LogUtils;
import lenovo.sport.common.storage.DeviceDao;
import lenovo.sport.commponent.module.device.BleOrderAnalyzer;

/**
 * 手表音乐控制指令处理
 */
public class MusicControlAnalyzer implements BleOrderAnalyzer {
    private final static String TAG = "MusicControlAnalyzer";

    @Override
    public void analyzeOrder(String devMac, byte[] bytes, List<Integer> datas) {
        // Feature 18 is checked first, so unsupported devices drop every music frame before any
        // size check.
        if (!DeviceDao.isSupport(18)) {
            return;
        }

        if (datas.size() < 7) {
            return;
        }
        int cmd = datas.get(4);
        // Under 0x99, 0 toggles play and pause, 1 is previous and 2 is next; other values do
        // nothing.
        if (cmd == 0x99) {
            int music_cmd = datas.get(6);
            LogUtils.i(TAG, "音乐控制    " + music_cmd);
            switch (music_cmd) {
                case 0://播放/暂停
                    LogUtils.i(TAG, "播放歌曲");
                    controlMusic(KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE);
                    break;

                case 1://上一首
                    LogUtils.i(TAG, "上一首歌曲");
                    controlMusic(KeyEvent.KEYCODE_MEDIA_PREVIOUS);
                    break;

                case 2://下一首
                    LogUtils.i(TAG, "下一首歌曲");
                    controlMusic(KeyEvent.KEYCODE_MEDIA_NEXT);
                    break;
                default:
                    break;
            }
        } else if (cmd == 0x9D) {
            // Under 0x9D, play and pause are separate keys (0 and 1), previous and next move to 2
            // and 3, and other values do nothing.
            int music_cmd = datas.get(6);
            Log.e(TAG, "新音乐控制    " + music_cmd);
            switch (music_cmd) {
                case 0://播放
                    Log.e(TAG, "播放歌曲");
                    controlMusic(KeyEvent.KEYCODE_MEDIA_PLAY);
                    break;
                case 1://暂停
                    Log.e(TAG, "暂停歌曲");
                    controlMusic(KeyEvent.KEYCODE_MEDIA_PAUSE);
                    break;
                case 2://上一首
                    Log.e(TAG, "上一首歌曲");
                    controlMusic(KeyEvent.KEYCODE_MEDIA_PREVIOUS);
                    break;

                case 3://下一首
                    Log.e(TAG, "下一首歌曲");
                    controlMusic(KeyEvent.KEYCODE_MEDIA_NEXT);
                    break;
                default:
                    break;
            }
        }
    }


    /**
     * Simulates one full key press, where the up event is copied from the down event with
     * changeAction so both share the key and the event times.
     */
    public static void controlMusic(int key) {
        long eventtime = SystemClock.uptimeMillis();

        KeyEvent downEvent = new KeyEvent(eventtime, eventtime, KeyEvent.ACTION_DOWN, key, 0);
        dispatchMediaKeyToAudioService(downEvent);

        KeyEvent upEvent = KeyEvent.changeAction(downEvent, KeyEvent.ACTION_UP);
        dispatchMediaKeyToAudioService(upEvent);
    }

    /**
     * Uses the application context and returns quietly when no AudioManager is available. Any
     * exception is caught and printed rather than passed to the caller.
     */
    public static void dispatchMediaKeyToAudioService(KeyEvent event) {
        try {
            Context context = BaseApplication.getContext();
            AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            if (audioManager == null) {
                return;
            }
            audioManager.dispatchMediaKeyEvent(event);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
