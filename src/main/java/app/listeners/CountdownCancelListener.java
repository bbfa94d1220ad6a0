/*
 * Stops a running countdown and hides its on-screen view, both on the same click.
 */
package app.listeners;

import android.os.CountDownTimer;
import android.view.View;

public final class CountdownCancelListener implements View.OnClickListener {

    public final CountDownTimer timer;
    public final View view;

    public CountdownCancelListener(final CountDownTimer timer, final View timerView) {
        this.timer = timer;
        this.view = timerView;
    }

    @Override
    public void onClick(View v) {
        this.timer.cancel();
        // The view is only hidden, not removed, so it keeps its place in the layout for the next
        // countdown.
        this.view.setVisibility(View.GONE);
    }

}
