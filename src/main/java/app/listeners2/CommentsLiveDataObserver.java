/*
 * LiveData observer that casts each emitted value to a PagedList and hands it to the comments
 * adapter through submitList().
 */
package app.listeners2;

import androidx.lifecycle.Observer;
import androidx.paging.PagedList;

import com.pridafen.app.fragments.CommentsFragment;

public final class CommentsLiveDataObserver implements Observer {
    public final CommentsFragment.CommentsAdapter adapter;

    public CommentsLiveDataObserver(CommentsFragment.CommentsAdapter commentsAdapter) {
        this.adapter = commentsAdapter;
    }

    @Override
    public final void onChanged(Object obj) {
        adapter.submitList((PagedList) obj);
    }
}
