package app.listeners;

import android.text.Editable;

import com.pridafen.app.activities.SongPickerActivity;

public final class SearchTextConsumer implements h.d.a0.e.b {

    public final SongPickerActivity activity;

    public SearchTextConsumer(SongPickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void e(Object o) {
        f.q.a.c.a event = (f.q.a.c.a) o;
        Editable text = event.b;
        // Missing text is forwarded as null, not as an empty string.
        activity.viewModel.query.postValue(text != null ? text.toString() : null);
    }
}
