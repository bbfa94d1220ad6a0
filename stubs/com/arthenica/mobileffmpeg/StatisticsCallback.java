package com.arthenica.mobileffmpeg;

// Stand-in for mobile-ffmpeg's StatisticsCallback.
public interface StatisticsCallback {
    void apply(Statistics statistics);
}
