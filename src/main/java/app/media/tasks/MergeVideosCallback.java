/*
 * Ties a multi-input merge to a worker's future through transcoder events and cleans up
 * afterwards. Success resolves the future and then tries to delete every input file. Failure or
 * cancellation resolves it with the error or cancellation and deletes only the output, keeping all
 * inputs.
 */
package app.media.tasks;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.work.ListenableWorker;

import com.otaliastudios.transcoder.TranscoderListener;
import com.pridafen.app.workers.MergeVideosWorker2;

import java.io.File;

public class MergeVideosCallback implements TranscoderListener {

    public final CallbackToFutureAdapter.Completer completer;
    public final File[] inputFiles;
    public final File outputFile;

    public MergeVideosCallback(
            MergeVideosWorker2 worker,
            CallbackToFutureAdapter.Completer completer,
            File[] inputFiles,
            File outputFile
    ) {
        this.completer = completer;
        this.inputFiles = inputFiles;
        this.outputFile = outputFile;
    }

    @Override
    public void onTranscodeCompleted(int retCode) {
        completer.set(new ListenableWorker.Result.Success());
        // Each input is tried in turn, and one failed delete does not stop the rest. An empty
        // array deletes nothing. A null array would throw here, after the future has already been
        // set.
        for (File inputFile : inputFiles) {
            if (!inputFile.delete()) {
                // the message is built but not logged
                ("Could not delete input file: " + inputFile).toString();
            }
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

    @Override
    public void onTranscodeProgress(double progress) { }
}
