package com.lordanix.siflireadersdk.task;

import com.lordanix.siflireadersdk.error.SFError;

/**
 * 命令任务回调接口
 */
public interface SFReaderBLETaskCallback {
    // 过程回调，有多个过程时使用。currProcess不大于total
    public void bleTaskOnProcess(SFReaderBLETaskBase task, long currProcess, long total);

    // 任务完成结果回调，success true表示成功
    public void bleTaskOnTaskCompete(SFReaderBLETaskBase task, boolean success, SFError error);
}
