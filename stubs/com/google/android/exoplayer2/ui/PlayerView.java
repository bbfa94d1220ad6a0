package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.SimpleExoPlayer;

// Stand-in for ExoPlayer's PlayerView: holds the player, shows nothing.
public class PlayerView extends FrameLayout {
    public SimpleExoPlayer player;

    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only stores the player; nothing is rendered or controlled.
     */
    public void setPlayer(SimpleExoPlayer player) {
        this.player = player;
    }
}
