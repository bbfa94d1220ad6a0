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

    public EmailComposeListener(AboutChildFragment aboutChildFragment, String str) {
        this.fragment = aboutChildFragment;
        this.email = str;
    }

    @Override
    public final void onClick() {
        Fragment fragment = this.fragment;
        String str = this.email;
        Objects.requireNonNull(fragment);
        Intent intent = new Intent("android.intent.action.SENDTO");
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("mailto:");
        stringBuilder.append(str);
        intent.setData(Uri.parse(stringBuilder.toString()));
        fragment.startActivity(intent);
    }
}
