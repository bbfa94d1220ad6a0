/*
 * Runnable that calls start on the activity's firstPlayer, reading that field when run rather than
 * when constructed.
 */
package app.listeners;

import com.pridafen.app.activities.AdjustAudioActivity;

public final class StartFirstPlayerTask implements Runnable {
  public final AdjustAudioActivity activity;

  public StartFirstPlayerTask(AdjustAudioActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void run() {
    this.activity.firstPlayer.start();
  }
}
