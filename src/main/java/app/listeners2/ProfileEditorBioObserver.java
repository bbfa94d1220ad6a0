package app.listeners2;

import com.pridafen.app.fragments.ProfileEditorFragment;

import java.util.Objects;

public final class ProfileEditorBioObserver implements h.d.a0.e.b {
    public final ProfileEditorFragment fragment;

    public ProfileEditorBioObserver(ProfileEditorFragment profileEditorFragment) {
        this.fragment = profileEditorFragment;
    }

    @Override
    public final void e(Object obj) {
        ProfileEditorFragment profileEditorFragment = this.fragment;
        f.q.a.c.a event = (f.q.a.c.a) obj;
        Objects.requireNonNull(profileEditorFragment);
        // Null text clears the bio to null rather than storing the string "null".
        if (event.b != null) {
            profileEditorFragment.form.bio = event.b.toString();
        } else {
            profileEditorFragment.form.bio = null;
        }
    }
}
