package app.media.tasks;

import androidx.work.ListenableWorker;

import com.daasuu.mp4compose.composer.Mp4Composer;
import com.pridafen.app.workers.VideoSpeedWorker;

import java.io.File;

/**
 * The input file is deleted on both paths. The output file is kept only after onCompleted().
 */
public class VideoSpeedCallback implements Mp4Composer.Listener {

    public final d.g.a.b completer;
    public final File inputFile;
    public final File outputFile;

    public VideoSpeedCallback(
            VideoSpeedWorker worker,
            d.g.a.b completer,
            File inputFile,
            File outputFile
    ) {
        this.completer = completer;
        this.inputFile = inputFile;
        this.outputFile = outputFile;
    }

    @Override
    public void onCompleted() {
        completer.a(new ListenableWorker.a.c_2());
        if (!inputFile.delete()) {
            // the message is built but not logged
            ("Could not delete input file: " + inputFile).toString();
        }
    }

    @Override
    public void onFailed(Exception error) {
        // The error is passed on before either delete, and a failed delete does not stop the
        // second one.
        completer.d(error);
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
