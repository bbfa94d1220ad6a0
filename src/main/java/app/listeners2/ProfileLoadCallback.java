package app.listeners2;

import com.pridafen.app.fragments.ProfileFragment;

public class ProfileLoadCallback implements s.f_2<o.l0> {

    public ProfileLoadCallback(ProfileFragment profileFragment) {
    }

    @Override
    public void a(s.d_2<o.l0> call, Throwable th) {
    }

    /**
     * Neither callback changes state; the status code is read and then left alone.
     */
    @Override
    public void b(s.d_2<o.l0> call, s.a0<o.l0> response) {
        if (response != null) {
            int code = response.a.j;
        }
    }
}
