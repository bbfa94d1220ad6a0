/*
 * Navigates back from the profile through MainActivity.navigateBack. The fragment must be attached
 * to a MainActivity, or the cast in onClick throws ClassCastException.
 */
package app.listeners2;

import android.view.View;

import com.pridafen.app.activities.MainActivity;
import com.pridafen.app.fragments.ProfileFragment;

public final class ProfileBackClickListener implements View.OnClickListener {
    public final ProfileFragment fragment;

    public ProfileBackClickListener(ProfileFragment profileFragment) {
        this.fragment = profileFragment;
    }

    @Override
    public final void onClick(View view) {
        ((MainActivity) this.fragment.requireActivity()).navigateBack();
    }
}
