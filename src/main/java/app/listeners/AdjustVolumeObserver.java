package app.listeners;

import androidx.lifecycle.Observer;

import com.pridafen.app.activities.AdjustAudioActivity;

public final class AdjustVolumeObserver implements Observer {
    public final AdjustAudioActivity activity;

    public AdjustVolumeObserver(AdjustAudioActivity adjustAudioActivity) {
        activity = adjustAudioActivity;
    }

    @Override
    public final void onChanged(Object o) {
        AdjustAudioActivity audioActivity = activity;
        audioActivity.stopPlayback();

        // Restart playback shortly after the last change.
        if (audioActivity.viewModel.ready) {
            // Removing the pending runnable first means rapid changes restart playback only once,
            // 250 ms after the last one.
            audioActivity.handler.removeCallbacks(audioActivity.startPlaybackRunnable);
            audioActivity.handler.postDelayed(audioActivity.startPlaybackRunnable, 250);
        }
    }
}
