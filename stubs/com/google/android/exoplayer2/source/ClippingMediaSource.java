package com.google.android.exoplayer2.source;

// Stand-in for ExoPlayer's ClippingMediaSource (bounds in microseconds).
public class ClippingMediaSource extends MediaSource {
    public final ProgressiveMediaSource source;
    public final long startUs;
    public final long endUs;

    /**
     * Takes only a ProgressiveMediaSource, where the library's ClippingMediaSource accepts any
     * MediaSource.
     */
    public ClippingMediaSource(ProgressiveMediaSource source, long startUs, long endUs) {
        this.source = source;
        this.startUs = startUs;
        this.endUs = endUs;
    }

    @Override
    public long durationMs() {
        return (endUs - startUs) / 1000;
    }
}
