/*
 * Serializable error value carrying a numeric code from SFErrorCode, a message and optional inner
 * detail, which modules pass to their owner through sfModuleCompletion.
 */
package com.lordanix.siflireadersdk.error;

import java.io.Serializable;

public class SFError implements Serializable {
    private int code;
    private String msg;
    private String innerError;


    public SFError(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public SFError(int code, String msg, String inner) {
        this.code = code;
        this.msg = msg;
        this.innerError = inner;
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
        // The inner error is appended only when it is non-null, so errors built with the
        // two-argument constructor print just code and message.
        if (innerError == null) {
            return "SFError code=" + code + ",msg=" + msg;
        } else {
            return "SFError code=" + code + ",msg=" + msg + ",innerError=" + innerError;
        }
    }
}
