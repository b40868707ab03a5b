// Stand-in for FFmpegKit (com.arthenica.ffmpegkit), written from the app's calls: the FFmpeg native libraries are not available here, so every command fails with return code 1 and no output file.
package com.arthenica.ffmpegkit;

/** Progress of a running command; time in milliseconds of output written. */
public class Statistics {
    /**
     * Only the time is kept; FFmpegKit's Statistics also carries frame number, size, bitrate and
     * speed.
     */
    private final double time;

    public Statistics(double time) {
        this.time = time;
    }

    public double getTime() { return time; }
}
