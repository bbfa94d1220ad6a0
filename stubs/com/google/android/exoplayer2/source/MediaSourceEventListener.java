package com.google.android.exoplayer2.source;

// Stand-in for ExoPlayer's MediaSourceEventListener with LoadEventInfo and MediaLoadData.
public interface MediaSourceEventListener {
    class LoadEventInfo {
    }

    class MediaLoadData {
    }
}
