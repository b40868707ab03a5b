package com.lordanix.watchfacesdk.error;

/**
 * The error code returned from the watchface module of the Device
 */
public class SFWatchfaceDevErrorCode {
    /**
     * success
     */
    public static final int SUCCESS = 0;
    /**
     * Serialport transport error
     */
    public static final int SERIAL_TRANSPORT_ERROR = 2;
    /**
     * Index error : Index is not in the correct range
     */
    public static final int INDEX_ERROR = 4;
    /**
     * Download not going, some abnormal case may invoked this code
     */
    public static final int DOWNLOAD_NOT_GOING = 7;
    /**
     * Download abort
     */
    public static final int DEVICE_ABORT = 8;
}
