package com.google.android.exoplayer2.upstream;

import android.content.Context;

// Stand-in for ExoPlayer's DefaultDataSourceFactory.
public class DefaultDataSourceFactory {
    /**
     * Ignores both arguments, unlike ExoPlayer's factory, which uses them to make data sources.
     */
    public DefaultDataSourceFactory(Context context, String userAgent) {
    }
}
