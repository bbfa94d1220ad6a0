/*
 * Sets Mp4Composer's timeScale from "speed" and starts the composer. The job finishes when
 * VideoSpeedCallback, which is given the input and output files, completes the completer.
 */
package com.pridafen.app.workers;

import android.content.Context;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.work.WorkerParameters;

import com.daasuu.mp4compose.composer.Mp4Composer;

import app.media.tasks.VideoSpeedCallback;

import java.io.File;

/** Plays "input" "speed" times as fast into "output", through Mp4Composer. */
public class VideoSpeedWorker extends MediaWorker {

    public VideoSpeedWorker(Context context, WorkerParameters params) {
        super(context, params);
    }

    @Override
    void start(CallbackToFutureAdapter.Completer completer) {
        File input = file("input");
        File output = file("output");
        Mp4Composer composer = new Mp4Composer(input.getAbsolutePath(), output.getAbsolutePath());
        // number accepts any stored numeric type, so a stored int 2 and a float 0.5 both become
        // the float scale.
        composer.timeScale = number("speed").floatValue();
        composer.listener = new VideoSpeedCallback(this, completer, input, output);
        composer.start();
    }
}
