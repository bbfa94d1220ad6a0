package com.pridafen.app.workers;

import android.content.Context;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.work.WorkerParameters;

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
        f.f.b.e.g_2 composer = new f.f.b.e.g_2(input.getAbsolutePath(), output.getAbsolutePath());
        composer.timeScale = number("speed").floatValue();
        composer.g = new VideoSpeedCallback(this, completer, input, output);
        composer.b();
    }
}
