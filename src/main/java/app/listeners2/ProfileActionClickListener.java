package app.listeners2;

import android.view.View;

import app.ProfileNavDirections;

import com.pridafen.app.activities.MainActivity;

public final class ProfileActionClickListener implements View.OnClickListener {
    public final AudioEditorFragment fragment;

    public ProfileActionClickListener(AudioEditorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        MainActivity mainActivity = (MainActivity)fragment.requireActivity();
        // author must be set before a click, or this throws NullPointerException.
        // Opens the author's profile by id, with null as the second argument.
        mainActivity.getNavController().navigate(new ProfileNavDirections(fragment.author.id, null));
    }
}
