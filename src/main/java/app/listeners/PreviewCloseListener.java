/*
 * Closes the preview screen on any click by finishing its activity, which returns to the screen
 * below it in the back stack.
 */
package app.listeners;

import android.view.View;

import com.pridafen.app.activities.PreviewActivity;

public final class PreviewCloseListener implements View.OnClickListener {
  public final PreviewActivity activity;

  @Override
  public final void onClick(View view) {
    activity.finish();
  }

  public PreviewCloseListener(PreviewActivity activity) {
    super();
    this.activity = activity;
  }
}
