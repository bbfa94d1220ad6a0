package app.listeners2;

import android.view.View;

import com.pridafen.app.fragments.ProfileFragment;

public final class ProfileToggleClickListener implements View.OnClickListener {
    public final ProfileFragment fragment;

    public ProfileToggleClickListener(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Always passes true, whatever the current state of the view.
        fragment.postFollowEvent(true);
    }
}
