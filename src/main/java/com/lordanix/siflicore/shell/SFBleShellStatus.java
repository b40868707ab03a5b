/*
 * Integer status codes that SFBleShell reports through bleShellOnStatusChanged.
 */
package com.lordanix.siflicore.shell;

/**
 * shell 的状态，外部用户可以根据shell的状态做必要的ui提示
 */
public class SFBleShellStatus
{
    public static final int NONE = 0;
    public static final int SEARCH_AND_CONNECTING = 1;//搜索并且连接中
    public static final int MODULE_WORKING = 2;// 模块工作中
}
