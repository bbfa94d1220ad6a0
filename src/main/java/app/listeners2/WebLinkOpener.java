/*
 * About-screen item action that opens its stored URL with a generic view intent, letting the
 * system pick an app that handles the link's scheme.
 */
package app.listeners2;

import android.content.Intent;
import android.net.Uri;

import com.danielstone.materialaboutlibrary.items.MaterialAboutItemOnClickAction;
import com.pridafen.app.fragments.AboutChildFragment;

import java.util.Objects;

public final class WebLinkOpener implements MaterialAboutItemOnClickAction {
    public final AboutChildFragment fragment;
    public final String url;

    public WebLinkOpener(AboutChildFragment aboutChildFragment, String url) {
        this.fragment = aboutChildFragment;
        this.url = url;
    }

    @Override
    public final void onClick() {
        Objects.requireNonNull(fragment);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Uri.parse() does not validate its input, so a malformed string still yields a Uri.
        intent.setData(Uri.parse(url));
        fragment.startActivity(intent);
    }
}
