package app.listeners2;

import android.text.Editable;

import com.pridafen.app.fragments.SearchFragment;

public final class SearchTextConsumer implements h.d.a0.e.b {

    public final SearchFragment fragment;

    public SearchTextConsumer(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void e(Object o) {
        f.q.a.c.a event = (f.q.a.c.a) o;
        Editable editable = event.b;
        // A missing editable becomes a null query, which is still pushed rather than skipped.
        String query = editable != null ? editable.toString() : null;
        fragment.activityViewModel.searchQuery.postValue(query);
    }
}
