package app.listeners2;

import android.text.Editable;

import com.jakewharton.rxbinding4.widget.TextViewAfterTextChangeEvent;
import com.pridafen.app.fragments.ProfileEditorFragment;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.Objects;

public final class ProfileBioWatcher implements Consumer {
    public final ProfileEditorFragment fragment;

    public ProfileBioWatcher(ProfileEditorFragment profileEditorFragment) {
        this.fragment = profileEditorFragment;
    }

    /**
     * Copies the bio field into the profile as the user types.
     */
    @Override
    public final void accept(Object obj) {
        ProfileEditorFragment profileEditorFragment = this.fragment;
        TextViewAfterTextChangeEvent event = (TextViewAfterTextChangeEvent) obj;
        Objects.requireNonNull(profileEditorFragment);
        Editable editable = event.getEditable();
        // An absent text stores null rather than an empty string.
        profileEditorFragment.viewModel.bio = editable != null ? editable.toString() : null;
    }
}
