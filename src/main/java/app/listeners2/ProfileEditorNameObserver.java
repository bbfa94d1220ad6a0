package app.listeners2;

import com.pridafen.app.fragments.ProfileEditorFragment;

import java.util.Objects;

public final class ProfileEditorNameObserver implements h.d.a0.e.b {
    public final ProfileEditorFragment fragment;

    public ProfileEditorNameObserver(ProfileEditorFragment profileEditorFragment) {
        this.fragment = profileEditorFragment;
    }

    @Override
    public final void e(Object obj) {
        ProfileEditorFragment profileEditorFragment = this.fragment;
        f.q.a.c.a event = (f.q.a.c.a) obj;
        Objects.requireNonNull(profileEditorFragment);
        // Null text gives a null name rather than the string "null".
        profileEditorFragment.form.name = event.b != null ? event.b.toString() : null;
    }
}
