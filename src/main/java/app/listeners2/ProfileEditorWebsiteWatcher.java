/*
 * Stores the website field's current text in the profile editor's view model each time an
 * RxBinding after-text-change event arrives. A missing editable leaves the website null.
 */
package app.listeners2;

import android.text.Editable;

import com.jakewharton.rxbinding4.widget.TextViewAfterTextChangeEvent;
import com.pridafen.app.fragments.ProfileEditorFragment;

import io.reactivex.rxjava3.functions.Consumer;

public final class ProfileEditorWebsiteWatcher implements Consumer {

    public final ProfileEditorFragment fragment;

    public ProfileEditorWebsiteWatcher(ProfileEditorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object object) {
        TextViewAfterTextChangeEvent event = (TextViewAfterTextChangeEvent) object;
        Editable editable = event.getEditable();
        fragment.viewModel.website = editable != null ? editable.toString() : null;
    }
}
