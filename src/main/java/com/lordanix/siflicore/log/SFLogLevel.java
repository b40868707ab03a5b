/*
 * Integer levels passed as the first argument of SFLogManagerCallback.onLog.
 */
package com.lordanix.siflicore.log;

public class SFLogLevel {
    public static final int INFO = 1;
    public static final int WARNING = 2;
    public static final int DEBUG = 3;
    public static final int ERROR = 4;
}
