package f.n.b.b;

import android.content.Context;
import android.os.SystemClock;

import f.n.b.b.g1.x;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

// Stand-in for ExoPlayer's SimpleExoPlayer: keeps play/pause state, position and clip bounds; renders nothing.
public class v0 {
    public final f.n.b.b.z0.a m = new f.n.b.b.z0.a();
    // Video listeners (GPUPlayerView).
    public final Set<Object> f_4 = new CopyOnWriteArraySet<>();
    public x source;
    public boolean playWhenReady;
    public int state = 1;
    public int repeatMode;
    public int window;
    public long base;
    public long since;

    public static class b {
        public b(Context context) {
        }

        public v0 a() {
            return new v0();
        }
    }

    // Freezes the running position before a change of state.
    private void sync() {
        base = V0();
        since = SystemClock.elapsedRealtime();
    }

    public void E0(boolean play) {
        sync();
        playWhenReady = play;
    }

    public boolean I0() {
        return playWhenReady;
    }

    public boolean v0() {
        return playWhenReady && state == 3;
    }

    public int q0() {
        return state;
    }

    public int D0() {
        return window;
    }

    public void K0(int mode) {
        repeatMode = mode;
    }

    public void o() {
    }

    public void u0(int windowIndex, long positionMs) {
        sync();
        window = windowIndex;
        base = positionMs;
    }

    public void d(x mediaSource, boolean resetPosition, boolean resetState) {
        sync();
        source = mediaSource;
        if (resetPosition) {
            window = 0;
            base = 0;
        }
        state = 3;
    }

    public void m(boolean reset) {
        sync();
        state = 1;
        if (reset) {
            source = null;
            window = 0;
            base = 0;
        }
    }

    public void e() {
        m(false);
    }

    public long V0() {
        long pos = base + (v0() ? SystemClock.elapsedRealtime() - since : 0);
        long d = source == null ? 0 : source.a();
        return d > 0 && pos >= d ? (repeatMode == 2 ? pos % d : d) : pos;
    }
}
