/*
 * Handles a tap on a hashtag in the clip player by asking the fragment to open search for that
 * tag. The tag gets a leading '#'.
 */
package app.listeners2;

import android.view.View;

public final class ClipPlayerHashtagClickListener implements View.OnClickListener {
    public final ClipPlayerFragment fragment;
    public final String tag;

    public ClipPlayerHashtagClickListener(ClipPlayerFragment fragment, String tag) {
        this.fragment = fragment;
        this.tag = tag;
    }

    @Override
    public final void onClick(View view) {
        // For a tag "dance" the query is "#dance". A tag that already starts with '#' would get a
        // second one.
        this.fragment.openSearch("#" + this.tag);
    }
}
