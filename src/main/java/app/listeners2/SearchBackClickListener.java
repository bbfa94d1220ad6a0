/*
 * Click listener that navigates back through MainActivity. The fragment must be attached to a
 * MainActivity, or requireActivity() or the cast throws.
 */
package app.listeners2;

import android.view.View;

import com.pridafen.app.activities.MainActivity;
import com.pridafen.app.fragments.SearchFragment;

public final class SearchBackClickListener implements View.OnClickListener {
    public final SearchFragment fragment;

    public SearchBackClickListener(SearchFragment searchFragment) {
        this.fragment = searchFragment;
    }

    @Override
    public final void onClick(View view) {
        ((MainActivity) this.fragment.requireActivity()).navigateBack();
    }
}
