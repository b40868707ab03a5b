package com.lordanix.siflireadersdk.reader;

import com.lordanix.siflireadersdk.error.SFError;
import com.lordanix.siflireadersdk.result.SFReaderResult;

/**
 * 通用回调接口，对于所有Manager命令，动作结束后都会回调 onComplete
 * SDK内部统一将回调放置至主线程执行
 */
public interface SFReaderManagerCallback {

    /**
     * Manager状态变化
     *
     * @param status {@link SFReaderManagerStatus}
     */
    void onManagerStatusChanged(int status);

    /**
     * 任务进度
     *
     * @param sendBytes 已处理的字节数
     * @param totalBytes 总字节数
     */
    void onProgress(long sendBytes, long totalBytes);
    /**
     * SDK任务结束时的回调
     *
     * @param success
     * @param result
     * @param sferror
     */
    void onComplete(boolean success, SFReaderResult result, SFError sferror);
}
