/*
 * Consecutive integer codes 0 through 7 naming the kind of content a transfer carries, from the
 * watchface project file through to a preview video; being plain ints, nothing limits a caller to
 * this range.
 */
package com.lordanix.watchfacesdk.packet;

public class SFWatchfaceType {
    /**
     * 表盘工程文件
     */
    public static final int FACE = 0;
    /**
     * 多语言
     */
    public static final int MUTIL_Language = 1;
    /**
     * 背景图
     */
    public static final int BG_IMAGE = 2;
    /**
     * 自定义控件
     */
    public static final int CUSTOM = 3;
    /**
     * 音乐文件夹
     */
    public static final int MUSIC = 4;
    /**
     * JavaScript 脚本
     */
    public static final int JAVA_SCRIPT = 5;
    /**
     * EQ文件
     */
    public static final int EQ = 6;
    /**
     * 预览视频
     */
    public static final int PREVIEW_VIDEO = 7;
}
