// Stand-in for FFmpegKit (com.arthenica.ffmpegkit), written from the app's calls: the FFmpeg native libraries are not available here, so every command fails with return code 1 and no output file.
package com.arthenica.ffmpegkit;

/**
 * In FFmpegKit, FFprobeSession does not extend FFmpegSession; both extend AbstractSession.
 */
public class FFprobeSession extends FFmpegSession {
    FFprobeSession(String command, ReturnCode returnCode, String output) {
        super(command, returnCode, output);
    }
}
