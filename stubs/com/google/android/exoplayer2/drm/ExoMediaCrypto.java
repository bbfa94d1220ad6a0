package com.google.android.exoplayer2.drm;

// Stand-in for ExoPlayer's ExoMediaCrypto.
public interface ExoMediaCrypto {
}
