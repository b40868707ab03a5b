package com.lordanix.watchfacesdk.manager;

import com.lordanix.siflicore.shell.SFBleShellStatus;

/**
 * 对象状态常量。
 */
public class SFWatchfaceManagerStatus extends SFBleShellStatus {

}
