package app.listeners2;

import com.jakewharton.rxbinding4.widget.TextViewAfterTextChangeEvent;
import com.pridafen.app.fragments.ProfileEditorFragment;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.Objects;

public final class ProfileEditorNameObserver implements Consumer {
    public final ProfileEditorFragment fragment;

    public ProfileEditorNameObserver(ProfileEditorFragment profileEditorFragment) {
        this.fragment = profileEditorFragment;
    }

    @Override
    public final void accept(Object obj) {
        ProfileEditorFragment profileEditorFragment = this.fragment;
        TextViewAfterTextChangeEvent event = (TextViewAfterTextChangeEvent) obj;
        Objects.requireNonNull(profileEditorFragment);
        // Null text gives a null name rather than the string "null".
        profileEditorFragment.viewModel.name = event.getEditable() != null ? event.getEditable().toString() : null;
    }
}
