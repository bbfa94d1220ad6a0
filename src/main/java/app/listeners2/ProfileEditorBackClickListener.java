/*
 * Back button handler for the profile editor that asks the host MainActivity to navigate back; the
 * cast assumes the fragment is hosted there.
 */
package app.listeners2;

import android.view.View;

import com.pridafen.app.activities.MainActivity;
import com.pridafen.app.fragments.ProfileEditorFragment;

public final class ProfileEditorBackClickListener implements View.OnClickListener {

    public final ProfileEditorFragment fragment;

    public ProfileEditorBackClickListener(ProfileEditorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        ((MainActivity) fragment.requireActivity()).navigateBack();
    }
}
