package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import f.n.b.b.v0;

// Stand-in for ExoPlayer's PlayerView: holds the player, shows nothing.
public class PlayerView extends FrameLayout {
    public v0 player;

    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPlayer(v0 player) {
        this.player = player;
    }
}
