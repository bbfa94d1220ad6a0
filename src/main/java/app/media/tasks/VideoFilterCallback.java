package app.media.tasks;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.work.ListenableWorker;

import com.pridafen.app.workers.VideoFilterWorker;

import java.io.File;

/**
 * After a() no file is removed. After b() only the output file is deleted; the input is left in
 * place.
 */
public class VideoFilterCallback implements f.f.b.e.g_2.c_2 {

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
    public void a() {
        completer.set(new ListenableWorker.Result.Success());
    }

    @Override
    public void b(Exception error) {
        completer.setException(error);
        if (!outputFile.delete()) {
            // the message is built but not logged
            ("Could not delete failed output file: " + outputFile).toString();
        }
    }

    @Override
    public void c(double progress) { }
}
