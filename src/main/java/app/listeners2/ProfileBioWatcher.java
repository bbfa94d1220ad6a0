/*
 * RxBinding consumer that copies the bio field's text into the profile editor's view model after
 * each change.
 */
package app.listeners2;

import android.text.Editable;

import com.jakewharton.rxbinding4.widget.TextViewAfterTextChangeEvent;
import com.pridafen.app.fragments.ProfileEditorFragment;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.Objects;

public final class ProfileBioWatcher implements Consumer {
    public final ProfileEditorFragment fragment;

    public ProfileBioWatcher(ProfileEditorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object obj) {
        TextViewAfterTextChangeEvent event = (TextViewAfterTextChangeEvent) obj;
        Objects.requireNonNull(fragment);
        Editable editable = event.getEditable();
        // A null editable sets the stored bio to null rather than to an empty string.
        fragment.viewModel.bio = editable != null ? editable.toString() : null;
    }
}
