package com.google.android.exoplayer2.drm;

// Stand-in for ExoPlayer's DrmSessionManager.
public interface DrmSessionManager<T extends ExoMediaCrypto> {
    DrmSessionManager<ExoMediaCrypto> DUMMY = new DrmSessionManager<ExoMediaCrypto>() {
    };
}
