package app.listeners2;

import androidx.lifecycle.Observer;
import androidx.paging.PagedList;

import com.pridafen.app.fragments.MessagesFragment;

/**
 * Forwards each observed value, cast to PagedList, to holder.submitList.
 */
public final class MessagesEventForwardObserver implements Observer {
    public final MessagesFragment.MessagesAdapter holder;

    public MessagesEventForwardObserver(MessagesFragment.MessagesAdapter holder) {
        this.holder = holder;
    }

    @Override
    public final void onChanged(Object obj) {
        this.holder.submitList((PagedList)obj);
    }
}
