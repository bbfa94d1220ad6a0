package app.listeners2;

import com.jakewharton.rxbinding4.widget.TextViewAfterTextChangeEvent;
import com.pridafen.app.fragments.ProfileEditorFragment;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.Objects;

public final class ProfileEditorBioObserver implements Consumer {
    public final ProfileEditorFragment fragment;

    public ProfileEditorBioObserver(ProfileEditorFragment profileEditorFragment) {
        this.fragment = profileEditorFragment;
    }

    @Override
    public final void accept(Object obj) {
        ProfileEditorFragment profileEditorFragment = this.fragment;
        TextViewAfterTextChangeEvent event = (TextViewAfterTextChangeEvent) obj;
        Objects.requireNonNull(profileEditorFragment);
        // Null text clears the bio to null rather than storing the string "null".
        if (event.getEditable() != null) {
            profileEditorFragment.viewModel.bio = event.getEditable().toString();
        } else {
            profileEditorFragment.viewModel.bio = null;
        }
    }
}
