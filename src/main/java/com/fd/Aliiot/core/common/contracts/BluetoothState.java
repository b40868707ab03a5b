package com.fd.Aliiot.core.common.contracts;

/**
 * 蓝牙相关常量类
 */
public enum BluetoothState { STATE_DISCONNECTED, STATE_CONNECTING, STATE_CONNECTED }
