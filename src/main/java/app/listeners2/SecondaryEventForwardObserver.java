package app.listeners2;

import androidx.lifecycle.Observer;

import app.listeners2.DraftGridFragment.DraftAdapter;

/**
 * Forwards each observed value, cast to d.x.j_2, to holder.c.d.
 */
public final class SecondaryEventForwardObserver implements Observer {
    public final DraftAdapter holder;

    public SecondaryEventForwardObserver(DraftAdapter holder) {
        this.holder = holder;
    }

    @Override
    public final void onChanged(Object obj) {
        this.holder.c.d((d.x.j_2)obj);
    }
}
