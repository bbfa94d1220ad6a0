/*
 * Click listener that dismisses the AlertDialog it was built with, whatever view was clicked.
 */
package app.listeners;

import android.app.AlertDialog;
import android.view.View;

public final class DialogDismissListener implements View.OnClickListener {
  public final AlertDialog dialog;

  @Override
  public final void onClick(View view) {
    dialog.dismiss();
  }

  public DialogDismissListener(AlertDialog dialog) {
    super();
    this.dialog = dialog;
  }
}
