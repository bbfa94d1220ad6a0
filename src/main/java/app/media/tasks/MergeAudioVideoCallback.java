/*
 * Resolves a merge worker's future from transcoder events, then removes files according to the
 * outcome. On completion the future gets a success result and the video input is removed. On
 * failure or cancellation it gets the error or cancellation, and the output file is removed.
 */
package app.media.tasks;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.work.ListenableWorker;

import com.otaliastudios.transcoder.TranscoderListener;
import com.pridafen.app.workers.MergeAudioVideoWorker2;

import java.io.File;

public class MergeAudioVideoCallback implements TranscoderListener {

    public final CallbackToFutureAdapter.Completer completer;
    public final File videoFile;
    public final File outputFile;

    public MergeAudioVideoCallback(
            MergeAudioVideoWorker2 worker,
            CallbackToFutureAdapter.Completer completer,
            File videoFile,
            File outputFile
    ) {
        this.completer = completer;
        this.videoFile = videoFile;
        this.outputFile = outputFile;
    }

    @Override
    public void onTranscodeCompleted(int retCode) {
        // The success result is set first, so the delete below can return false without affecting
        // it.
        completer.set(new ListenableWorker.Result.Success());
        if (!videoFile.delete()) {
            // the message is built but not logged
            ("Could not delete video file: " + videoFile).toString();
        }
    }

    @Override
    public void onTranscodeFailed(Throwable error) {
        // The error reaches the future before the partial output is removed, and the video input
        // is left untouched.
        completer.setException(error);
        if (!outputFile.delete()) {
            ("Could not delete failed output file: " + outputFile).toString();
        }
    }

    @Override
    public void onTranscodeCanceled() {
        completer.setCancelled();
        if (!outputFile.delete()) {
            ("Could not delete failed output file: " + outputFile).toString();
        }
    }

    @Override
    public void onTranscodeProgress(double progress) { }
}
