/*
 * Writes a whole-second count into a TextView, rounded up by adding one to the truncated seconds.
 */
package app.listeners;

import android.widget.TextView;

import java.util.concurrent.TimeUnit;

public final class CountdownTickRunnable implements Runnable {
    public final TextView textView;
    public final long elapsedMillis;

    public CountdownTickRunnable(final TextView textView, final long elapsedMillis) {
        this.textView = textView;
        this.elapsedMillis = elapsedMillis;
    }

    @Override
    public final void run() {
        // toSeconds truncates, so 2500 ms shows "3" and 0 ms shows "1".
        textView.setText("" + (TimeUnit.MILLISECONDS.toSeconds(elapsedMillis) + 1L));
    }
}
