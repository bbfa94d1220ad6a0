/*
 * RxBinding consumer that mirrors the bio field into the profile editor's view model. Each
 * after-text-change event stores the field's Editable as a String in viewModel.bio, or stores null
 * when the event has no Editable.
 */
package app.listeners2;

import com.jakewharton.rxbinding4.widget.TextViewAfterTextChangeEvent;
import com.pridafen.app.fragments.ProfileEditorFragment;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.Objects;

public final class ProfileEditorBioObserver implements Consumer {
    public final ProfileEditorFragment fragment;

    public ProfileEditorBioObserver(ProfileEditorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object obj) {
        TextViewAfterTextChangeEvent event = (TextViewAfterTextChangeEvent) obj;
        Objects.requireNonNull(fragment);
        // toString copies the text at this moment, so later edits don't change the stored bio
        // until the next event.
        if (event.getEditable() != null) {
            fragment.viewModel.bio = event.getEditable().toString();
        } else {
            fragment.viewModel.bio = null;
        }
    }
}
