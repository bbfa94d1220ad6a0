package app.listeners2;

import com.pridafen.app.fragments.FollowersFragment;

/**
 * The constructor ignores the fragment, and neither callback method acts on the outcome.
 */
public class FollowersCallback implements s.f_2<o.l0> {

    public FollowersCallback(FollowersFragment fragment) {

    }

    @Override
    public void b(s.d_2<o.l0> call, s.a0<o.l0> response) {

        if (response != null) {
            final int code = response.a.j;
        }
    }

    @Override
    public void a(s.d_2<o.l0> call, Throwable t) {

    }
}
