/*
 * About-screen item action that starts an email compose intent addressed to the stored address.
 */
package app.listeners2;

import android.content.Intent;
import android.net.Uri;

import com.danielstone.materialaboutlibrary.items.MaterialAboutItemOnClickAction;
import com.pridafen.app.fragments.AboutChildFragment;

import java.util.Objects;

public final class EmailComposeListener implements MaterialAboutItemOnClickAction {
    public final AboutChildFragment fragment;
    public final String email;

    public EmailComposeListener(AboutChildFragment aboutChildFragment, String email) {
        this.fragment = aboutChildFragment;
        this.email = email;
    }

    @Override
    public final void onClick() {
        Objects.requireNonNull(fragment);
        // ACTION_SENDTO with a mailto: URI is matched only by apps that handle the mailto scheme.
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        intent.setData(Uri.parse("mailto:" + email));
        fragment.startActivity(intent);
    }
}
