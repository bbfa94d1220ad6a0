package app.listeners2;

import com.pridafen.app.fragments.ProfileEditorFragment;

public class ProfileUpdateCallback implements s.f_2<o.l0> {
    public final f.s.a.e_2 callback;
    public final ProfileEditorFragment fragment;

    public ProfileUpdateCallback(ProfileEditorFragment profileEditorFragment, f.s.a.e_2 progress) {
        this.fragment = profileEditorFragment;
        this.callback = progress;
    }

    @Override
    public void a(s.d_2<o.l0> call, Throwable th) {
        this.callback.a();
    }

    @Override
    public void b(s.d_2<o.l0> call, s.a0<o.l0> response) {
        if (response != null && response.a()) {
            this.fragment.profile.photo = null;
            this.fragment.refresh();
        }
        // The progress callback runs on success, on error status and on failure alike.
        this.callback.a();
    }
}
