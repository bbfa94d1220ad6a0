/*
 * RxBinding consumer that copies the name field into the profile editor's view model on every
 * after-text-change event. A missing Editable stores null and any other case stores its current
 * text as a String.
 */
package app.listeners2;

import com.jakewharton.rxbinding4.widget.TextViewAfterTextChangeEvent;
import com.pridafen.app.fragments.ProfileEditorFragment;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.Objects;

public final class ProfileEditorNameObserver implements Consumer {
    public final ProfileEditorFragment fragment;

    public ProfileEditorNameObserver(ProfileEditorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object obj) {
        TextViewAfterTextChangeEvent event = (TextViewAfterTextChangeEvent) obj;
        Objects.requireNonNull(fragment);
        fragment.viewModel.name = event.getEditable() != null ? event.getEditable().toString() : null;
    }
}
