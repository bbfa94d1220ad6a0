package app.listeners;

import android.view.View;

import com.pridafen.app.activities.AdjustAudioActivity;

public final class AdjustPlayToggleListener implements View.OnClickListener {

    public final AdjustAudioActivity activity;

    public AdjustPlayToggleListener(final AdjustAudioActivity activity) {
        this.activity = activity;
    }

    /**
     * If isPlaying() is true, calls setPlayWhenReady(false) on the player; otherwise the activity's play() runs.
     */
    @Override
    public void onClick(View v) {
        if (this.activity.player.isPlaying()) {
            this.activity.player.setPlayWhenReady(false);
        } else {
            this.activity.play();
        }
    }

}
