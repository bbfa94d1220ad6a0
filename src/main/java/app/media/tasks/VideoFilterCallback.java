package app.media.tasks;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.work.ListenableWorker;

import com.daasuu.mp4compose.composer.Mp4Composer;
import com.pridafen.app.workers.VideoFilterWorker;

import java.io.File;

/**
 * After onCompleted() no file is removed. After onFailed() only the output file is deleted; the input
 * is left in place.
 */
public class VideoFilterCallback implements Mp4Composer.Listener {

    public final CallbackToFutureAdapter.Completer completer;
    public final File outputFile;

    public VideoFilterCallback(
            VideoFilterWorker worker,
            CallbackToFutureAdapter.Completer completer,
            File outputFile
    ) {
        this.completer = completer;
        this.outputFile = outputFile;
    }

    @Override
    public void onCompleted() {
        completer.set(new ListenableWorker.Result.Success());
    }

    @Override
    public void onFailed(Exception error) {
        completer.setException(error);
        if (!outputFile.delete()) {
            // the message is built but not logged
            ("Could not delete failed output file: " + outputFile).toString();
        }
    }

    @Override
    public void onProgress(double progress) { }
}
