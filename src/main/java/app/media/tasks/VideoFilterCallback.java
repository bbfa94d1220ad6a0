package app.media.tasks;

import androidx.work.ListenableWorker;

import com.daasuu.mp4compose.composer.Mp4Composer;
import com.pridafen.app.workers.VideoFilterWorker;

import java.io.File;

/**
 * After onCompleted() no file is removed. After onFailed() only the output file is deleted; the input
 * is left in place.
 */
public class VideoFilterCallback implements Mp4Composer.Listener {

    public final d.g.a.b completer;
    public final File outputFile;

    public VideoFilterCallback(
            VideoFilterWorker worker,
            d.g.a.b completer,
            File outputFile
    ) {
        this.completer = completer;
        this.outputFile = outputFile;
    }

    @Override
    public void onCompleted() {
        completer.a(new ListenableWorker.a.c_2());
    }

    @Override
    public void onFailed(Exception error) {
        completer.d(error);
        if (!outputFile.delete()) {
            // the message is built but not logged
            ("Could not delete failed output file: " + outputFile).toString();
        }
    }

    @Override
    public void onProgress(double progress) { }
}
