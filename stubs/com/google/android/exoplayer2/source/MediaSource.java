package com.google.android.exoplayer2.source;

// Stand-in for ExoPlayer's MediaSource.
public abstract class MediaSource {
    // Length in ms when known, else 0.
    public long durationMs() {
        return 0;
    }
}
