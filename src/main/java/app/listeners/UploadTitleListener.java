package app.listeners;

import com.jakewharton.rxbinding4.widget.TextViewAfterTextChangeEvent;
import com.pridafen.app.activities.UploadActivity;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.Objects;

public final class UploadTitleListener implements Consumer {
    public final UploadActivity activity;

    public UploadTitleListener(final UploadActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object res) {
        TextViewAfterTextChangeEvent title = (TextViewAfterTextChangeEvent) res;
        Objects.requireNonNull(activity);
        // A null editable gives a null description, not an empty string; otherwise it is copied
        // as a String.
        activity.viewModel.description = title.getEditable() != null ? title.getEditable().toString() : null;
    }
}
