package app.media.tasks;

import androidx.work.ListenableWorker;

import com.otaliastudios.transcoder.TranscoderListener;
import com.pridafen.app.workers.VideoTrimmerWorker3;

import java.io.File;

/**
 * Reports to the completer, then deletes the source video after a return code, or only the output
 * file on the other paths.
 */
public class VideoTrimmerCallback implements TranscoderListener {

    public final d.g.a.b completer;
    public final File videoFile;
    public final File outputFile;

    public VideoTrimmerCallback(
            VideoTrimmerWorker3 worker,
            d.g.a.b completer,
            File videoFile,
            File outputFile
    ) {
        this.completer = completer;
        this.videoFile = videoFile;
        this.outputFile = outputFile;
    }

    @Override
    public void onTranscodeCompleted(int retCode) {
        completer.a(new ListenableWorker.a.c_2());
        // The completer is called before the delete, so cleanup never alters the result.
        if (!videoFile.delete()) {
            // the message is built but not logged
            ("Could not delete video file: " + videoFile).toString();
        }
    }

    @Override
    public void onTranscodeFailed(Throwable error) {
        completer.d(error);
        if (!outputFile.delete()) {
            ("Could not delete failed output file: " + outputFile).toString();
        }
    }

    @Override
    public void onTranscodeCanceled() {
        completer.b();
        if (!outputFile.delete()) {
            ("Could not delete failed output file: " + outputFile).toString();
        }
    }

    @Override
    public void onTranscodeProgress(double progress) { }
}
