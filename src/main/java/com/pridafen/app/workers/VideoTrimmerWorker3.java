/*
 * Converts the millisecond bounds to seconds and runs ffmpeg with a seek placed before the input,
 * plus a duration. The result is reported through VideoTrimmerCallback.
 */
package com.pridafen.app.workers;

import android.content.Context;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.work.WorkerParameters;

import app.media.tasks.VideoTrimmerCallback;

import java.io.File;

/** Cuts "start".."end" (ms) out of "input" into "output". */
public class VideoTrimmerWorker3 extends MediaWorker {

    public VideoTrimmerWorker3(Context context, WorkerParameters params) {
        super(context, params);
    }

    @Override
    void start(CallbackToFutureAdapter.Completer completer) {
        File input = file("input");
        File output = file("output");
        long start = number("start").longValue();
        // The -ss before -i seeks within the input. Start 1500 and end 4000 give -ss 1.5 and -t
        // 2.5.
        ffmpeg(new VideoTrimmerCallback(this, completer, input, output), "-y", "-ss", String.valueOf(start / 1000.0),
                "-i", input.getPath(), "-t", String.valueOf((number("end").longValue() - start) / 1000.0), output.getPath());
    }
}
