/*
 * Runnable that starts the activity's secondPlayer, looking the field up at run time, not at
 * construction.
 */
package app.listeners;

import com.pridafen.app.activities.AdjustAudioActivity;

public final class StartSecondPlayerTask implements Runnable {
  public final AdjustAudioActivity activity;

  public StartSecondPlayerTask(AdjustAudioActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void run() {
    this.activity.secondPlayer.start();
  }
}
