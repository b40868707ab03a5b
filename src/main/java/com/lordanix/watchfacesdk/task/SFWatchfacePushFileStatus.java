package com.lordanix.watchfacesdk.task;

//推送任务状态
public class SFWatchfacePushFileStatus {
    /**
     * 初始
     */
    public static int NONE = 0;
    /**
     * 表盘发送开始
     */
    public static int SEND_START = 1;
    /**
     * 发送表盘数据中
     */
    public static int SENDING = 2;
    /**
     * 所有表盘数据发送完成
     */
    public static int SEND_DONE = 3;
}
