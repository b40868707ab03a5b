package com.lordanix.siflicore.task;

import com.lordanix.siflicore.error.SFError;

/**
 * task complete call back
 */
public interface SFTaskCallback
{
    /**
     * result 类别
     * @param task
     * @param result
     * @param err 错误原因
     */
    void bleTaskOnTaskCompete(SFTaskBase task, boolean result,SFError err);

    /**
     * 进度回调
     * @param task
     * @param current
     * @param count
     */
    void bleTaskOnProcess(SFTaskBase task, long current, long count);
}
