package app.listeners2;

import app.listeners2.DraftGridFragment.DraftAdapter;

/**
 * Forwards each observed value, cast to d.x.j_2, to holder.c.d.
 */
public final class SecondaryEventForwardObserver implements d.r.r_2 {
    public final DraftAdapter holder;

    public SecondaryEventForwardObserver(DraftAdapter holder) {
        this.holder = holder;
    }

    @Override
    public final void a(Object obj) {
        this.holder.c.d((d.x.j_2)obj);
    }
}
