/*
 * Makes the given view visible when run, so the change can be posted for later.
 */
package app.listeners2;

import android.view.View;

public final class ShowViewRunnable implements Runnable {

    public final View view;

    public ShowViewRunnable(View view) {
        this.view = view;
    }

    @Override
    public final void run() {
        view.setVisibility(View.VISIBLE);
    }
}
