/*
 * Observes challenge load states, casting each change to LoadState and building a message that
 * names it; one stateless instance is shared as INSTANCE.
 */
package app.listeners2;

import androidx.lifecycle.Observer;

import app.ui.list.LoadState;

public final class ChallengeStateLogger implements Observer {

    public static final ChallengeStateLogger INSTANCE = new ChallengeStateLogger();

    @Override
    public final void onChanged(Object obj) {
        LoadState state = (LoadState) obj;
        String message = "Loading challenges state is " + state + ".";
    }

}
