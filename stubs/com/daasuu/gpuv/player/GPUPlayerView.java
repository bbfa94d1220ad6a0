package com.daasuu.gpuv.player;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.SimpleExoPlayer;

// Stand-in for GPUVideo's GPUPlayerView: holds the player and the GL filter, renders nothing.
public class GPUPlayerView extends FrameLayout {
    public SimpleExoPlayer b;
    public final Renderer a = new Renderer();

    // Stand-in for GPUPlayerRenderer.
    public static class Renderer {
        public SimpleExoPlayer w;
        public f.f.a.a.i.c_2 filter;
    }

    public GPUPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setGlFilter(f.f.a.a.i.c_2 filter) {
        a.filter = filter;
    }

    public void onResume() {
    }

    public void onPause() {
    }
}
