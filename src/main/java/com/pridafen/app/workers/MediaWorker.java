package com.pridafen.app.workers;

import android.content.Context;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.arthenica.mobileffmpeg.Config;
import com.arthenica.mobileffmpeg.FFmpeg;
import com.otaliastudios.transcoder.TranscoderListener;

import java.io.File;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Future;

/**
 * Base of the media workers: the job ends by completing the completer (the app/media/tasks
 * callbacks do it), and ffmpeg runs report their exit code to such a callback.
 */
public abstract class MediaWorker extends ListenableWorker {

    public MediaWorker(Context context, WorkerParameters params) {
        super(context, params);
    }

    abstract void start(CallbackToFutureAdapter.Completer completer) throws Exception;

    @Override
    public Future<Result> startWork() {
        CompletableFuture<Result> future = new CompletableFuture<>();
        CallbackToFutureAdapter.Completer completer = new CallbackToFutureAdapter.Completer(future);
        try {
            start(completer);
        } catch (Exception e) {
            completer.setException(e);
        }
        return future;
    }

    String text(String key) {
        return getInputData().getString(key);
    }

    File file(String key) {
        return new File(text(key));
    }

    Number number(String key) {
        return (Number) getInputData().getKeyValueMap().get(key);
    }

    /** Stands in for the sound of a video that has none. */
    static final String SILENCE = "anullsrc=r=44100:cl=stereo";

    /** Whether ffmpeg reads the file as media without a sound track (a take with the microphone off). */
    static synchronized boolean silent(String path) {
        FFmpeg.execute(new String[]{"-i", path});
        String streams = Config.getLastCommandOutput();
        return streams.contains("Stream #") && !streams.contains("Audio:");
    }

    /** Runs ffmpeg on this thread: 0 is success, 255 a cancel, anything else an error. */
    static void ffmpeg(TranscoderListener callback, String... args) {
        int rc = FFmpeg.execute(args);
        if (rc == Config.RETURN_CODE_SUCCESS) {
            callback.onTranscodeCompleted(rc);
        } else if (rc == Config.RETURN_CODE_CANCEL) {
            callback.onTranscodeCanceled();
        } else {
            callback.onTranscodeFailed(new Exception(Config.getLastCommandOutput()));
        }
    }
}
