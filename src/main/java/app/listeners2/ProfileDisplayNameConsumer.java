package app.listeners2;

import android.text.Editable;

import com.pridafen.app.fragments.ProfileEditorFragment;

import java.util.Objects;

/**
 * Copies the display name field into the profile as the user types.
 */
public final class ProfileDisplayNameConsumer implements h.d.a0.e.b {
    public final ProfileEditorFragment fragment;

    public ProfileDisplayNameConsumer(ProfileEditorFragment profileEditorFragment) {
        this.fragment = profileEditorFragment;
    }

    @Override
    public final void e(Object obj) {
        ProfileEditorFragment profileEditorFragment = this.fragment;
        f.q.a.c.a event = (f.q.a.c.a) obj;
        Objects.requireNonNull(profileEditorFragment);
        Editable editable = event.b;
        // An absent text leaves displayName null rather than an empty string.
        if (editable != null) {
            profileEditorFragment.profile.displayName = editable.toString();
        } else {
            profileEditorFragment.profile.displayName = null;
        }
    }
}
