/*
 * Observes a volume value on a 0–100 scale and applies it equally to both channels of the
 * activity's audio player.
 */
package app.listeners;

import androidx.lifecycle.Observer;

import com.pridafen.app.activities.AdjustAudioActivity;

public final class AdjustVolumeListener implements Observer<Float> {

    public final AdjustAudioActivity activity;

    public AdjustVolumeListener(final AdjustAudioActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Float volume) {
        // Dividing by 100 maps the scale to the player's 0–1 range, for example 50 becomes 0.5 for
        // left and right.
        this.activity.audioPlayer.setVolume(volume / 100f, volume / 100f);
    }
}
