package app.media.tasks;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.work.ListenableWorker;

import com.pridafen.app.workers.WatermarkWorker;

import java.io.File;

/**
 * Used by WatermarkTask. The input file is deleted after both a() and b(); the output file is kept
 * only after a().
 */
public class WatermarkCallback implements f.f.b.e.g_2.c_2 {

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
    public void a() {
        completer.set(new ListenableWorker.Result.Success());
        if (!inputFile.delete()) {
            // the message is built but not logged
            ("Could not delete input file: " + inputFile).toString();
        }
    }

    @Override
    public void b(Exception error) {
        completer.setException(error);
        // The error is passed on first. The input and output deletes each run regardless of the
        // other's result.
        if (!inputFile.delete()) {
            ("Could not delete input file: " + inputFile).toString();
        }
        if (!outputFile.delete()) {
            ("Could not delete failed output file: " + outputFile).toString();
        }
    }

    @Override
    public void c(double progress) { }
}
