package com.lordanix.siflicore.shell;

import com.lordanix.siflicore.error.SFError;

/**
 * Callbacks run on whatever thread the shell receives the manager or module event on.
 */
public interface SFBleShellCallback
{
    /**
     * shell的执行状态
     * @param status
     */
    void bleShellOnStatusChanged(int status);

    /**
     * 进度回调
     * @param readCount 当前进度
     * @param totalCount 总进度
     */
    void bleShellOnProgress(long readCount, long totalCount);

    /**
     * 完成回调
     * @param result 是否完成
     * @param error 错误
     */
    void bleShellComplete(boolean result, SFError error);
}
