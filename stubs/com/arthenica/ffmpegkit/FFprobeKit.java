// Stand-in for FFmpegKit (com.arthenica.ffmpegkit), written from the app's calls: the FFmpeg native libraries are not available here, so every command fails with return code 1 and no output file.
package com.arthenica.ffmpegkit;

public class FFprobeKit {
    public static FFprobeSession executeAsync(String command, FFprobeSessionCompleteCallback callback) {
        FFprobeSession session = new FFprobeSession(command, new ReturnCode(1), FFmpegKit.UNAVAILABLE);
        // The callback runs at once on the calling thread, before the session is returned;
        // FFprobeKit runs the command on a background thread and calls back when it ends.
        if (callback != null) callback.apply(session);
        return session;
    }
}
