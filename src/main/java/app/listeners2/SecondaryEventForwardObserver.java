package app.listeners2;

import androidx.lifecycle.Observer;
import androidx.paging.PagedList;

import app.listeners2.DraftGridFragment.DraftAdapter;

/**
 * Forwards each observed value, cast to PagedList, to holder.submitList.
 */
public final class SecondaryEventForwardObserver implements Observer {
    public final DraftAdapter holder;

    public SecondaryEventForwardObserver(DraftAdapter holder) {
        this.holder = holder;
    }

    @Override
    public final void onChanged(Object obj) {
        this.holder.submitList((PagedList)obj);
    }
}
