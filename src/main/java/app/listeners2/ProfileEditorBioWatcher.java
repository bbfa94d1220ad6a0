/*
 * Copies the bio field's text into the profile editor's view model after each change reported by
 * an RxBinding after-text-change stream. It stores null when the event carries no editable.
 */
package app.listeners2;

import android.text.Editable;

import com.jakewharton.rxbinding4.widget.TextViewAfterTextChangeEvent;
import com.pridafen.app.fragments.ProfileEditorFragment;

import io.reactivex.rxjava3.functions.Consumer;

public final class ProfileEditorBioWatcher implements Consumer {

    public final ProfileEditorFragment fragment;

    public ProfileEditorBioWatcher(ProfileEditorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object object) {
        TextViewAfterTextChangeEvent event = (TextViewAfterTextChangeEvent) object;
        Editable editable = event.getEditable();
        fragment.viewModel.bio = editable != null ? editable.toString() : null;
    }
}
