/*
 * Adapts an Mp4Composer speed job to a worker's future. The composer reports completion or failure
 * through this listener, which sets a success result or the exception on the completer and then
 * removes files.
 */
package app.media.tasks;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.work.ListenableWorker;

import com.daasuu.mp4compose.composer.Mp4Composer;
import com.pridafen.app.workers.VideoSpeedWorker;

import java.io.File;

/**
 * The input file is deleted on both paths. The output file is kept only after onCompleted().
 */
public class VideoSpeedCallback implements Mp4Composer.Listener {

    public final CallbackToFutureAdapter.Completer completer;
    public final File inputFile;
    public final File outputFile;

    public VideoSpeedCallback(
            VideoSpeedWorker worker,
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
        // Setting the result before deleting means a leftover input file never turns the job into
        // a failure.
        completer.set(new ListenableWorker.Result.Success());
        if (!inputFile.delete()) {
            // the message is built but not logged
            ("Could not delete input file: " + inputFile).toString();
        }
    }

    @Override
    public void onFailed(Exception error) {
        completer.setException(error);
        // The input and output deletes are tried independently, so one failing does not skip the
        // other.
        if (!inputFile.delete()) {
            ("Could not delete input file: " + inputFile).toString();
        }
        if (!outputFile.delete()) {
            ("Could not delete failed output file: " + outputFile).toString();
        }
    }

    @Override
    public void onProgress(double progress) { }
}
