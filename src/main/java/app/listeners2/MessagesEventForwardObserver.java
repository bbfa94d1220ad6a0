package app.listeners2;

import androidx.lifecycle.Observer;

import com.pridafen.app.fragments.MessagesFragment;

/**
 * Forwards each observed value, cast to d.x.j_2, to holder.c.d.
 */
public final class MessagesEventForwardObserver implements Observer {
    public final MessagesFragment.MessagesAdapter holder;

    public MessagesEventForwardObserver(MessagesFragment.MessagesAdapter holder) {
        this.holder = holder;
    }

    @Override
    public final void onChanged(Object obj) {
        this.holder.c.d((d.x.j_2)obj);
    }
}
