/*
 * Checks each take for sound, and gives a silent take a generated AAC silent track at the same
 * path. It then writes ffmpeg's concat list to a temp file and runs the concat demuxer into
 * output, reporting through MergeVideosCallback.
 */
package com.pridafen.app.workers;

import android.content.Context;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.work.WorkerParameters;

import com.arthenica.mobileffmpeg.FFmpeg;

import app.media.tasks.MergeVideosCallback;

import java.io.File;
import java.nio.file.Files;

/** Joins the videos at "inputs" (String[], in order) into "output". */
public class MergeVideosWorker2 extends MediaWorker {

    public MergeVideosWorker2(Context context, WorkerParameters params) {
        super(context, params);
    }

    @Override
    void start(CallbackToFutureAdapter.Completer completer) throws Exception {
        String[] inputs = (String[]) getInputData().getKeyValueMap().get("inputs");
        File[] files = new File[inputs.length];
        StringBuilder list = new StringBuilder();
        for (int i = 0; i < inputs.length; i++) {
            files[i] = new File(inputs[i]);
            // A take without sound gets a silent track: the concat takes its streams from the first take.
            if (silent(inputs[i])) {
                // The copy with a silent track is built in the cache dir, then renamed onto the
                // take's own path, so the list below still names the original path.
                File silent = File.createTempFile("silent", ".mp4", getApplicationContext().getCacheDir());
                FFmpeg.execute(new String[]{"-y", "-i", inputs[i], "-f", "lavfi", "-i", SILENCE, "-shortest",
                        "-c:v", "copy", "-c:a", "aac", silent.getPath()});
                silent.renameTo(files[i]);
            }
            // Each line of the list reads file '<path>'. The -safe 0 below lets the demuxer accept
            // these absolute paths.
            list.append("file '").append(inputs[i]).append("'\n");
        }
        File output = file("output");
        File listFile = File.createTempFile("concat", ".txt", getApplicationContext().getCacheDir());
        try {
            Files.write(listFile.toPath(), list.toString().getBytes());
            // ffmpeg runs synchronously, so the list file still exists while ffmpeg reads it. It
            // is removed only afterwards, in the finally block.
            ffmpeg(new MergeVideosCallback(this, completer, files, output),
                    "-y", "-f", "concat", "-safe", "0", "-i", listFile.getPath(), output.getPath());
        } finally {
            listFile.delete();
        }
    }
}
