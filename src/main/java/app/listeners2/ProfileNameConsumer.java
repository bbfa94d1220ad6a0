package app.listeners2;

import android.text.Editable;

import com.pridafen.app.fragments.ProfileEditorFragment;

import java.util.Objects;

/**
 * Copies the Editable in field b of each received object into profileDraft.name.
 */
public final class ProfileNameConsumer implements h.d.a0.e.b {
    public final ProfileEditorFragment fragment;

    public ProfileNameConsumer(ProfileEditorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void e(Object obj) {
        ProfileEditorFragment profileEditorFragment = this.fragment;
        Editable text = ((f.q.a.c.a)obj).b;
        Objects.requireNonNull(profileEditorFragment);
        // A null Editable stores null rather than an empty string.
        profileEditorFragment.profileDraft.name = text != null ? text.toString() : null;
    }
}
