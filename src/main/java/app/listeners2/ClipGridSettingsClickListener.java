/*
 * Click handler that leaves the clip grid by calling navigateBack on the hosting activity. The
 * cast means the fragment must be attached to a MainActivity.
 */
package app.listeners2;

import android.view.View;

import com.pridafen.app.activities.MainActivity;
import com.pridafen.app.fragments.ClipGridFragment;

public final class ClipGridSettingsClickListener implements View.OnClickListener {
    public final ClipGridFragment fragment;

    public ClipGridSettingsClickListener(ClipGridFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        ((MainActivity) this.fragment.requireActivity()).navigateBack();
    }
}
