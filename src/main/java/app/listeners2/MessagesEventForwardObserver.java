package app.listeners2;

import androidx.lifecycle.Observer;
import androidx.paging.PagedList;

import com.pridafen.app.fragments.MessagesFragment;

/**
 * Forwards each observed value, cast to PagedList, to the adapter's submitList.
 */
public final class MessagesEventForwardObserver implements Observer {
    public final MessagesFragment.MessagesAdapter adapter;

    public MessagesEventForwardObserver(MessagesFragment.MessagesAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onChanged(Object obj) {
        this.adapter.submitList((PagedList)obj);
    }
}
