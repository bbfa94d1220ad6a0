package app.listeners2;

import com.pridafen.app.fragments.DiscoverFragment;

import app.ui.list.LoadState;

public final class ChallengeStateLogger implements d.r.r_2 {

    /**
     * A stateless observer, so one shared instance serves every registration.
     */
    public static final ChallengeStateLogger INSTANCE = new ChallengeStateLogger();

    @Override
    public final void a(Object obj) {
        LoadState state = (LoadState) obj;
        int initialValue = DiscoverFragment.initialValue;
        String message = "Loading challenges state is " + state + ".";
    }

}
