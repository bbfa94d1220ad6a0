package app.listeners2;

import android.text.Editable;

import com.pridafen.app.fragments.ProfileEditorFragment;

import java.util.Objects;

public final class ProfileWebsiteWatcher implements h.d.a0.e.b {
    public final ProfileEditorFragment fragment;

    public ProfileWebsiteWatcher(ProfileEditorFragment profileEditorFragment) {
        this.fragment = profileEditorFragment;
    }

    /**
     * Copies the website field into the profile as the user types.
     */
    @Override
    public final void e(Object obj) {
        ProfileEditorFragment profileEditorFragment = this.fragment;
        f.q.a.c.a event = (f.q.a.c.a) obj;
        Objects.requireNonNull(profileEditorFragment);
        Editable editable = event.b;
        // An absent text stores null rather than an empty string.
        profileEditorFragment.profile.website = editable != null ? editable.toString() : null;
    }
}
