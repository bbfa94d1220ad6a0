package app.listeners2;

import com.pridafen.app.fragments.ProfileFragment;

import java.util.Objects;

import retrofit2.Call;

/**
 * Defers the start of a profile request. When run, it enqueues the given Retrofit call with a
 * ProfileLoadCallback, so the reply reaches that fragment. A Retrofit Call can be enqueued only
 * once, so running this a second time throws.
 */
public final class ProfileLoadRunnable implements Runnable {

    public final ProfileFragment fragment;
    public final Call call;

    public ProfileLoadRunnable(ProfileFragment fragment, Call call) {
        this.fragment = fragment;
        this.call = call;
    }

    @Override
    public final void run() {
        Objects.requireNonNull(fragment);
        call.enqueue(new ProfileLoadCallback(fragment));
    }
}
