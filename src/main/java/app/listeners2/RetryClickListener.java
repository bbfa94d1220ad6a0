/*
 * Click listener that asks the song details fragment to reload, whichever view was clicked.
 */
package app.listeners2;

import android.view.View;

public final class RetryClickListener implements View.OnClickListener {
    public final SongDetailsFragment fragment;

    public RetryClickListener(SongDetailsFragment songDetailsFragment) {
        this.fragment = songDetailsFragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.reload();
    }
}
