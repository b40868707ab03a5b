/*
 * Integer push categories, stored as the SFPushInfos type and sent in the module's entire-start
 * request.
 */
package com.lordanix.watchfacesdk.modules.pushfile;

/**
 * 推送类型
 */
public class SFPushFileType {

    //表盘
    public static final int DIALPLATE = 0;
    //多语言
    public static final int MUTIL_LANGUAGE = 1;
    //图片
    public static final int BG_IMAGE = 2;
    //自定义
    public static final int CUSTOM = 3;
    //背景音乐
    public static final int BG_MUSIC = 4;
    //js脚本
    public static final int JS = 5;

    public static final int Module4G = 8;
}
