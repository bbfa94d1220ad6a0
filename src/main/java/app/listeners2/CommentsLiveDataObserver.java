package app.listeners2;

import androidx.lifecycle.Observer;

import com.pridafen.app.fragments.CommentsFragment;

public final class CommentsLiveDataObserver implements Observer {
    public final CommentsFragment.CommentsAdapter holder;

    public CommentsLiveDataObserver(CommentsFragment.CommentsAdapter commentsAdapter) {
        this.holder = commentsAdapter;
    }

    @Override
    public final void onChanged(Object obj) {
        d.x.k_2 adapter = this.holder;
        d.x.j_2 list = (d.x.j_2) obj;
        adapter.c.d(list);
    }
}
