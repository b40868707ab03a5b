/*
 * Events the push manager posts on the main thread: byte progress, status changes, and the final
 * result with its error.
 */
package com.lordanix.watchfacesdk.manager;

import com.lordanix.siflicore.error.SFError;

public interface SFWatchfaceFilePushManagerCallback {

    void onProgress(long current, long total);

    /**
     * 当前对象状态发生改变。
     * 使用状态常量SFWatchfaceManagerStatus。
     * @param status
     */
    void onManagerStatusChanged(int status);

    void onComplete(boolean success, SFError error);
}
