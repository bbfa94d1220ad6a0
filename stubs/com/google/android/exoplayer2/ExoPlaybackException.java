package com.google.android.exoplayer2;

// Stand-in for ExoPlayer's ExoPlaybackException (a parameter type only).
public class ExoPlaybackException extends Exception {
}
