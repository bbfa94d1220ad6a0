package app.listeners2;

import androidx.paging.PagedList;

import app.listeners2.DraftGridFragment.DraftAdapter;

/**
 * Forwards each observed value, cast to PagedList, to holder.submitList.
 */
public final class SecondaryEventForwardObserver implements d.r.r_2 {
    public final DraftAdapter holder;

    public SecondaryEventForwardObserver(DraftAdapter holder) {
        this.holder = holder;
    }

    @Override
    public final void a(Object obj) {
        this.holder.submitList((PagedList)obj);
    }
}
