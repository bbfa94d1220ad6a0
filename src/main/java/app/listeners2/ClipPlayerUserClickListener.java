/*
 * Sends a tap on the clip author's photo or username to ClipPlayerFragment.openUserProfile, which
 * shows that author's profile.
 */
package app.listeners2;

import android.view.View;

/**
 * Delegates to the fragment's profile opening.
 */
public final class ClipPlayerUserClickListener implements View.OnClickListener {

    public final ClipPlayerFragment detailFragment;

    public ClipPlayerUserClickListener(ClipPlayerFragment detailFragment) {
        this.detailFragment = detailFragment;
    }

    @Override
    public final void onClick(View v) {
        detailFragment.openUserProfile();
    }
}
