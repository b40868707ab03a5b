/*
 * Integer codes returned by SFError.getCode(). Values 1 to 11 describe BLE connection,
 * notification, MTU, write, handshake and search failures. Values 12 to 17 describe task-level
 * outcomes such as timeouts, transport response errors, manual stop, bad parameters,
 * device-reported errors and file read failures.
 */
package com.lordanix.siflicore.error;

public class SFErrorCode {

    public static final int BLE_EXCEPTION = 1;
    public static final int BLE_DISCONNECTED = 2;
    public static final int BLE_FAIL_TO_CONNECT = 3;
    public static final int BLE_NOTIFY_LISTEN_FAIL = 4;
    public static final int BLE_SET_MTU_FAIL = 5;
    public static final int BLE_WRITE_CHARICTER_FAIL = 6;
    public static final int BLE_DEVICE_NOT_HANDSHAKE = 7;
    public static final int BLE_SEARCH_TIMEOUT = 8;
    public static final int BLE_HANDSHAKE_TIMEOUT = 9;
    public static final int BLE_NOT_ENABLE = 10;
    public static final int BLE_NO_MAC = 11;


    public static final int SF_TASK_TIME_OUT = 12;
    public static final int SF_SERIAL_TRANSPORT_RSP_ERROR = 13;
    public static final int SF_MANUAL_STOP = 14;
    public static final int SF_INVALID_PARAM = 15;
    /**
     * Pairs with SFError.makeDevError, which also fills deviceErrorCode.
     */
    public static final int SF_DEVICE_ERROR_CODE = 16;
    public static final int SF_FAIL_TO_READ_FILE = 17;
}
