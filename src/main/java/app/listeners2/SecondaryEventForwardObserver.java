package app.listeners2;

import androidx.lifecycle.Observer;
import androidx.paging.PagedList;

import app.listeners2.DraftGridFragment.DraftAdapter;

/**
 * Forwards each observed value, cast to PagedList, to the draft adapter's submitList.
 */
public final class SecondaryEventForwardObserver implements Observer {
    public final DraftAdapter adapter;

    public SecondaryEventForwardObserver(DraftAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onChanged(Object obj) {
        this.adapter.submitList((PagedList)obj);
    }
}
