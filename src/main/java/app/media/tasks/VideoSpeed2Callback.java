package app.media.tasks;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.work.ListenableWorker;

import com.otaliastudios.transcoder.TranscoderListener;
import com.pridafen.app.workers.VideoSpeedWorker2;

import java.io.File;

/**
 * The input file is deleted on every path with a return code or error or via onTranscodeCanceled().
 * The output file is kept only after a return code.
 */
public class VideoSpeed2Callback implements TranscoderListener {

    public final CallbackToFutureAdapter.Completer completer;
    public final File inputFile;
    public final File outputFile;

    public VideoSpeed2Callback(
            VideoSpeedWorker2 worker,
            CallbackToFutureAdapter.Completer completer,
            File inputFile,
            File outputFile
    ) {
        this.completer = completer;
        this.inputFile = inputFile;
        this.outputFile = outputFile;
    }

    @Override
    public void onTranscodeCompleted(int retCode) {
        completer.set(new ListenableWorker.Result.Success());
        if (!inputFile.delete()) {
            // the message is built but not logged
            ("Could not delete input file: " + inputFile).toString();
        }
    }

    @Override
    public void onTranscodeFailed(Throwable error) {
        completer.setException(error);
        if (!inputFile.delete()) {
            ("Could not delete input file: " + inputFile).toString();
        }
        if (!outputFile.delete()) {
            ("Could not delete failed output file: " + outputFile).toString();
        }
    }

    @Override
    public void onTranscodeCanceled() {
        completer.setCancelled();
        // Same cleanup as onTranscodeFailed(): both files go, each attempted even if the other
        // delete fails.
        if (!inputFile.delete()) {
            ("Could not delete input file: " + inputFile).toString();
        }
        if (!outputFile.delete()) {
            ("Could not delete failed output file: " + outputFile).toString();
        }
    }

    @Override
    public void onTranscodeProgress(double progress) { }
}
