package com.google.android.exoplayer2.metadata;

// Stand-in for ExoPlayer's Metadata (a parameter type only).
public final class Metadata {
}
