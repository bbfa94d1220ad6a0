package app.listeners2;

import com.pridafen.app.data.models.User;
import com.pridafen.app.fragments.ProfileFragment;

public class UserBlockCallback implements s.f_2<o.l0> {
    public final ProfileFragment fragment;
    public final User user;

    public UserBlockCallback(ProfileFragment fragment, User user) {
        this.fragment = fragment;
        this.user = user;
    }

    @Override
    public void b(s.d_2<o.l0> call, s.a0<o.l0> response) {
        int status_code = -1;
        if (response != null) {
            status_code = response.a.j;
        }
        // Only a non-null response with a() true clears blocking, republishes the user and then
        // opens the direct message.
        if (response != null && response.a()) {
            User user = this.user;
            user.blocking = false;
            this.fragment.viewModel.user.i(user);
            this.fragment.openDirectMessage();
        }
    }

    /**
     * Failures are ignored, so the user stays marked as blocking.
     */
    @Override
    public void a(s.d_2<o.l0> call, Throwable t) {
    }
}
