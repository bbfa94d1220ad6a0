/*
 * Keeps the profile editor's bio in the view model in step with its text field, taking each
 * after-text-change event that RxBinding emits.
 */
package app.listeners2;

import android.text.Editable;

import com.jakewharton.rxbinding4.widget.TextViewAfterTextChangeEvent;
import com.pridafen.app.fragments.ProfileEditorFragment;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.Objects;

/**
 * Copies the Editable of each received text-change event into viewModel.bio.
 */
public final class ProfileBioConsumer implements Consumer {
    public final ProfileEditorFragment fragment;

    public ProfileBioConsumer(ProfileEditorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object obj) {
        Editable text = ((TextViewAfterTextChangeEvent)obj).getEditable();
        // Throws NullPointerException before the write if the fragment reference is null.
        Objects.requireNonNull(fragment);
        // A null Editable stores null rather than an empty string, so readers of bio must allow
        // null.
        fragment.viewModel.bio = text != null ? text.toString() : null;
    }
}
