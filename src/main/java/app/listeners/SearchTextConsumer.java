/*
 * Passes search box changes to the song picker's view model: the editable text of each
 * after-text-change event is posted as the new query, or null when the event carries no editable.
 */
package app.listeners;

import android.text.Editable;

import com.jakewharton.rxbinding4.widget.TextViewAfterTextChangeEvent;
import com.pridafen.app.activities.SongPickerActivity;

import io.reactivex.rxjava3.functions.Consumer;

public final class SearchTextConsumer implements Consumer {

    public final SongPickerActivity activity;

    public SearchTextConsumer(SongPickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object o) {
        TextViewAfterTextChangeEvent event = (TextViewAfterTextChangeEvent) o;
        Editable text = event.getEditable();
        activity.viewModel.query.postValue(text != null ? text.toString() : null);
    }
}
