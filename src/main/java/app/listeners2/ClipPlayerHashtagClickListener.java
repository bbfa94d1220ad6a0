package app.listeners2;

import android.view.View;

public final class ClipPlayerHashtagClickListener implements View.OnClickListener {
    public final ClipPlayerFragment presenter;
    public final String tag;

    public ClipPlayerHashtagClickListener(ClipPlayerFragment presenter, String tag) {
        this.presenter = presenter;
        this.tag = tag;
    }

    @Override
    public final void onClick(View view) {
        // The hash is prepended here, so the tag must be passed without one or it doubles.
        this.presenter.openSearch("#" + this.tag);
    }
}
