package com.google.android.exoplayer2.decoder;

// Stand-in for ExoPlayer's DecoderCounters (a parameter type only).
public class DecoderCounters {
}
