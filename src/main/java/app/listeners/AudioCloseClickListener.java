/*
 * Click handler that finishes the AdjustAudioActivity given to its constructor; nothing is saved
 * or confirmed before the activity closes.
 */
package app.listeners;

import android.view.View;

import com.pridafen.app.activities.AdjustAudioActivity;

public final class AudioCloseClickListener implements View.OnClickListener {
  public final AdjustAudioActivity activity;

  public AudioCloseClickListener(AdjustAudioActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    activity.finish();
  }
}
