// Stand-in for the Bluetrum SDK (com.bluetrum), written from the app's calls: the watch vendor's OTA protocol and PAR image format are not available here.
package com.bluetrum.fota.log;

public class Logger {
    public interface LoggerImpl {
        void log(int level, String tag, String msg, Throwable tr);
    }

    private static LoggerImpl sLogger;

    public static void setLogger(LoggerImpl logger) {
        sLogger = logger;
    }

    public static void log(String tag, String msg) {
        if (sLogger != null) sLogger.log(4, tag, msg, null);
    }
}
