/*
 * Receives the Mp4Composer outcome for the watermark job that WatermarkTask starts. It forwards
 * that outcome to the completer the task was given, so the worker's future finishes when encoding
 * ends. Each callback resolves the future first and only then tries to remove files.
 */
package app.media.tasks;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.work.ListenableWorker;

import com.daasuu.mp4compose.composer.Mp4Composer;
import com.pridafen.app.workers.WatermarkWorker;

import java.io.File;

/**
 * Used by WatermarkTask. The input file is deleted after both onCompleted() and onFailed(); the output
 * file is kept only after onCompleted().
 */
public class WatermarkCallback implements Mp4Composer.Listener {

    public final CallbackToFutureAdapter.Completer completer;
    public final File inputFile;
    public final File outputFile;

    public WatermarkCallback(
            WatermarkWorker worker,
            CallbackToFutureAdapter.Completer completer,
            File inputFile,
            File outputFile
    ) {
        this.completer = completer;
        this.inputFile = inputFile;
        this.outputFile = outputFile;
    }

    @Override
    public void onCompleted() {
        completer.set(new ListenableWorker.Result.Success());
        if (!inputFile.delete()) {
            // the message is built but not logged
            ("Could not delete input file: " + inputFile).toString();
        }
    }

    @Override
    public void onFailed(Exception error) {
        // The exception goes to the completer unchanged, so the worker's future fails with the
        // composer's own error.
        completer.setException(error);
        if (!inputFile.delete()) {
            ("Could not delete input file: " + inputFile).toString();
        }
        if (!outputFile.delete()) {
            ("Could not delete failed output file: " + outputFile).toString();
        }
    }

    /**
     * Progress values are discarded; the future changes only on completion or failure.
     */
    @Override
    public void onProgress(double progress) { }
}
