package app.listeners2;

import android.text.Editable;

import com.pridafen.app.fragments.ProfileEditorFragment;

import java.util.Objects;

/**
 * Copies the Editable in field b of each received object into profileDraft.bio.
 */
public final class ProfileBioConsumer implements h.d.a0.e.b {
    public final ProfileEditorFragment profileEditorFragment;

    public ProfileBioConsumer(ProfileEditorFragment profileEditorFragment) {
        this.profileEditorFragment = profileEditorFragment;
    }

    @Override
    public final void e(Object obj) {
        ProfileEditorFragment fragment = this.profileEditorFragment;
        Editable text = ((f.q.a.c.a)obj).b;
        Objects.requireNonNull(fragment);
        // A null Editable stores null rather than an empty string.
        fragment.profileDraft.bio = text != null ? text.toString() : null;
    }
}
