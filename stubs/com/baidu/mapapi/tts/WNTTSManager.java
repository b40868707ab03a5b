// Stand-in for the Baidu walk/bike navigation SDK (com.baidu.mapapi.walknavi/bikenavi/tts), written from the app's calls: there is no navigation engine here, so starting the engine and planning a route report failure.
package com.baidu.mapapi.tts;

/** Hands the engine's spoken guidance to the app's player; with no engine there is none to hand. */
public class WNTTSManager {
    public interface IWNOuterTTSPlayerCallback {
        int playTTSText(String text, int arg1, int arg2);

        int getTTSState();
    }

    private static final WNTTSManager INSTANCE = new WNTTSManager();
    private IWNOuterTTSPlayerCallback mCallback;

    public static WNTTSManager getInstance() {
        return INSTANCE;
    }

    public void initTTS(IWNOuterTTSPlayerCallback callback) {
        mCallback = callback;
    }

    public void removeOutTTSPlayerListener(IWNOuterTTSPlayerCallback callback) {
        if (mCallback == callback) mCallback = null;
    }
}
