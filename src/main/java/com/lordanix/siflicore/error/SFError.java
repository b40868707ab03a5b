/*
 * Carries a numeric code from SFErrorCode, a message and optional inner error text. makeDevError
 * builds the device-error variant, which also records the code the device returned.
 */
package com.lordanix.siflicore.error;

import java.io.Serializable;

public class SFError implements Serializable {

    private int code;
    private String msg;
    private String innerError;
    private int deviceErrorCode;//only valid when code = SFErrorCode.SF_DEVICE_ERROR_CODE

    public SFError(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public SFError(int code, String msg, String innerErr) {
        this.code = code;
        this.msg = msg;
        this.innerError = innerErr;
    }

    /**
     * Sets code to SF_DEVICE_ERROR_CODE and puts the device code both in the message and in
     * deviceErrorCode. For example, 3 gives "Device Reponse Error Code:3".
     */
    public static SFError makeDevError(int deviceErrCode) {
        String str = String.format("Device Reponse Error Code:%d", deviceErrCode);
        SFError sfError = new SFError(SFErrorCode.SF_DEVICE_ERROR_CODE, str);
        sfError.deviceErrorCode = deviceErrCode;
        return sfError;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getInnerError() {
        return innerError;
    }


    @Override
    public String toString() {
        // The inner error is appended only when present, so errors built with two arguments print
        // just code and msg.
        if (innerError == null) {
            return "SFError code=" + code + ",msg=" + msg;
        } else {
            return "SFError code=" + code + ",msg=" + msg + ",innerError=" + innerError;
        }
    }

    /**
     * Stays 0 for errors not built by makeDevError.
     */
    public int getDeviceErrorCode() {
        return deviceErrorCode;
    }
}
