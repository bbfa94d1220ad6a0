package com.google.android.exoplayer2.source;

import android.net.Uri;

import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.drm.ExoMediaCrypto;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy;

// Stand-in for ExoPlayer's ProgressiveMediaSource.
public class ProgressiveMediaSource extends MediaSource {
    public final Uri uri;

    public ProgressiveMediaSource(Uri uri, DefaultDataSourceFactory dataSourceFactory, DefaultExtractorsFactory extractorsFactory,
             DrmSessionManager<ExoMediaCrypto> drm, DefaultLoadErrorHandlingPolicy loadErrorPolicy, String cacheKey, int checkInterval, Object tag) {
        // Only the Uri is kept; every other argument is ignored.
        this.uri = uri;
    }
}
