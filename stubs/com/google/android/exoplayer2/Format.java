package com.google.android.exoplayer2;

// Stand-in for ExoPlayer's Format (a parameter type only).
public final class Format {
}
