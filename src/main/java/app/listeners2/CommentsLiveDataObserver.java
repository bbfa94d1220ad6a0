package app.listeners2;

import androidx.lifecycle.Observer;
import androidx.paging.PagedList;
import androidx.paging.PagedListAdapter;

import com.pridafen.app.fragments.CommentsFragment;

public final class CommentsLiveDataObserver implements Observer {
    public final CommentsFragment.CommentsAdapter holder;

    public CommentsLiveDataObserver(CommentsFragment.CommentsAdapter commentsAdapter) {
        this.holder = commentsAdapter;
    }

    @Override
    public final void onChanged(Object obj) {
        PagedListAdapter adapter = this.holder;
        PagedList list = (PagedList) obj;
        adapter.submitList(list);
    }
}
