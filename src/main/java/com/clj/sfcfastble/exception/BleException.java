/*
 * Plain value object that is handed to failure callbacks rather than thrown; it does not extend
 * Throwable. toString puts the code, description and GATT status on one line for logs.
 */
package com.clj.sfcfastble.exception;

/**
 * Why a BLE operation failed: a code from the constants below (or a GATT status for GATT errors)
 * and a description.
 */
public class BleException {

    public static final int ERROR_CODE_TIMEOUT = 100;
    public static final int ERROR_CODE_GATT = 101;
    public static final int ERROR_CODE_OTHER = 102;
    public static final int ERROR_CODE_CONNECT = 103;

    private final int code;
    private final String description;
    private final int gattStatus;

    /**
     * gattStatus is left at 0, for failures that carry no GATT status.
     */
    public BleException(int code, String description) {
        this(code, description, 0);
    }

    public BleException(int code, String description, int gattStatus) {
        this.code = code;
        this.description = description;
        this.gattStatus = gattStatus;
    }

    public int getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    public int getGattStatus() {
        return gattStatus;
    }

    @Override
    public String toString() {
        // Example: code 100 with description "x" prints code=100, description='x', gattStatus=0.
        return "BleException { code=" + code + ", description='" + description + "', gattStatus=" + gattStatus + " }";
    }
}
