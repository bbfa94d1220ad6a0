/*
 * Resolves a worker's future from transcoder events, then removes files according to the outcome.
 * Completion gives a success result and removes the source audio. Failure or cancellation passes
 * the error or cancellation to the future and removes the partial output instead.
 */
package app.media.tasks;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.work.ListenableWorker;

import com.otaliastudios.transcoder.TranscoderListener;
import com.pridafen.app.workers.DelayAudioWorker;

import java.io.File;

public class AudioDelayCallback implements TranscoderListener {

    public final CallbackToFutureAdapter.Completer completer;
    public final File audioFile;
    public final File outputFile;

    public AudioDelayCallback(
            DelayAudioWorker worker,
            CallbackToFutureAdapter.Completer completer,
            File audioFile,
            File outputFile
    ) {
        this.completer = completer;
        this.audioFile = audioFile;
        this.outputFile = outputFile;
    }

    @Override
    public void onTranscodeCompleted(int retCode) {
        // The future is resolved before any deletion, so a delete that returns false leaves the
        // success result unchanged.
        completer.set(new ListenableWorker.Result.Success());
        if (!audioFile.delete()) {
            // the message is built but not logged
            ("Could not delete audio file: " + audioFile).toString();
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
        // Like a failure, cancellation keeps the source audio and discards only the output.
        completer.setCancelled();
        if (!outputFile.delete()) {
            ("Could not delete failed output file: " + outputFile).toString();
        }
    }

    @Override
    public void onTranscodeProgress(double progress) { }
}
