// Stand-in for FFmpegKit (com.arthenica.ffmpegkit), written from the app's calls: the FFmpeg native libraries are not available here, so every command fails with return code 1 and no output file.
package com.arthenica.ffmpegkit;

public interface StatisticsCallback {
    void apply(Statistics statistics);
}
