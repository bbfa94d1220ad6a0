package app.listeners2;

import com.pridafen.app.activities.MainActivity;
import com.pridafen.app.fragments.ProfileEditorFragment;

import org.json.JSONObject;

public class ProfileUpdateCallbackWithError implements s.f_2<o.l0> {
    public final f.s.a.e_2 callback;
    public final ProfileEditorFragment fragment;

    public ProfileUpdateCallbackWithError(ProfileEditorFragment profileEditorFragment, f.s.a.e_2 progress) {
        this.fragment = profileEditorFragment;
        this.callback = progress;
    }

    @Override
    public void a(s.d_2<o.l0> call, Throwable th) {
        this.callback.a();
    }

    /**
     * Success marks the profile as changed and leaves the screen.
     */
    @Override
    public void b(s.d_2<o.l0> call, s.a0<o.l0> response) {
        if (response != null) {
            if (response.a()) {
                this.fragment.sharedViewModel.profileChanged = true;
                ((MainActivity) this.fragment.f1()).navigateBack();
            } else if (response.a.j == 422) {
                try {
                    String body = response.c.e();
                    ProfileEditorFragment.showErrors(this.fragment, new JSONObject(body));
                } catch (Exception e) {
                    // An unreadable error body is ignored
                }
            }
        }
        // The progress callback runs whatever the response, and also on failure.
        this.callback.a();
    }
}
