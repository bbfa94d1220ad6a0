/*
 * RxBinding consumer that mirrors the display name field into the profile editor's view model
 * after every text change.
 */
package app.listeners2;

import android.text.Editable;

import com.jakewharton.rxbinding4.widget.TextViewAfterTextChangeEvent;
import com.pridafen.app.fragments.ProfileEditorFragment;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.Objects;

public final class ProfileDisplayNameConsumer implements Consumer {
    public final ProfileEditorFragment fragment;

    public ProfileDisplayNameConsumer(ProfileEditorFragment profileEditorFragment) {
        this.fragment = profileEditorFragment;
    }

    @Override
    public final void accept(Object obj) {
        TextViewAfterTextChangeEvent event = (TextViewAfterTextChangeEvent) obj;
        Objects.requireNonNull(fragment);
        // The stored value is an immutable String, so later edits do not change it until the next
        // event arrives.
        Editable editable = event.getEditable();
        if (editable != null) {
            fragment.viewModel.displayName = editable.toString();
        } else {
            fragment.viewModel.displayName = null;
        }
    }
}
