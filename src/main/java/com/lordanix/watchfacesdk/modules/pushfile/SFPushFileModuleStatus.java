/*
 * Integer states for the push module's mainStatus; NONE is the only state in which entireStart
 * begins a session, and SENDING and TERMINATE decide whether file slices and responses are
 * handled.
 */
package com.lordanix.watchfacesdk.modules.pushfile;

public class SFPushFileModuleStatus {
    //空闲
    public static final int NONE = 0;
    //连接中
    public static final int CONNECTING = 1;
    //发送总体开始
    public static final int ENTIRE_START = 2;
    //发送中
    public static final int SENDING = 3;
    //发送总体结束
    public static final int ENTIRE_END = 4;
    //已经发生了一个错误
    public static final int ERROR = 5;
    //发送文件空间请求
    public static final int FILE_SPACE_REQUEST = 6;
    //已经完成
    public static final int Done = 7;
    //取消
    public static final int TERMINATE = 8;
}
