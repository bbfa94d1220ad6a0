package com.otaliastudios.cameraview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.arthenica.mobileffmpeg.FFmpeg;
import com.otaliastudios.cameraview.controls.Facing;
import com.otaliastudios.cameraview.controls.Flash;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

// Stand-in for CameraView: no camera; a take leaves a 1-2 s ffmpeg test clip (with a silent audio track
// unless audio is OFF) at the asked file, and the listeners hear of it.
public class CameraView extends FrameLayout {
    public final Engine s = new Engine();
    public final Handler n = new Handler(Looper.getMainLooper());
    public final List<CameraListener> listeners = new CopyOnWriteArrayList<>();
    public Facing facing = Facing.BACK;
    public Flash flash = Flash.OFF;
    public f.u.b.u.a audio = f.u.b.u.a.ON;
    public f.u.b.w.a filter;

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // Stand-in for the camera engine: n() is the facing, R0() stops the take.
    public class Engine {
        File file;
        long started;

        public Facing n() {
            return facing;
        }

        public void R0() {
            final File out = file;
            if (out == null) {
                return;
            }
            file = null;
            double seconds = Math.min(2, Math.max(1, (SystemClock.elapsedRealtime() - started) / 1000.0));
            int w = getWidth() > 0 ? getWidth() & ~1 : 720;
            int h = getHeight() > 0 ? getHeight() & ~1 : 1280;
            List<String> args = new ArrayList<>(Arrays.asList("-y", "-f", "lavfi", "-i",
                    "testsrc=size=" + w + "x" + h + ":rate=30:duration=" + seconds));
            if (audio != f.u.b.u.a.OFF) {
                args.addAll(Arrays.asList("-f", "lavfi", "-i", "anullsrc=r=44100:cl=stereo", "-shortest", "-c:a", "aac"));
            }
            args.addAll(Arrays.asList("-c:v", "libx264", "-preset", "ultrafast", "-pix_fmt", "yuv420p", out.getPath()));
            final boolean ok = FFmpeg.execute(args.toArray(new String[0])) == 0;
            n.post(() -> {
                for (CameraListener listener : listeners) {
                    listener.onVideoRecordingEnd();
                    if (ok) {
                        listener.onVideoTaken(new VideoResult(out));
                    }
                }
            });
        }
    }

    public void addCameraListener(CameraListener listener) {
        listeners.add(listener);
    }

    // Records until s.R0(), or for durationMillis when that is above 0.
    public void takeVideoSnapshot(File file, int durationMillis) {
        s.file = file;
        s.started = SystemClock.elapsedRealtime();
        n.post(() -> {
            for (CameraListener listener : listeners) {
                listener.onVideoRecordingStart();
            }
        });
        if (durationMillis > 0) {
            n.postDelayed(() -> {
                if (s.file == file) {
                    s.R0();
                }
            }, durationMillis);
        }
    }

    public boolean l() {
        return s.file != null;
    }

    public void setFacing(Facing facing) {
        this.facing = facing;
    }

    public Flash getFlash() {
        return flash;
    }

    public void setFlash(Flash flash) {
        this.flash = flash;
    }

    public f.u.b.u.a getAudio() {
        return audio;
    }

    public void setAudio(f.u.b.u.a audio) {
        this.audio = audio;
    }

    public void setFilter(f.u.b.w.a filter) {
        this.filter = filter;
    }
}
