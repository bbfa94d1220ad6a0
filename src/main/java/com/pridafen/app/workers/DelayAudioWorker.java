package com.pridafen.app.workers;

import android.content.Context;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.work.WorkerParameters;

import app.media.tasks.AudioDelayCallback;

import java.io.File;

/**
 * Shifts "audio" by "delay" ms (later when positive, its start cut when negative) under the picture
 * of "video", padded or cut to the video's length, into "output" (.mp4).
 */
public class DelayAudioWorker extends MediaWorker {

    public DelayAudioWorker(Context context, WorkerParameters params) {
        super(context, params);
    }

    @Override
    void start(CallbackToFutureAdapter.Completer completer) {
        File audio = file("audio");
        File output = file("output");
        long delay = number("delay").longValue();
        String shift = delay >= 0 ? "adelay=delays=" + delay + ":all=1"
                : "atrim=start=" + -delay / 1000.0 + ",asetpts=PTS-STARTPTS";
        // Without a sound track (input 1) the delay works on silence (input 2).
        ffmpeg(new AudioDelayCallback(this, completer, audio, output), "-y", "-i", text("video"), "-i", audio.getPath(),
                "-f", "lavfi", "-i", SILENCE, "-filter_complex", (silent(audio.getPath()) ? "[2:a]" : "[1:a]") + shift + ",apad[a]",
                "-map", "0:v", "-map", "[a]", "-c:v", "copy", "-shortest", output.getPath());
    }
}
