/*
 * Changes the speed with one ffmpeg run, scaling the video timestamps and the audio tempo by the
 * same factor.
 */
package com.pridafen.app.workers;

import android.content.Context;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.work.WorkerParameters;

import app.media.tasks.VideoSpeed2Callback;

import java.io.File;

/** Plays "input" "speed" times as fast (picture and sound) into "output". */
public class VideoSpeedWorker2 extends MediaWorker {

    public VideoSpeedWorker2(Context context, WorkerParameters params) {
        super(context, params);
    }

    @Override
    void start(CallbackToFutureAdapter.Completer completer) {
        File input = file("input");
        File output = file("output");
        float speed = number("speed").floatValue();
        // setpts=PTS/2 halves each frame's time and atempo=2 doubles the sound's pace, so a 10 s
        // clip at speed 2 lasts 5 s.
        ffmpeg(new VideoSpeed2Callback(this, completer, input, output), "-y", "-i", input.getPath(),
                "-filter:v", "setpts=PTS/" + speed, "-filter:a", "atempo=" + speed, output.getPath());
    }
}
