package com.otaliastudios.cameraview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.arthenica.mobileffmpeg.FFmpeg;
import com.otaliastudios.cameraview.controls.Audio;
import com.otaliastudios.cameraview.controls.Facing;
import com.otaliastudios.cameraview.controls.Flash;
import com.otaliastudios.cameraview.filter.BaseFilter;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

// Stand-in for CameraView: no camera; a take leaves a 1-2 s ffmpeg test clip (with a silent audio track
// unless audio is OFF) at the asked file, and the listeners hear of it.
public class CameraView extends FrameLayout {
    public final Engine mCameraEngine = new Engine();
    public final Handler mUiHandler = new Handler(Looper.getMainLooper());
    public final List<CameraListener> listeners = new CopyOnWriteArrayList<>();
    public Facing facing = Facing.BACK;
    public Flash flash = Flash.OFF;
    public Audio audio = Audio.ON;
    public BaseFilter filter;

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // Stand-in for the camera engine (CameraEngine): the facing, and stopVideo() ends the take.
    public class Engine {
        File file;
        long started;

        public Facing getFacing() {
            return facing;
        }

        public void stopVideo() {
            final File out = file;
            if (out == null) {
                return;
            }
            file = null;
            // A take of 350 ms gives a 1 s clip and a take of 5 s gives a 2 s clip, while a real
            // recording lasts as long as the take.
            double seconds = Math.min(2, Math.max(1, (SystemClock.elapsedRealtime() - started) / 1000.0));
            int w = getWidth() > 0 ? getWidth() & ~1 : 720;
            int h = getHeight() > 0 ? getHeight() & ~1 : 1280;
            List<String> args = new ArrayList<>(Arrays.asList("-y", "-f", "lavfi", "-i",
                    "testsrc=size=" + w + "x" + h + ":rate=30:duration=" + seconds));
            if (audio != Audio.OFF) {
                args.addAll(Arrays.asList("-f", "lavfi", "-i", "anullsrc=r=44100:cl=stereo", "-shortest", "-c:a", "aac"));
            }
            args.addAll(Arrays.asList("-c:v", "libx264", "-preset", "ultrafast", "-pix_fmt", "yuv420p", out.getPath()));
            // FFmpeg runs on the calling thread and blocks it until the clip is written, while
            // CameraView's engine works on its own thread; only the listener calls are posted to
            // the main looper.
            final boolean ok = FFmpeg.execute(args.toArray(new String[0])) == 0;
            mUiHandler.post(() -> {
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

    // Records until mCameraEngine.stopVideo(), or for durationMillis when that is above 0.
    public void takeVideoSnapshot(File file, int durationMillis) {
        mCameraEngine.file = file;
        mCameraEngine.started = SystemClock.elapsedRealtime();
        mUiHandler.post(() -> {
            for (CameraListener listener : listeners) {
                listener.onVideoRecordingStart();
            }
        });
        if (durationMillis > 0) {
            mUiHandler.postDelayed(() -> {
                if (mCameraEngine.file == file) {
                    mCameraEngine.stopVideo();
                }
            }, durationMillis);
        }
    }

    public boolean isTakingVideo() {
        return mCameraEngine.file != null;
    }

    /**
     * These setters only store the value, since no camera runs to switch facing, flash, audio or
     * filter.
     */
    public void setFacing(Facing facing) {
        this.facing = facing;
    }

    public Flash getFlash() {
        return flash;
    }

    public void setFlash(Flash flash) {
        this.flash = flash;
    }

    public Audio getAudio() {
        return audio;
    }

    public void setAudio(Audio audio) {
        this.audio = audio;
    }

    public void setFilter(BaseFilter filter) {
        this.filter = filter;
    }
}
