/*
 * An about-screen item action that opens the phone dialer with the stored number filled in as a
 * tel: URI; ACTION_DIAL shows the number without placing the call.
 */
package app.listeners2;

import android.content.Intent;
import android.net.Uri;

import com.danielstone.materialaboutlibrary.items.MaterialAboutItemOnClickAction;
import com.pridafen.app.fragments.AboutChildFragment;

import java.util.Objects;

public final class DialPhoneClickAction implements MaterialAboutItemOnClickAction {
    public final AboutChildFragment aboutFragment;
    public final String phoneNumber;

    public DialPhoneClickAction(AboutChildFragment aboutFragment, String phoneNumber) {
        this.aboutFragment = aboutFragment;
        this.phoneNumber = phoneNumber;
    }

    @Override
    public final void onClick() {
        Objects.requireNonNull(aboutFragment);
        Intent intent = new Intent(Intent.ACTION_DIAL);
        // The number is appended unchanged; for example, "123" becomes tel:123.
        intent.setData(Uri.parse("tel:" + phoneNumber));
        aboutFragment.startActivity(intent);
    }
}
