package app.listeners2;

import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.danielstone.materialaboutlibrary.items.MaterialAboutItemOnClickAction;
import com.pridafen.app.fragments.AboutChildFragment;

import java.util.Objects;

/**
 * Opens a mail composer addressed to the given email through a mailto URI.
 */
public final class EmailComposeListener implements MaterialAboutItemOnClickAction {
    public final AboutChildFragment fragment;
    public final String email;

    public EmailComposeListener(AboutChildFragment aboutChildFragment, String email) {
        this.fragment = aboutChildFragment;
        this.email = email;
    }

    @Override
    public final void onClick() {
        Fragment fragment = this.fragment;
        String email = this.email;
        Objects.requireNonNull(fragment);
        Intent intent = new Intent("android.intent.action.SENDTO");
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("mailto:");
        stringBuilder.append(email);
        intent.setData(Uri.parse(stringBuilder.toString()));
        fragment.startActivity(intent);
    }
}
