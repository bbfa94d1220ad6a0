/*
 * Turns trim-job events from the transcoder into the outcome of a worker's future and removes
 * files to match. Completion sets success and deletes the source video. Failure or cancellation
 * passes on the error or cancellation and deletes the output, keeping the source video.
 */
package app.media.tasks;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.work.ListenableWorker;

import com.otaliastudios.transcoder.TranscoderListener;
import com.pridafen.app.workers.VideoTrimmerWorker3;

import java.io.File;

public class VideoTrimmerCallback implements TranscoderListener {

    public final CallbackToFutureAdapter.Completer completer;
    public final File videoFile;
    public final File outputFile;

    public VideoTrimmerCallback(
            VideoTrimmerWorker3 worker,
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
        // The result is set before cleanup, so a video file that cannot be deleted leaves the
        // success intact.
        completer.set(new ListenableWorker.Result.Success());
        if (!videoFile.delete()) {
            // the message is built but not logged
            ("Could not delete video file: " + videoFile).toString();
        }
    }

    @Override
    public void onTranscodeFailed(Throwable error) {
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

    /**
     * Progress reports are ignored; the future changes only in the three terminal callbacks.
     */
    @Override
    public void onTranscodeProgress(double progress) { }
}
