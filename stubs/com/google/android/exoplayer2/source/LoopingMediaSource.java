package com.google.android.exoplayer2.source;

// Stand-in for ExoPlayer's LoopingMediaSource.
public class LoopingMediaSource extends MediaSource {
    public final ProgressiveMediaSource source;

    public LoopingMediaSource(ProgressiveMediaSource source) {
        this.source = source;
    }
}
