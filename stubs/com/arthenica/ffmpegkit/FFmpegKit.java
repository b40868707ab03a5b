// Stand-in for FFmpegKit (com.arthenica.ffmpegkit), written from the app's calls: the FFmpeg native libraries are not available here, so every command fails with return code 1 and no output file.
package com.arthenica.ffmpegkit;

public class FFmpegKit {
    static final String UNAVAILABLE = "FFmpeg not available";

    public static FFmpegSession execute(String command) {
        // Never runs the command and always returns code 1 with a fixed message, where FFmpegKit
        // runs it synchronously and returns its real result.
        return new FFmpegSession(command, new ReturnCode(1), UNAVAILABLE);
    }
}
