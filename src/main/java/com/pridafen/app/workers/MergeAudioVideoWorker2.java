/*
 * Builds one ffmpeg command that takes the video stream from the first input and the audio from
 * the second, copying the video without re-encoding. The exit code goes to MergeAudioVideoCallback
 * through ffmpeg.
 */
package com.pridafen.app.workers;

import android.content.Context;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.work.WorkerParameters;

import app.media.tasks.MergeAudioVideoCallback;

import java.io.File;

/** Puts the sound of "audio" under the picture of "video" (cut to the shorter) into "output". */
public class MergeAudioVideoWorker2 extends MediaWorker {

    public MergeAudioVideoWorker2(Context context, WorkerParameters params) {
        super(context, params);
    }

    @Override
    void start(CallbackToFutureAdapter.Completer completer) {
        File video = file("video");
        File output = file("output");
        // -shortest ends the output with the shorter input, so a 10 s video with 12 s of audio
        // gives 10 s.
        ffmpeg(new MergeAudioVideoCallback(this, completer, video, output), "-y", "-i", video.getPath(), "-i", text("audio"),
                "-map", "0:v", "-map", "1:a", "-c:v", "copy", "-shortest", output.getPath());
    }
}
