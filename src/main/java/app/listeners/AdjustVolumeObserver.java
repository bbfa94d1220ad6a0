/*
 * Reacts to any change in a volume or offset value by stopping playback and, once the screen is
 * ready, scheduling a single restart that is pushed back by each new change.
 */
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
        activity.stopPlayback();

        // Restart playback shortly after the last change.
        if (activity.viewModel.ready) {
            // Dropping the pending start before posting a new one debounces bursts: changes at 0,
            // 100 and 200 ms lead to one start at 450 ms. While ready is false, playback stays
            // stopped.
            activity.handler.removeCallbacks(activity.startPlaybackRunnable);
            activity.handler.postDelayed(activity.startPlaybackRunnable, 250);
        }
    }
}
