package app.listeners2;

import android.view.View;

import com.pridafen.app.R;
import com.pridafen.app.activities.MainActivity;
import com.pridafen.app.fragments.ProfileFragment;

public final class ProfileSettingsClickListener2 implements View.OnClickListener {
    public final ProfileFragment fragment;

    public ProfileSettingsClickListener2(ProfileFragment fragment2) {
        this.fragment = fragment2;
    }

    @Override
    public final void onClick(View view) {
        ProfileFragment fragment2 = this.fragment;
        // Clicks do nothing until the profile user is loaded.
        if (fragment2.viewModel.userState.getValue() != null) {
            // The result of f1 is cast to MainActivity, so the fragment must be hosted there.
            MainActivity activity = (MainActivity) fragment2.requireActivity();
            d.w.a action = new d.w.a(R.id.action_show_setting);
            activity.getNavController().e(action);
            // 4 is View.INVISIBLE, so the toolbar keeps its layout space after navigating.
            activity.toolbar.setVisibility(4);
            activity.toolbar.setBackgroundResource(R.color.colorPrimary);
        }
    }
}
