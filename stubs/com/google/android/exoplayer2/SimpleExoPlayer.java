package com.google.android.exoplayer2;

import android.content.Context;
import android.os.SystemClock;

import com.google.android.exoplayer2.analytics.AnalyticsCollector;
import com.google.android.exoplayer2.source.MediaSource;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

// Stand-in for ExoPlayer's SimpleExoPlayer: keeps play/pause state, position and clip bounds; renders nothing.
public class SimpleExoPlayer {
    public final AnalyticsCollector analyticsCollector = new AnalyticsCollector();
    // Video listeners (GPUPlayerView).
    public final Set<Object> videoListeners = new CopyOnWriteArraySet<>();
    public MediaSource source;
    public boolean playWhenReady;
    public int state = 1;
    public int repeatMode;
    public int window;
    public long base;
    public long since;

    public static class Builder {
        public Builder(Context context) {
        }

        public SimpleExoPlayer build() {
            return new SimpleExoPlayer();
        }
    }

    // Freezes the running position before a change of state.
    private void sync() {
        base = getCurrentPosition();
        since = SystemClock.elapsedRealtime();
    }

    public void setPlayWhenReady(boolean play) {
        sync();
        playWhenReady = play;
    }

    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    public boolean isPlaying() {
        return playWhenReady && state == 3;
    }

    public int getPlaybackState() {
        return state;
    }

    public int getCurrentWindowIndex() {
        return window;
    }

    public void setRepeatMode(int mode) {
        repeatMode = mode;
    }

    public void verifyApplicationThread() {
    }

    public void seekTo(int windowIndex, long positionMs) {
        sync();
        window = windowIndex;
        base = positionMs;
    }

    public void prepare(MediaSource mediaSource, boolean resetPosition, boolean resetState) {
        sync();
        source = mediaSource;
        if (resetPosition) {
            window = 0;
            base = 0;
        }
        // Jumps straight to the ready state (3) with no buffering, unlike ExoPlayer, which loads
        // the media first.
        state = 3;
    }

    public void stop(boolean reset) {
        sync();
        state = 1;
        if (reset) {
            source = null;
            window = 0;
            base = 0;
        }
    }

    public void release() {
        stop(false);
    }

    public long getCurrentPosition() {
        // Position comes from the clock since the last sync, not from rendered media; past a known
        // length it wraps when repeatMode is 2 and otherwise holds at the end.
        long pos = base + (isPlaying() ? SystemClock.elapsedRealtime() - since : 0);
        long d = source == null ? 0 : source.durationMs();
        return d > 0 && pos >= d ? (repeatMode == 2 ? pos % d : d) : pos;
    }
}
