/*
 * Immutable holder that keeps one RecorderActivity.Listener reference, set once at construction.
 */
package app.listeners;

import com.pridafen.app.activities.RecorderActivity;

public final class RecorderHolder {
  public final RecorderActivity.Listener listener;

  public RecorderHolder(RecorderActivity.Listener listener) {
    super();
    this.listener = listener;
  }
}
