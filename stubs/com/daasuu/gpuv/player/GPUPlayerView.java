package com.daasuu.gpuv.player;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import f.n.b.b.v0;

// Stand-in for GPUVideo's GPUPlayerView: holds the player and the GL filter, renders nothing.
public class GPUPlayerView extends FrameLayout {
    public v0 b;
    public final Renderer a = new Renderer();

    // Stand-in for GPUPlayerRenderer.
    public static class Renderer {
        public v0 w;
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
