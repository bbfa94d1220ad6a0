package app.listeners2;

import androidx.lifecycle.Observer;

import app.listeners2.SearchUsersFragment.UserAdapter;

/**
 * Forwards each observed value, cast to d.x.j_2, to channel.c.d.
 */
public final class EventForwardObserver implements Observer {
    public final UserAdapter channel;

    public EventForwardObserver(UserAdapter channel) {
        this.channel = channel;
    }

    @Override
    public final void onChanged(Object obj) {
        this.channel.c.d((d.x.j_2)obj);
    }
}
