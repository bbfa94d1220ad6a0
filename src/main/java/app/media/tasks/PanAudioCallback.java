/*
 * Connects a pan transcode to a worker's future and removes files by outcome. On completion the
 * future is resolved with success, and both the video and audio inputs are deleted. On failure or
 * cancellation the error or cancellation is passed on, and only the output is deleted.
 */
package app.media.tasks;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.work.ListenableWorker;

import com.otaliastudios.transcoder.TranscoderListener;
import com.pridafen.app.workers.PanAudioWorker;

import java.io.File;

public class PanAudioCallback implements TranscoderListener {

    public final CallbackToFutureAdapter.Completer completer;
    public final File videoFile;
    public final File audioFile;
    public final File outputFile;

    public PanAudioCallback(
            PanAudioWorker worker,
            CallbackToFutureAdapter.Completer completer,
            File videoFile,
            File audioFile,
            File outputFile
    ) {
        this.completer = completer;
        this.videoFile = videoFile;
        this.audioFile = audioFile;
        this.outputFile = outputFile;
    }

    @Override
    public void onTranscodeCompleted(int retCode) {
        completer.set(new ListenableWorker.Result.Success());
        // The two deletes are independent: if the video file cannot be removed, the audio file is
        // still attempted.
        if (!videoFile.delete()) {
            // the message is built but not logged
            ("Could not delete video file: " + videoFile).toString();
        }
        if (!audioFile.delete()) {
            ("Could not delete audio file: " + audioFile).toString();
        }
    }

    @Override
    public void onTranscodeFailed(Throwable error) {
        // Both inputs survive a failure; only the partial output is discarded.
        completer.setException(error);
        if (!outputFile.delete()) {
            ("Could not delete failed output file: " + outputFile).toString();
        }
    }

    @Override
    public void onTranscodeCanceled() {
        completer.setCancelled();
        if (!outputFile.delete()) {
            ("Could not delete failed output file: " + outputFile).toString();
        }
    }

    @Override
    public void onTranscodeProgress(double progress) { }
}
