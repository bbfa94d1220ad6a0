/*
 * Runnable that sets the given view to GONE when run, so the hide can be posted or scheduled for
 * later.
 */
package app.listeners2;

import android.view.View;

public final class HideViewRunnable implements Runnable {
    public final View view;

    public HideViewRunnable(View view) {
        this.view = view;
    }

    @Override
    public final void run() {
        view.setVisibility(View.GONE);
    }
}
