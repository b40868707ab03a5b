/*
 * Command codes used in both directions of the watchface transfer protocol. Request packets write
 * one of these as their 2-byte command field when marshalled, and the response factory switches on
 * the first received byte against the same values. The pairing is not strictly request-even,
 * response-odd: LOSE_CHECK (10) is decoded by the response factory, while LOSE_CHECK_RSP (11) is
 * sent out through a request packet.
 */
package com.lordanix.watchfacesdk.packet;

public class SFWatchfaceCommandType {
    /**
     * 发送多文件请求
     */
    public static final int ENTIRE_START_REQ = 0;
    /**
     * 发送多文件响应
     */
    public static final int ENTIRE_START_RSP = 1;
    /**
     * 发送文件请求
     */
    public static final int FILE_START_REQ = 2;
    /**
     * 发送文件响应
     */
    public static final int FILE_START_RSP = 3;
    /**
     * 发送文件数据请求
     */
    public static final int FILE_DATA_REQ = 4;
    /**
     * 发送文件数据响应
     */
    public static final int FILE_DATA_RSP = 5;
    /**
     * 发送文件结束请求
     */
    public static final int FILE_END_REQ = 6;
    /**
     * 发送文件结束响应
     */
    public static final int FILE_END_RSP = 7;
    /**
     * 发送多文件结束请求
     */
    public static final int ENTIRE_END_REQ = 8;
    /**
     * 发送多文件结束响应
     */
    public static final int ENTIRE_END_RSP = 9;
    /**
     * 发送丢包检查请求
     */
    public static final int LOSE_CHECK = 10;
    /**
     * 发送丢包检查响应
     */
    public static final int LOSE_CHECK_RSP = 11;
    /**
     * 终止请求
     */
    public static final int TERMINATE_REQ = 12;
    /**
     * 空间查询请求
     */
    public static final int SPACE_REQ = 13;
    /**
     * 空间查询响应
     */
    public static final int SPACE_RSP = 14;
    /**
     * 视频数据请求
     */
    public static final int VIDEO_DATA_REQ = 15;
    /**
     * 视频数据响应
     */
    public static final int VIDEO_DATA_RSP = 16;

}
