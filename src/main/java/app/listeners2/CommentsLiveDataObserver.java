package app.listeners2;

import com.pridafen.app.fragments.CommentsFragment;

public final class CommentsLiveDataObserver implements d.r.r_2 {
    public final CommentsFragment.CommentsAdapter holder;

    public CommentsLiveDataObserver(CommentsFragment.CommentsAdapter commentsAdapter) {
        this.holder = commentsAdapter;
    }

    @Override
    public final void a(Object obj) {
        d.x.k_2 adapter = this.holder;
        d.x.j_2 list = (d.x.j_2) obj;
        adapter.c.d(list);
    }
}
