/*
 * Passes each after-text-change event from the search field to the activity-wide view model as the
 * current search query.
 */
package app.listeners2;

import android.text.Editable;

import com.jakewharton.rxbinding4.widget.TextViewAfterTextChangeEvent;
import com.pridafen.app.fragments.SearchFragment;

import io.reactivex.rxjava3.functions.Consumer;

public final class SearchTextConsumer implements Consumer {

    public final SearchFragment fragment;

    public SearchTextConsumer(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object o) {
        TextViewAfterTextChangeEvent event = (TextViewAfterTextChangeEvent) o;
        Editable editable = event.getEditable();
        // A null Editable gives a null query rather than an empty string.
        String query = editable != null ? editable.toString() : null;
        // postValue can be called from any thread. Quick successive posts may be merged, so
        // observers might see only the latest query.
        fragment.activityViewModel.searchQuery.postValue(query);
    }
}
