/*
 * Integer status codes reported through onManagerStatusChanged: idle, searching and connecting, or
 * a module working.
 */
package com.lordanix.siflireadersdk.reader;

public class SFReaderManagerStatus {
    /**
     * 空闲
     */
    public static final int NONE = 0;
    /**
     * 搜寻&连接中
     */
    public static final int SEARCH_AND_CONNECTING = 1;
    /**
     * 有模块工作中
     */
    public static final int MODULE_WORKING = 2;
}
