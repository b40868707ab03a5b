// Stand-in for FFmpegKit (com.arthenica.ffmpegkit), written from the app's calls: the FFmpeg native libraries are not available here, so every command fails with return code 1 and no output file.
package com.arthenica.ffmpegkit;

/** One command: its arguments, return code and output. */
public class FFmpegSession {
    private final String command;
    private final ReturnCode returnCode;
    private final String output;

    FFmpegSession(String command, ReturnCode returnCode, String output) {
        this.command = command;
        this.returnCode = returnCode;
        this.output = output;
    }

    public String getCommand() { return command; }
    public ReturnCode getReturnCode() { return returnCode; }
    /**
     * Always the fixed unavailable message here; in FFmpegKit this is the log output the command
     * printed.
     */
    public String getOutput() { return output; }

    @Override
    public String toString() {
        return "Session{command='" + command + "', returnCode=" + returnCode + ", output='" + output + "'}";
    }
}
