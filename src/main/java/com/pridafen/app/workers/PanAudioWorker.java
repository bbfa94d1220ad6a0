/*
 * Runs one ffmpeg command. The second input's first channel, c0, goes to both the front left and
 * front right. The first input's video is copied as is, and the shorter input sets the length.
 */
package com.pridafen.app.workers;

import android.content.Context;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.work.WorkerParameters;

import app.media.tasks.PanAudioCallback;

import java.io.File;

/** Pans the first channel of "audio" to both sides under the picture of "video" into "output". */
public class PanAudioWorker extends MediaWorker {

    public PanAudioWorker(Context context, WorkerParameters params) {
        super(context, params);
    }

    @Override
    void start(CallbackToFutureAdapter.Completer completer) {
        File video = file("video");
        File audio = file("audio");
        File output = file("output");
        // The exit code reaches PanAudioCallback, which is given the video, audio and output
        // files.
        ffmpeg(new PanAudioCallback(this, completer, video, audio, output), "-y", "-i", video.getPath(), "-i", audio.getPath(),
                "-filter_complex", "[1:a]pan=stereo|FL=c0|FR=c0[a]", "-map", "0:v", "-map", "[a]", "-c:v", "copy", "-shortest",
                output.getPath());
    }
}
