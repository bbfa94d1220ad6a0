package com.google.android.exoplayer2.extractor;

// Stand-in for ExoPlayer's DefaultExtractorsFactory.
public class DefaultExtractorsFactory {
}
