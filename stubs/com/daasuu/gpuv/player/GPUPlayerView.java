package com.daasuu.gpuv.player;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.SimpleExoPlayer;

import com.daasuu.gpuv.egl.filter.GlFilter;

// Stand-in for GPUVideo's GPUPlayerView: holds the player and the GL filter, renders nothing.
public class GPUPlayerView extends FrameLayout {
    public SimpleExoPlayer player;
    public final Renderer renderer = new Renderer();

    // Stand-in for GPUPlayerRenderer.
    public static class Renderer {
        public SimpleExoPlayer simpleExoPlayer;
        public GlFilter glFilter;
    }

    public GPUPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setGlFilter(GlFilter filter) {
        renderer.glFilter = filter;
    }

    public void onResume() {
    }

    public void onPause() {
    }
}
