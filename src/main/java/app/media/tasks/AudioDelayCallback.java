package app.media.tasks;

import androidx.work.ListenableWorker;

import com.otaliastudios.transcoder.TranscoderListener;
import com.pridafen.app.workers.DelayAudioWorker;

import java.io.File;

/**
 * Passes each outcome to the completer, then removes files: the audio file after a return code,
 * and the output file on either other path.
 */
public class AudioDelayCallback implements TranscoderListener {

    public final d.g.a.b completer;
    public final File audioFile;
    public final File outputFile;

    public AudioDelayCallback(
            DelayAudioWorker worker,
            d.g.a.b completer,
            File audioFile,
            File outputFile
    ) {
        this.completer = completer;
        this.audioFile = audioFile;
        this.outputFile = outputFile;
    }

    @Override
    public void onTranscodeCompleted(int retCode) {
        // The completer is called before cleanup, so a failed delete never changes the reported
        // result.
        completer.a(new ListenableWorker.a.c_2());
        if (!audioFile.delete()) {
            // the message is built but not logged
            ("Could not delete audio file: " + audioFile).toString();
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
